/*
 * Runs a three-tab income tax calculator. Each tab's EditTexts get digit-and-point filters, and
 * its Calculate button validates input into fields. A calculateResult overload then fills a
 * TaxResultSet array, which is handed to that tab's ValsaliaTableView and redrawn. The first tab
 * deducts a contribution from a monthly salary and taxes the rest against two free bases; the
 * second spreads an annual award over twelve months three ways, and the third taxes incidental
 * income at a flat 20 above 10000. getPercentAndSub supplies rate and quick deduction for the
 * bracketed calculations, and onCreate must add each tab before its init method looks up that
 * tab's views.
 */
package com.valsalia.app.incometax.free;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.Toast;

/**
 * The result arrays and parsed inputs live in fields between clicks. Each Calculate reuses the
 * TaxResultSet objects made on its first run and only overwrites their values.
 */
public class Incometax extends TabActivity {
    
    /**
     * Tab 1 inputs: the monthly salary, last year's average salary and the contribution
     * percentage, all read by checkSalary.
     */
    private EditText edtSalary;
    private EditText lastYearSalary;
    private EditText personalHourse;
    
    /**
     * One stateless filter instance serves every salary field, reading all it needs from dest. It
     * lets text grow only at the end, with at most six digits before the point and two after.
     */
    private InputFilter[] inFilter_Salary = new InputFilter[] { 
            new NumberKeyListener() {

                @Override
                protected char[] getAcceptedChars() {
                    return new char[] { '.', '1', '2', '3', '4', '5', '6',
                            '7', '8', '9', '0' };
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_NUMBER_FLAG_DECIMAL;
                }

                @Override
                public CharSequence filter(CharSequence source, int start,
                        int end, Spanned dest, int dstart, int dend) {
                    CharSequence sequence;
                    int nSource = source.length();
                    int nDest = dest.length();

                    try {
                        // Any change not at the end gets an empty replacement. This blocks
                        // insertions in the middle but still lets deletions through, because a
                        // deletion's replacement text is already empty.
                        if (dstart != nDest) {
                            sequence = "";
                        }
                        else if (nSource == 0) {
                            // An empty source at the end is left to the NumberKeyListener default.
                            sequence = super.filter(source, start, end, dest,
                                    dstart, dend);
                        }
                        else {
                            // Only the first character of the source is examined, and the result
                            // is at most that character, "0." or ".", so pasted text shrinks to
                            // one character.
                            char cs = source.charAt(0);
                            if (cs == '.' || (cs >= '0' && cs <= '9')) {
                                if (nDest == 0) {
                                    // Into an empty field, '.' or '0' becomes "0.", so a bare
                                    // point gets a zero before it and no leading zero can precede
                                    // other digits.
                                    if (cs == '.' || cs == '0') {
                                        sequence = "0.";
                                    }
                                    else {
                                        sequence = String.valueOf(cs);
                                    }
                                }
                                else if (nDest < 10) {
                                    String cstmp = dest.toString();
                                    if (cstmp.contains(".")) {
                                        if (cs == '.') {
                                            sequence = "";
                                        }
                                        else {
                                            int _xiaoshu = cstmp.indexOf('.');
                                            // A digit is allowed only while fewer than two
                                            // decimals follow the point. With "12.5" the point is
                                            // at 2 and nDest is 4, so 3 > 2 accepts; with "12.56",
                                            // 3 > 3 rejects.
                                            if (_xiaoshu + 1 > nDest - 2) {
                                                sequence = String.valueOf(cs);
                                            }
                                            else {
                                                sequence = "";
                                            }
                                        }
                                    }
                                    else {
                                        // Once six integer digits are in, whatever digit or point
                                        // is typed becomes the decimal point, so "123456" plus '7'
                                        // gives "123456.".
                                        if (nDest == 6) {
                                            sequence = ".";
                                        }
                                        else {
                                            sequence = String.valueOf(cs);
                                        }
                                    }
                                }
                                else {
                                    sequence = "";
                                }
                            }
                            else {
                                sequence = "";
                            }
                        }
                    }
                    catch (Exception e) {
                        sequence = "";
                    }
                    return sequence;
                }
            }
        };

