/*
 * Holds small number helpers for rounding floats to two decimals and for parsing user-entered
 * text, plus the shared constants for tax method codes and help-screen selection. Parse failures
 * come back as -1.
 */
package com.valsalia.app.incometax.free;

import android.util.Log;

public class Utils {

	/**
	 * The argument is taken as hundredths: 12345.6f rounds to 12346 and returns 123.46.
	 */
	public static float formatFloat(float nF) {
		return Math.round(nF) / 100.0F;
	}
	
	/**
	 * The value is scaled by 100, rounded and scaled back, so 12.345f gives round(1234.5) = 1235
	 * and then 12.35.
	 */
	public static float formatFloat2(float nF) {
		return Math.round(nF * 100.0F) / 100.0F;
	}

	public static float isFloat(String strtmp, boolean canNull) {

		float rst = -1;
		// With canNull true, null or "" returns -1 without logging; with it false, null makes
		// Float.valueOf throw, which the second catch turns into -1.
		if (canNull) {
			if (strtmp == null || strtmp.equals("")) {
				return -1;
			}
		}
		try {
			rst = Float.valueOf(strtmp);

		} catch (NumberFormatException e) {
			rst = -1;
			Log.e("IncomeTax", e.getMessage());
		}catch(Exception e){
			rst = -1;
			Log.e("IncomeTax", e.getMessage());
		}

		return rst;
	}

	public static final int UNKNOW_BASE_SAL = -1;
	public static final int OLD_BASE_SAL = 0; //  （旧的）
	public static final int NEW_BASE_SAL = 1;// （新的）
	public static final int NEW_BASE_SAL_2= 2;// （最新）
	public static final int NEW_BASE_SAL_3 = 3; // （最新）
	
	public static final byte HELP_TAB_1 = 0x01;
	public static final byte HELP_TAB_2 = 0x02;
	public static final byte HELP_TAB_3 = 0x03;
	
	public static final String HELP_KEY = "income_help_type";

}
