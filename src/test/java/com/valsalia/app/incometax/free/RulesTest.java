/*
 * Checks the helpers the calculation rests on, each by its own inputs and outputs.
 * getPercentAndSub gives a rate and a deduction for an amount from either the new or the old
 * table, tried at bracket edges. Utils gives -1 for text it cannot read and shortens floats to two
 * decimals. The input filters are tested by clearing a field, typing keys one by one through
 * IncometaxTest.type, and comparing what the field ends up holding.
 */
package com.valsalia.app.incometax.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on: the tax tables, the number helpers and the input filters. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set up
     * activity.
     */
    private final Incometax activity = Robolectric.buildActivity(Incometax.class).setup().get();

    private void assertBracket(boolean bNew, float salary, float rate, float deduction) {
        // The amount, turned into text, is the failure message, and a delta of 0 asks for an exact
        // match of rate and deduction.
        assertArrayEquals("" + salary, new float[] { rate, deduction },
                activity.getPercentAndSub(salary, bNew), 0f);
    }

    @Test
    public void newTableBrackets() {
        assertBracket(true, 0, 0, 0);
        assertBracket(true, 1500, 3, 0);
        // Going just past 1500 moves the amount from the 3% bracket into the 10% one.
        assertBracket(true, 1500.01f, 10, 105);
        assertBracket(true, 4500, 10, 105);
        assertBracket(true, 9000, 20, 555);
        assertBracket(true, 35000, 25, 1005);
        assertBracket(true, 55000, 30, 2755);
        assertBracket(true, 60000, 35, 5505);
        assertBracket(true, 90000, 45, 13505);
    }

    @Test
    public void oldTableBrackets() {
        // A negative amount gets rate and deduction of zero from the old table.
        assertBracket(false, -1, 0, 0);
        assertBracket(false, 500, 5, 0);
        assertBracket(false, 2000, 10, 25);
        assertBracket(false, 5000, 15, 125);
        assertBracket(false, 20000, 20, 375);
        assertBracket(false, 40000, 25, 1375);
        assertBracket(false, 60000, 30, 3375);
        assertBracket(false, 80000, 35, 6375);
        assertBracket(false, 100000, 40, 10375);
        // One more than 100000 moves the amount from 40% into the 45% bracket.
        assertBracket(false, 100001, 45, 15375);
    }

    @Test
    public void isFloatGivesMinusOneForWhatItCannotRead() {
        assertEquals(12.5f, Utils.isFloat("12.5", false), 0f);
        // Empty text gives -1 with either value of the second argument, and so do null and
        // non-numeric text.
        assertEquals(-1f, Utils.isFloat("", true), 0f);
        assertEquals(-1f, Utils.isFloat(null, true), 0f);
        assertEquals(-1f, Utils.isFloat("", false), 0f);
        assertEquals(-1f, Utils.isFloat("abc", false), 0f);
    }

    @Test
    public void formatFloatDividesTheRoundedValueByAHundred() {
        // 12345.6 rounds to 12346 and divided by a hundred gives 123.46, while formatFloat2 keeps
        // 3.14159 at two decimals as 3.14.
        assertEquals(123.46f, Utils.formatFloat(12345.6f), 0f);
        assertEquals(3.14f, Utils.formatFloat2(3.14159f), 0f);
    }

    private String typed(int id, String keys) {
        EditText field = (EditText) activity.findViewById(id);
        // Clearing first means each call starts from an empty field, whatever earlier calls left
        // in it.
        field.setText("");
        IncometaxTest.type(field, keys);
        return field.getText().toString();
    }

    @Test
    public void salaryFilterKeepsSixDigitsAndTwoDecimals() {
        // A seventh integer digit turns into a decimal point, and after two decimals further
        // digits are dropped: "1234569878" keeps "123456", then 9 becomes ".", then 8 and 7, then
        // the last 8 is dropped.
        assertEquals("123456.", typed(R.id.edt_Salary, "1234567"));
        assertEquals("123456.87", typed(R.id.edt_Salary, "1234569878"));
        // A digit typed after a leading zero, or a point typed first, gets "0." before it, and a
        // second point is dropped.
        assertEquals("0.5", typed(R.id.edt_Salary, "05"));
        assertEquals("0.5", typed(R.id.edt_lastyear_salary, ".5"));
        assertEquals("1.2", typed(R.id.edt_Salary, "1.2."));
        // Letters are dropped, and the salary field on the second tab follows the same rule.
        assertEquals("1", typed(R.id.tab_2_edt_Salary, "1a"));

        EditText field = (EditText) activity.findViewById(R.id.edt_Salary);
        // A multi-character text set in one go keeps only its first character, and inserting
        // before existing text is refused.
        field.setText("8000");
        assertEquals("8", field.getText().toString());
        field.getText().insert(0, "9");
        assertEquals("8", field.getText().toString());
    }

    @Test
    public void awardFilterKeepsTenDigits() {
        // The award and incidental fields allow ten integer digits: the eleventh digit becomes the
        // point, two decimals follow, and the last digit is dropped.
        assertEquals("1234567890.23", typed(R.id.tab_2_edt_award, "12345678901234"));
        assertEquals("0.1", typed(R.id.tab_3_edt_incidental, "01"));
    }

    @Test
    public void percentFilterKeepsTwoDigitsAndTwoDecimals() {
        // The percentage field allows two integer digits, so a third becomes the point; a third
        // decimal is dropped, and "0123" keeps "0.12".
        assertEquals("15.", typed(R.id.edt_p_hour, "153"));
        assertEquals("12.34", typed(R.id.edt_p_hour, "12.345"));
        assertEquals("0.12", typed(R.id.edt_p_hour, "0123"));
        assertEquals("0.5", typed(R.id.edt_p_hour, ".5."));
    }
}