    /**
     * Passed to checkInput to choose which field receives the parsed value.
     */
    private final static int TYPE_AWARD_TOTAL   = 1;
    private final static int TYPE_AWARD_SALARY  = 2;
    private final static int TYPE_INCIDENTAL    = 3;
    
    /**
     * Same rules as inFilter_Salary with a wider integer part: up to ten digits before the point
     * and a fourteen-character cap. It is used for the award and incidental income fields.
     */
    private InputFilter[] inFilter_Award = new InputFilter[] { 
            new NumberKeyListener() {

                @Override
                protected char[] getAcceptedChars() {
                    return new char[] { '.', '1', '2', '3', '4', '5', '6',
                            '7', '8', '9', '0' };
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_NUMBER_FLAG_DECIMAL;
                }

                @Override
                public CharSequence filter(CharSequence source, int start,
                        int end, Spanned dest, int dstart, int dend) {
                    CharSequence sequence;
                    int nSource = source.length();
                    int nDest = dest.length();

                    try {
                        if (dstart != nDest) {
                            sequence = "";
                        }
                        else if (nSource == 0) {
                            sequence = super.filter(source, start, end, dest,
                                    dstart, dend);
                        }
                        else {
                            char cs = source.charAt(0);
                            if (cs == '.' || (cs >= '0' && cs <= '9')) {
                                if (nDest == 0) {
                                    if (cs == '.' || cs == '0') {
                                        sequence = "0.";
                                    }
                                    else {
                                        sequence = String.valueOf(cs);
                                    }
                                }
                                else if (nDest < 14) {
                                    String cstmp = dest.toString();
                                    if (cstmp.contains(".")) {
                                        if (cs == '.') {
                                            sequence = "";
                                        }
                                        else {
                                            int _xiaoshu = cstmp.indexOf('.');
                                            // As in the salary filter, at most two decimals:
                                            // "1234.5" accepts one more digit, "1234.56" none.
                                            if (_xiaoshu + 1 > nDest - 2) {
                                                sequence = String.valueOf(cs);
                                            }
                                            else {
                                                sequence = "";
                                            }
                                        }
                                    }
                                    else {
                                        // Ten integer digits force the point, so "1234567890" plus
                                        // '1' gives "1234567890.".
                                        if (nDest == 10) {
                                            sequence = ".";
                                        }
                                        else {
                                            sequence = String.valueOf(cs);
                                        }
                                    }
                                }
                                else {
                                    sequence = "";
                                }
                            }
                            else {
                                sequence = "";
                            }
                        }
                    }
                    catch (Exception e) {
                        sequence = "";
                    }
                    return sequence;
                }
            }
        };
        
