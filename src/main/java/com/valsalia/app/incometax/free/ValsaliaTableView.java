/*
 * Draws a five-column results table by hand on a Canvas. The header row comes from string
 * resources, then one row per TaxResultSet passed to setTRS. Every row is POS_OFFSET_Y (20) pixels
 * tall, and every cell is outlined with lines drawn with the one shared Paint.
 */
package com.valsalia.app.incometax.free;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ValsaliaTableView  extends View   {
	private static final int POS_OFFSET_X = 5;
	private static final int POS_OFFSET_Y = 20;
	/**
	 * Text baseline offset inside a 20-pixel row, so text sits 15 pixels below the row's top line.
	 */
	private static final int POS_OFFSET_FILD = 15;
	private Paint ViewPaint = null;
	private Resources res = null;
	
	private TaxResultSet[] tRS ;

	public ValsaliaTableView(Context context) {
		super(context);
		
		if(res == null){
		   res = getResources();
		}
		
		if(ViewPaint == null){
			// One Paint with default colour and text size is reused for both text and lines, so a
			// change here restyles the whole table.
			ViewPaint = new Paint();
			ViewPaint.setAntiAlias(true);
		}
	}

	
	/**
	 * The array is kept by reference and read on the next onDraw; nothing here requests a redraw.
	 */
	public void setTRS(TaxResultSet[] rs){
		tRS = rs;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		// The canvas is in the view's own coordinates, so the x origin is its left edge and the y
		// origin POS_OFFSET_X below its top; all lines and text are drawn from these two values.
		int nPx = 0;
		int nPy = POS_OFFSET_X;
		int nW = getWidth();
		// Integer division splits the width into five columns, e.g. 480 / 5 = 96.
		int nRowW = (int)Math.floor( nW /5 );
		
		// The 64-pixel floor means a 300-pixel view gets 64-pixel columns (300 / 5 = 60), so the
		// last column runs past the right edge at 256.
		if(nRowW < 64){
			nRowW = 64;
		}
		
		canvas.drawLine(nPx,nPy,nW,nPy, ViewPaint);
		
		String stTmp = res.getString(R.string.rst_col_type);
	    canvas.drawText(stTmp, nPx+POS_OFFSET_X, nPy+POS_OFFSET_FILD, ViewPaint);
		canvas.drawLine(nPx+nRowW,nPy,nPx+nRowW,nPy+POS_OFFSET_Y, ViewPaint);
		
		stTmp = res.getString(R.string.rst_col_taxsalary);
		canvas.drawText(stTmp, nPx+nRowW+POS_OFFSET_X, nPy+POS_OFFSET_FILD, ViewPaint);
		canvas.drawLine(nPx+nRowW*2,nPy,nPx+nRowW*2,nPy+POS_OFFSET_Y, ViewPaint);
		
	    stTmp = res.getString(R.string.rst_col_yourtax);
		canvas.drawText(stTmp, nPx+nRowW*2+POS_OFFSET_X, nPy+POS_OFFSET_FILD, ViewPaint);
		canvas.drawLine(nPx+nRowW*3,nPy,nPx+nRowW*3,nPy+POS_OFFSET_Y, ViewPaint);
		
		stTmp = res.getString(R.string.rst_col_freetax);
		canvas.drawText(stTmp, nPx+nRowW*3+POS_OFFSET_X, nPy+POS_OFFSET_FILD, ViewPaint);
		canvas.drawLine(nPx+nRowW*4,nPy,nPx+nRowW*4,nPy+POS_OFFSET_Y, ViewPaint);
		
		stTmp = res.getString(R.string.rst_col_mysalary);
		canvas.drawText(stTmp, nPx+nRowW*4+POS_OFFSET_X, nPy+POS_OFFSET_FILD, ViewPaint);
		
		// Closes the header row; the first data row starts at this same y.
		canvas.drawLine(nPx,nPy+POS_OFFSET_Y,nW,nPy+POS_OFFSET_Y, ViewPaint);
		
		if(tRS!=null){
			int nIndex = 0;
			for(TaxResultSet rs:tRS ){
				// Incremented before drawing, so the first result is row 1 and its top is nPy +
				// 20, below the header.
				nIndex++;
				int typeLabel = R.string.rst_col_type_other;
				int type = rs.getType();
				// Any other type code, Utils.UNKNOW_BASE_SAL included, is labelled as other.
				switch (type) {
				case Utils.OLD_BASE_SAL:
					typeLabel =  R.string.rst_col_type_old;
					break;
				case Utils.NEW_BASE_SAL:
					typeLabel =  R.string.rst_col_type_new;
					break;
				case Utils.NEW_BASE_SAL_2:
					typeLabel =  R.string.rst_col_type_new2;
					break;
				case Utils.NEW_BASE_SAL_3:
					typeLabel =  R.string.rst_col_type_new3;
					break;
				default:
					typeLabel = R.string.rst_col_type_other;
					break;
				}
				
				// The label follows the type set on the TaxResultSet, so a new method code needs
				// its own case and string resource here.
				stTmp = res.getString(typeLabel);
				canvas.drawText(stTmp, nPx+POS_OFFSET_X, nPy+POS_OFFSET_FILD+nIndex*POS_OFFSET_Y, ViewPaint);
				canvas.drawLine(nPx+nRowW,nPy+nIndex*POS_OFFSET_Y,nPx+nRowW,nPy+POS_OFFSET_Y+nIndex*POS_OFFSET_Y, ViewPaint);
				
				
				// Float concatenation prints through Float.toString, so 4205.0f shows as "4205.0";
				// when isBShowW is true each amount in the row gets a " w" suffix.
				stTmp = rs.getCalculteSalary() + (rs.isBShowW() ? " w" : "");
				canvas.drawText(stTmp, nPx+nRowW+POS_OFFSET_X, nPy+POS_OFFSET_FILD+nIndex*POS_OFFSET_Y, ViewPaint);
				canvas.drawLine(nPx+nRowW*2,nPy+nIndex*POS_OFFSET_Y,nPx+nRowW*2,nPy+POS_OFFSET_Y+nIndex*POS_OFFSET_Y, ViewPaint);
								
				stTmp = rs.getPersonalTax() + (rs.isBShowW() ? " w" : "");
				canvas.drawText(stTmp , nPx+nRowW*2+POS_OFFSET_X, nPy+POS_OFFSET_FILD+nIndex*POS_OFFSET_Y, ViewPaint);
				canvas.drawLine(nPx+nRowW*3,nPy+nIndex*POS_OFFSET_Y,nPx+nRowW*3,nPy+POS_OFFSET_Y+nIndex*POS_OFFSET_Y, ViewPaint);
								
				stTmp = rs.getUnNeedTax() + (rs.isBShowW() ? " w" : "");
				canvas.drawText(stTmp, nPx+nRowW*3+POS_OFFSET_X, nPy+POS_OFFSET_FILD+nIndex*POS_OFFSET_Y, ViewPaint);
				canvas.drawLine(nPx+nRowW*4,nPy+nIndex*POS_OFFSET_Y,nPx+nRowW*4,nPy+POS_OFFSET_Y+nIndex*POS_OFFSET_Y, ViewPaint);
				
				stTmp = rs.getMySalary() + (rs.isBShowW() ? " w" : "");
				canvas.drawText(stTmp , nPx+nRowW*4+POS_OFFSET_X, nPy+POS_OFFSET_FILD+nIndex*POS_OFFSET_Y, ViewPaint);
				// Draws this row's bottom line, which is also the top line of the next row.
				canvas.drawLine(nPx,nPy+nIndex*POS_OFFSET_Y+POS_OFFSET_Y,nW,nPy+nIndex*POS_OFFSET_Y+POS_OFFSET_Y, ViewPaint);
			}
		}
		
		
	}

	
	
}
