package com.valsalia.app.incometax.free;

/**
 * One row of the results table: the way of calculating plus the four amounts ValsaliaTableView
 * shows.
 */
public class TaxResultSet {

	/**
	 * Default values stand until the setters overwrite them; the constructor sets only the type.
	 */
	private int	    nType = Utils.NEW_BASE_SAL;  //计算个税方式
	private float   calculteSalary = 5000.0F;//  计税月收入
	private float	personalTax = 45.0F;	// 	个人税金
	private float	unNeedTax = 750.0F;		//   免税额
	private float	mySalary = 4205.0F; //  实际月收入
	/**
	 * When true, every amount in this row is shown with a " w" suffix.
	 */
	private boolean bShowW = false;

	/**
	 * type should be one of the Utils *_BASE_SAL codes; other values are drawn as the other type.
	 */
	public TaxResultSet(int type) {
		nType = type;
	}

	public boolean isBShowW() {
		return bShowW;
	}

	public void setBShowW(boolean showW) {
		bShowW = showW;
	}

	/**
	 * @return the nType   // 0 旧，1，新，2 最新， -1 未知
	 */
	public int getType() {
		return nType;
	}

	/**
	 * @param type
	 *            设定计算方式  0 旧，1，新，2 最新
	 */
	public void setType(int type) {
		this.nType = type;
	}

	/**
	 * @return the calculteSalary  //计税月收入
	 */
	public float getCalculteSalary() {
		return calculteSalary;
	}

	/**
	 * @param calculteSalary 
	 *            计税月收入
	 */
	public void setCalculteSalary(float calculteSalary) {
		this.calculteSalary = calculteSalary;
	}

	/**
	 * @return the personalTax //个人税金
	 */
	public float getPersonalTax() {
		return personalTax;
	}

	/**
	 * @param personalTax
	 *             个人税金
	 */
	public void setPersonalTax(float personalTax) {
		this.personalTax = personalTax;
	}

	/**
	 * @return the unNeedTax   //免税额
	 */
	public float getUnNeedTax() {
		return unNeedTax;
	}

	/**
	 * @param unNeedTax
	 *             免税额
	 */
	public void setUnNeedTax(float unNeedTax) {
		this.unNeedTax = unNeedTax;
	}

	/**
	 * @return the mySalary //实际月收入
	 */
	public float getMySalary() {
		return mySalary;
	}

	/**
	 * @param mySalary
	 *  实际月收入 
	 */
	public void setMySalary(float mySalary) {
		this.mySalary = mySalary;
	}


}