    /**
     * For short number input of 0-9 and '.'.
     */
    private InputFilter[] inputFilterNum = new InputFilter[] { new NumberKeyListener() {

        @Override
        protected char[] getAcceptedChars() {
            return new char[] { '.', '1', '2', '3', '4', '5', '6', '7', '8',
                    '9', '0' };
        }

        // Same end-only and first-character rules as the other filters, but without a try block,
        // so an exception here is not caught.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            CharSequence sequence;
            int nSource = source.length();
            int nDest = dest.length();

            if (dstart != nDest) {
                sequence = "";
            }
            else if (nSource == 0) {
                sequence = super.filter(source, start, end, dest, dstart, dend);
            }
            else {
                char cs = source.charAt(0);
                if (cs == '.' || (cs >= '0' && cs <= '9')) {
                    // The case is the current length, which caps the field at two integer digits
                    // and two decimals. "12" plus any digit becomes "12.", "12.5" takes one more
                    // digit, and five characters reject everything.
                    switch (nDest) {
                    case 0:
                        if (cs == '.' || cs == '0') {
                            sequence = "0.";
                        }
                        else {
                            sequence = String.valueOf(cs);
                        }
                        break;
                    case 1:
                        String cstmp = dest.toString();
                        if (cstmp.charAt(0) == '.') {
                            if (cs == '.') {
                                sequence = "";
                            }
                            else {
                                sequence = String.valueOf(cs);
                            }
                        }
                        else if (cstmp.charAt(0) == '0') {
                            sequence = ".";
                        }
                        else {
                            sequence = String.valueOf(cs);
                        }
                        break;
                    case 2:
                        cstmp = dest.toString();
                        if (cstmp.contains(".")) {
                            if (cs == '.') {
                                sequence = "";
                            }
                            else {
                                sequence = String.valueOf(cs);
                            }
                        }
                        else {
                            sequence = ".";
                        }
                        break;
                    // At length three only a digit is accepted, for example "1.5" to "1.52" or
                    // "12." to "12.5".
                    case 3:
                        cstmp = dest.toString();
                        if (cstmp.charAt(0) == '.') {
                            sequence = "";
                        }
                        else if (cs == '.') {
                            sequence = "";
                        }
                        else {
                            sequence = String.valueOf(cs);
                        }
                        break;
                    case 4:
                        cstmp = dest.toString();
                        // A point in second place means a value like "1.52" already has two
                        // decimals, so nothing more is accepted.
                        if (cstmp.charAt(1) == '.') {
                            sequence = "";
                        }
                        else if (cs == '.') {
                            sequence = "";
                        }
                        else {
                            sequence = String.valueOf(cs);
                        }
                        break;
                    default:
                        sequence = "";
                        break;
                    }
                }
                else {
                    sequence = "";
                }
            }
            return sequence;
        }

        @Override
        public int getInputType() {
            return InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }
    } };

    /**
     * Index 0 holds tab 1's new-base result and index 1 its old-base result. lastCal is the salary
     * from the last successful checkSalary.
     */
    private TaxResultSet[] allTaxes         = new TaxResultSet[2];
    private float          lastCal          = 0;
    /**
     * These defaults are used until the user's input replaces them.
     */
    private float          p_hour           = PERSONAL_HOURSE;
    private float          last_salary      = LAST_YEAR_SALARY;
    
    /**
     * Tab 2 and tab 3 inputs, overwritten by checkInput before each of those tabs calculates.
     */
    private float          awardTotal       = 0;
    private float          awardSalary      = 3000;
    private EditText       edtAward;
    private EditText       edtSalaryTab2;
    
    private float          incidentalIncome = 0;
    private EditText       edtIncidental;
    
    /**
     * allTaxesTab2 holds three rows: 0 is the monthly-spread new base, 1 the whole-award new base
     * and 2 the old base. incidentalTaxes holds tab 3's single row.
     */
    private TaxResultSet[] allTaxesTab2     = new TaxResultSet[3];
    private TaxResultSet[] incidentalTaxes  = new TaxResultSet[1];

    /**
     * Created in code by the initTab methods, not found in the layout.
     */
    private ValsaliaTableView resultView;
    private ValsaliaTableView resultViewTab2;
    private ValsaliaTableView resultViewTab3;
    
    /**
     * Each help button opens HelpActivity with a key naming its own tab's help page.
     */
    private View.OnClickListener btnHelpOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(Incometax.this, HelpActivity.class);
            intent.putExtra(Utils.HELP_KEY, Utils.HELP_TAB_1);
            startActivity(intent);
        }};
        
    private View.OnClickListener btnTab2HelpOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(Incometax.this, HelpActivity.class);
            intent.putExtra(Utils.HELP_KEY, Utils.HELP_TAB_2);
            startActivity(intent);
        }
    };
    
    private View.OnClickListener btnTab3HelpOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(Incometax.this, HelpActivity.class);
            intent.putExtra(Utils.HELP_KEY, Utils.HELP_TAB_3);
            startActivity(intent);
        }
    };
        
    private View.OnClickListener btnCalOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // checkSalary stores lastCal, p_hour and last_salary, so the call below reads values
            // validated just now.
            if (!checkSalary()) {
                return;
            }
            calculateResult(lastCal, p_hour, last_salary);
            // The same array objects are passed every time, and invalidate makes the view redraw
            // with their new values.
            resultView.setTRS(allTaxes);
            resultView.invalidate();
        }
    };
    
    private View.OnClickListener btnTab2CalOnClick = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // The || stops at the first invalid field, so a bad award leaves the salary field
            // unchecked and unshaken.
            if (!checkInput(edtAward, TYPE_AWARD_TOTAL)
                    || !checkInput(edtSalaryTab2, TYPE_AWARD_SALARY)) {
                return;
            }
            
            calculateResult(awardTotal, awardSalary);
            resultViewTab2.setTRS(allTaxesTab2);
            resultViewTab2.invalidate();
        }
    };

    private View.OnClickListener btnTab3CalOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!checkInput(edtIncidental, TYPE_INCIDENTAL)) {
                return;
            }
            
            // incidentalIncome was just set by the successful checkInput above.
            calculateResult(incidentalIncome);
            resultViewTab3.setTRS(incidentalTaxes);
            resultViewTab3.invalidate();
        }
    };
    
    /**
     * These are the free bases subtracted before bracket lookup, plus tab 1's defaults for an
     * empty percentage (15) and average salary (3894).
     */
    private final static float  OLD_BASE_FREE    = 2000;
    private final static float  NEW_BASE_FREE    = 3500;
    private final static float  PERSONAL_HOURSE  = 15;
    private final static float  LAST_YEAR_SALARY = 3894;
    
    /**
     * Spreads an annual award across three rows. Row 0 taxes the monthly average and multiplies by
     * 12, and row 1 taxes the whole award once, both against the 3500 base. Row 2 uses the 2000
     * base and old table.
     */
    private void calculateResult(float awardT, float awardS) {
        boolean bNeedUseW = bNeedUseW(awardT);
        
        float new_baseFree = NEW_BASE_FREE;
        float old_baseFree = OLD_BASE_FREE;
        
        if (allTaxesTab2[0] == null) {
            allTaxesTab2[0] = new TaxResultSet(Utils.NEW_BASE_SAL_2);
        }
        
        if (allTaxesTab2[1] == null) {
            allTaxesTab2[1] = new TaxResultSet(Utils.NEW_BASE_SAL_3);
        }
        
        allTaxesTab2[0].setBShowW(bNeedUseW);
        allTaxesTab2[1].setBShowW(bNeedUseW);
        
        // When the award exceeds 999999, amounts are expressed in units of 10000. The free bases
        // shrink to match, so 3500 becomes 0.35 and 2000 becomes 0.2. Brackets are looked up
        // with the amount back in whole units, and their deductions are scaled by the same unit.
        float unit = bNeedUseW ? 10000 : 1;
        if (bNeedUseW) {
            awardT = Utils.formatFloat2(awardT / 10000);
            awardS = Utils.formatFloat2(awardS / 10000);
            
            new_baseFree = Utils.formatFloat2(0.35f);
            old_baseFree = Utils.formatFloat2(0.2f);
        }
        
        float fDif = awardS - new_baseFree;
        float fClt = awardT;
        // A monthly salary below the free base uses up part of the award. With award 24000 and
        // salary 3000 against 3500, fDif is -500, so 23500 is taxed and 500 is recorded as
        // untaxed.
        if (fDif < 0) {
            // set unneeded tax sub salary.
            fClt = Utils.formatFloat2(awardT + fDif);
            float fTmp = Utils.formatFloat2(0 - fDif);
            allTaxesTab2[0].setUnNeedTax(fTmp);
            allTaxesTab2[1].setUnNeedTax(fTmp);
        }
        else {
            allTaxesTab2[0].setUnNeedTax(0);
            allTaxesTab2[1].setUnNeedTax(0);
        }
        
        // In that example 23500 / 12 is about 1958.33, which falls in the 1500 to 4500 bracket
        // (10, 105).
        float fFax = Utils.formatFloat2(fClt / 12);
        // Row 0 picks its bracket from the monthly average, and row 1 from the whole taxable
        // award.
        float[] taxPS2 = getPercentAndSub(fFax * unit, true);
        float[] taxPS3 = getPercentAndSub(fClt * unit, true);
        
        // Row 0 subtracts the deduction from one month's tax and multiplies by 12. Row 1 applies
        // the rate to the whole award and subtracts the deduction only once.
        float f_p_tax2 = Utils.formatFloat2((Utils.formatFloat(taxPS2[0] * fFax)
                - taxPS2[1] / unit) * 12);
        float f_p_tax3 = Utils.formatFloat2(Utils.formatFloat(taxPS3[0] * fClt)
                - taxPS3[1] / unit);
        
        // set calculate salary
        allTaxesTab2[0].setCalculteSalary(fClt);
        allTaxesTab2[1].setCalculteSalary(fClt);

        allTaxesTab2[0].setPersonalTax(f_p_tax2);
        allTaxesTab2[1].setPersonalTax(f_p_tax3);
        
        // Take-home is the full award minus tax; the shortfall moved out above is not added back
        // here.
        allTaxesTab2[0].setMySalary(Utils.formatFloat2(awardT - f_p_tax2));
        allTaxesTab2[1].setMySalary(Utils.formatFloat2(awardT - f_p_tax3));
        
        ///////////////Old Way ////////////////////////////////////////
        if (allTaxesTab2[2] == null) {
            allTaxesTab2[2] = new TaxResultSet(Utils.OLD_BASE_SAL);
        }
        
        allTaxesTab2[2].setBShowW(bNeedUseW);
        
        // The old way repeats the shortfall step against 2000. Like row 1 it applies a single
        // deduction to the whole award, but it takes the bracket from the monthly average.
        fDif = awardS - old_baseFree;
        fClt = awardT;
        if (fDif < 0) {
            // set unneeded tax sub salary.
            fClt = Utils.formatFloat2(awardT + fDif);
            allTaxesTab2[2].setUnNeedTax(Utils.formatFloat2(0 - fDif));
        }
        else {
            allTaxesTab2[2].setUnNeedTax(0);
        }
        fFax = Utils.formatFloat2(fClt / 12);
        taxPS2 = getPercentAndSub(fFax * unit, false);
        f_p_tax2 = Utils.formatFloat2(Utils.formatFloat(taxPS2[0] * fClt)
                - taxPS2[1] / unit);
        
        // set calculate salary
        allTaxesTab2[2].setCalculteSalary(fClt);
        allTaxesTab2[2].setPersonalTax(f_p_tax2);
        allTaxesTab2[2].setMySalary(Utils.formatFloat2(awardT - f_p_tax2));
    }
    
    /**
     * True from 1000000 upward; 999999 stays in whole units.
     */
    private boolean bNeedUseW(final float awardT) {
        return awardT > 999999;
    }

    /**
     * Above the threshold the whole amount, not just the excess, is taxed at 20. Example: 8000
     * gives fDif -2000, so tax is 0, untaxed is the full 10000 and take-home is 8000; 12000 is
     * taxed in full.
     */
    private void calculateResult(float incidental) {
        if (incidentalTaxes[0] == null) {
            incidentalTaxes[0] = new TaxResultSet(Utils.UNKNOW_BASE_SAL);
        }
        
        float base = 10000;
        boolean bNeedUseW = bNeedUseW(incidental);
        incidentalTaxes[0].setBShowW(bNeedUseW);
        // Scaled to units of 10000, the threshold of 10000 becomes 1.
        if (bNeedUseW) {
            incidental = Utils.formatFloat2(incidental / 10000);
            base = 1;
        }
        
        float fDif = Utils.formatFloat2(incidental - base);
        if (fDif <= 0) {
            incidentalTaxes[0].setCalculteSalary(0);
            incidentalTaxes[0].setPersonalTax(0);
            incidentalTaxes[0].setUnNeedTax(base);
            incidentalTaxes[0].setMySalary(Utils.formatFloat2(incidental));
        }
        else {
            incidental = Utils.formatFloat2(incidental);
            incidentalTaxes[0].setCalculteSalary(incidental);
            
            float fTax = Utils.formatFloat(20 * incidental);
            incidentalTaxes[0].setPersonalTax(fTax);
            
            incidentalTaxes[0].setUnNeedTax(0);
            incidentalTaxes[0].setMySalary(Utils.formatFloat2(incidental
                    - fTax));
        }
    }
    
    /**
     * Looks up tab 1's views, so setContentView must have run first. The result view is built here
     * and appended to tableL_result at full width. Both salary fields share the salary filter, and
     * the percentage field gets the two-digit one.
     */
    private void initTab1() {
        Button btnCalculate = (Button)findViewById(R.id.btn_Calculate);
        Button btnHelp = (Button) findViewById(R.id.btn_Help);
        edtSalary = (EditText) findViewById(R.id.edt_Salary);
        personalHourse = (EditText) findViewById(R.id.edt_p_hour);
        lastYearSalary = (EditText) findViewById(R.id.edt_lastyear_salary);

        LinearLayout tableLayout = (LinearLayout) findViewById(R.id.tableL_result);
        resultView = new ValsaliaTableView(this);
        resultView.setFocusable(false);
        resultView.setBackgroundResource(R.drawable.bg_valsalia_white);

        tableLayout.addView(resultView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    
        btnCalculate.setOnClickListener(btnCalOnClick);
        btnHelp.setOnClickListener(btnHelpOnClick);
        
        edtSalary.setFilters(inFilter_Salary);
        lastYearSalary.setFilters(inFilter_Salary);
        
        personalHourse.setFilters(inputFilterNum);
    }
    
    /**
     * The award field takes the ten-digit filter and the monthly salary the six-digit one.
     */
    private void initTab2() {
        edtAward = (EditText) findViewById(R.id.tab_2_edt_award);
        edtSalaryTab2 = (EditText) findViewById(R.id.tab_2_edt_Salary);
        edtAward.setFilters(inFilter_Award);
        edtSalaryTab2.setFilters(inFilter_Salary);

        LinearLayout tableLayout = (LinearLayout) findViewById(R.id.tab_2_tableL_result);
        resultViewTab2 = new ValsaliaTableView(this);
        resultViewTab2.setFocusable(false);
        resultViewTab2.setBackgroundResource(R.drawable.bg_valsalia_white);

        tableLayout.addView(resultViewTab2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnCalculate = (Button) findViewById(R.id.tab_2_btn_Calculate);
        Button btnHelp = (Button) findViewById(R.id.tab_2_btn_Help);
        btnCalculate.setOnClickListener(btnTab2CalOnClick);
        btnHelp.setOnClickListener(btnTab2HelpOnClick);
    }

    /**
     * Tab 3 has a single input, filtered like the award.
     */
    private void initTab3() {
        edtIncidental = (EditText) findViewById(R.id.tab_3_edt_incidental);
        edtIncidental.setFilters(inFilter_Award);
        
        LinearLayout tableLayout = (LinearLayout) findViewById(R.id.tab_3_tableL_result);
        resultViewTab3 = new ValsaliaTableView(this);
        resultViewTab3.setFocusable(false);
        resultViewTab3.setBackgroundResource(R.drawable.bg_valsalia_white);

        tableLayout.addView(resultViewTab3, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button btnCalculate = (Button) findViewById(R.id.tab_3_btn_Calculate);
        Button btnHelp = (Button) findViewById(R.id.tab_3_btn_Help);
        btnCalculate.setOnClickListener(btnTab3CalOnClick);
        btnHelp.setOnClickListener(btnTab3HelpOnClick);
    }

    /**
     * setContentView must precede the init calls, since each looks up its views with findViewById.
     * Each tab is added and then its views are wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        Resources res = getResources();
        TabHost tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab

        // ===============1========================================================
        tabHost.setCurrentTab(0);
        spec = tabHost.newTabSpec("tab1").setIndicator(
                res.getString(R.string.str_tab_1),
                res.getDrawable(R.drawable.tab_1)).setContent(R.id.tab_1);
        tabHost.addTab(spec);
        
        initTab1();

        // ===============2========================================================
        spec = tabHost.newTabSpec("tab2").setIndicator(
                res.getString(R.string.str_tab_2),
                res.getDrawable(R.drawable.tab_2)).setContent(R.id.tab_2);
        tabHost.addTab(spec);
        
        initTab2();
        
        // ===============3========================================================
        spec = tabHost.newTabSpec("tab3").setIndicator(
                res.getString(R.string.str_tab_3),
                res.getDrawable(R.drawable.tab_3)).setContent(R.id.tab_3);
        tabHost.addTab(spec);
        
        initTab3();
    }
    
    /**
     * Returns false without storing anything if the parse gives -1. Otherwise the value goes to
     * the field chosen by type; an unknown type still returns true but stores nothing.
     */
    private boolean checkInput(EditText edtInput, int type) {
        boolean rst = true;
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); // 动画效果,表示编辑框抖动

        // check salary empty
        float salary = Utils.isFloat(edtInput.getText().toString(), false);
        if (salary == -1) {
            edtInput.startAnimation(shake);
            rst = false;
        }
        
        if (rst) {
            switch (type) {
            case TYPE_AWARD_TOTAL:
                awardTotal = salary;
                break;
                
            case TYPE_AWARD_SALARY:
                awardSalary = salary;
                break;
                
            case TYPE_INCIDENTAL:
                incidentalIncome = salary;
                break;
            }
        }
        
        return rst;
    }
    
    /**
     * Checks run in order and stop at the first failure. Salary is required; the percentage and
     * average salary fall back to 15 and 3894 on -1 but must lie in 0 to 30 and 500 to 50000.
     * p_hour and last_salary are written before their range checks, so a rejected value stays
     * until the next check; lastCal changes only when every check passes.
     */
    private boolean checkSalary() {
        boolean rst = true;
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake); // 动画效果,表示编辑框抖动

        // check salary empty
        float salary = Utils.isFloat(edtSalary.getText().toString(), false);
        if (salary == -1) {
            edtSalary.startAnimation(shake);
            rst = false;
            return rst;
        }

        // check salary & avg salary
        p_hour = Utils.isFloat(personalHourse.getText().toString(), true);
        if (p_hour == -1) {
            p_hour = PERSONAL_HOURSE;
        } 
        else if (p_hour < 0 || p_hour > 30) {
            personalHourse.startAnimation(shake);
            Toast.makeText(this, getString(R.string.str_check_percent), 
                    Toast.LENGTH_SHORT).show();
            rst = false;
            return rst;
        }
        
        last_salary = Utils.isFloat(lastYearSalary.getText().toString(), true);
        if (last_salary == -1) {
            last_salary = LAST_YEAR_SALARY;
        }
        else if (last_salary < 500 || last_salary > 50000) {
            lastYearSalary.startAnimation(shake);
            Toast.makeText(this, getString(R.string.str_check_avg), 
                    Toast.LENGTH_SHORT).show();
            rst = false;
            return rst;
        }
        
        lastCal = salary;
        return rst;
    }

    /**
     * The contribution base is the salary clamped to 60% to 300% of last year's average. With 3894
     * the bounds are about 2336.4 and 11682, so 2000 rises to 2336.4 and 20000 drops to 11682. The
     * p_hour parameter shadows the field and is capped at 22 below.
     */
    private void calculateResult(final float fSalary, final float p_hour,
            final float fLastYearS) {
        float f_min = Utils.formatFloat2(fLastYearS * 0.6f);
        float f_max = Utils.formatFloat2(fLastYearS * 3f);

        float f_calculate = 0f;
        if (f_min > fSalary) {
            f_calculate = f_min;
        }
        else if (f_max < fSalary) {
            f_calculate = f_max;
        }
        else {
            f_calculate = fSalary;
        }

        float f_rst_p = Utils.formatFloat(
                (p_hour > 22 ? 22f : p_hour) * f_calculate);
        // Salary minus the contribution is shown as the calculated salary, and the contribution
        // itself is recorded as untaxed.
        float f_cacl_tax = Utils.formatFloat2(fSalary - f_rst_p);

        if (allTaxes[0] == null) {
            allTaxes[0] = new TaxResultSet(Utils.NEW_BASE_SAL);
        }

        allTaxes[0].setCalculteSalary(f_cacl_tax);
        allTaxes[0].setUnNeedTax(f_rst_p);

        // calculate person tax
        float f_last_cacl = Utils.formatFloat2(f_cacl_tax - NEW_BASE_FREE);
        float[] taxPS = getPercentAndSub(f_last_cacl, true);
        float f_p_tax = Utils.formatFloat2(Utils.formatFloat(taxPS[0]
                * f_last_cacl)
                - taxPS[1]);
        allTaxes[0].setPersonalTax(f_p_tax);

        float f_my_salary = Utils.formatFloat2(f_cacl_tax - f_p_tax);
        allTaxes[0].setMySalary(f_my_salary);

        ///////////////Old Way////////////////////////////////////
        if (allTaxes[1] == null) {
            allTaxes[1] = new TaxResultSet(Utils.OLD_BASE_SAL);
        }
        allTaxes[1].setCalculteSalary(f_cacl_tax);
        allTaxes[1].setUnNeedTax(f_rst_p);

        // The old way runs the same steps against the 2000 free base and the old table.
        f_last_cacl = Utils.formatFloat2(f_cacl_tax - OLD_BASE_FREE);
        taxPS = getPercentAndSub(f_last_cacl, false);
        f_p_tax = Utils.formatFloat2(Utils.formatFloat(taxPS[0] * f_last_cacl)
                - taxPS[1]);
        allTaxes[1].setPersonalTax(f_p_tax);

        f_my_salary = Utils.formatFloat2(f_cacl_tax - f_p_tax);
        allTaxes[1].setMySalary(f_my_salary);
    }

    /**
     * Returns a rate as a whole percent and a quick deduction; any amount at or below 0 yields 0
     * and 0. New table: 3 up to 1500, then 10/105 to 4500, 20/555 to 9000, 25/1005 to 35000,
     * 30/2755 to 55000, 35/5505 below 80000, and 45/13505 from there.
     */
    public float[] getPercentAndSub(float salary, boolean bNew) {
        float[] rst = new float[2];

        if (bNew) {
            rst[0] = 3;
            rst[1] = 0;
            
            if (salary <= 0) {
                rst[0] = 0;
                rst[1] = 0;
            }
            else if (salary > 0 && salary <= 1500) {
                rst[0] = 3;
                rst[1] = 0;
            }
            else if (salary > 1500 && salary <= 4500) {
                rst[0] = 10;
                rst[1] = 105;
            }
            else if (salary > 4500 && salary <= 9000) {
                rst[0] = 20;
                rst[1] = 555;
            }
            else if (salary > 9000 && salary <= 35000) {
                rst[0] = 25;
                rst[1] = 1005;
            }
            else if (salary > 35000 && salary <= 55000) {
                rst[0] = 30;
                rst[1] = 2755;
            }
            else if (salary >= 55000 && salary < 80000) {
                rst[0] = 35;
                rst[1] = 5505;
            }
            else {
                rst[0] = 45;
                rst[1] = 13505;
            }
        }
        else{
            // Old table: 5 up to 500, then 10/25 to 2000, 15/125 to 5000, 20/375 to 20000, 25/1375
            // to 40000, 30/3375 to 60000, 35/6375 to 80000, 40/10375 to 100000, and 45/15375
            // above.
            rst[0] = 5;
            rst[1] = 0;
            
            if (salary <= 0) {
                rst[0] = 0;
                rst[1] = 0;
            }
            else if (salary > 0 && salary <= 500) {
                rst[0] = 5;
                rst[1] = 0;
            }
            else if (salary > 500 && salary <= 2000) {
                rst[0] = 10;
                rst[1] = 25;
            }
            else if (salary > 2000 && salary <= 5000) {
                rst[0] = 15;
                rst[1] = 125;
            }
            else if (salary > 5000 && salary <= 20000) {
                rst[0] = 20;
                rst[1] = 375;
            }
            else if (salary > 20000 && salary <= 40000) {
                rst[0] = 25;
                rst[1] = 1375;
            }
            else if (salary > 40000 && salary <= 60000) {
                rst[0] = 30;
                rst[1] = 3375;
            }
            else if (salary > 60000 && salary <= 80000) {
                rst[0] = 35;
                rst[1] = 6375;
            }
            else if (salary > 80000 && salary <= 100000) {
                rst[0] = 40;
                rst[1] = 10375;
            }
            else {
                rst[0] = 45;
                rst[1] = 15375;
            }
        }
        
        return rst;
    }
}
