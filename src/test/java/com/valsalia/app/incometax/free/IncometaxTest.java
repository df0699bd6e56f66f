/*
 * Drives the calculator activity through its own fields and buttons and reads back what it draws.
 * Input goes in keystroke by keystroke through type(), so the fields' filters act on it as they
 * would for a person. Results are read by drawing a tab's table onto a Robolectric canvas and
 * collecting the drawn strings, and row() and join() build the expected lists in that same flat
 * order. A refused input is detected by an animation on the field, a toast text, or an empty
 * table.
 */
package com.valsalia.app.incometax.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, run from Incometax's own fields and buttons. */
@RunWith(RobolectricTestRunner.class)
public class IncometaxTest {

    private Incometax activity;

    @Before
    public void launch() {
        // setup() runs the activity through create, start and resume, so the views and listeners
        // exist before each test.
        activity = Robolectric.buildActivity(Incometax.class).setup().get();
    }

    /** Types as a person does, one character at a time, through the field's filters. */
    static void type(EditText field, String text) {
        // Each character goes in as its own append, so the filters see one keystroke at a time;
        // RulesTest shows that setText("8000") on the salary field keeps only "8".
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The texts that the tab's result table draws below its header row. */
    private List<String> rows(int tableId) {
        // The drawn table is the first child of the layout with the given id.
        View table = ((ViewGroup) activity.findViewById(tableId)).getChildAt(0);
        Canvas canvas = new Canvas();
        table.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> texts = new ArrayList<String>();
        // The first five drawn texts are skipped as the header row; every data row is also five
        // texts, a type label and four amounts, so the list is flat with no row separators.
        for (int i = 5; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    /**
     * type is a string resource id, so the first cell matches whatever label the resources hold.
     */
    private List<String> row(int type, String... amounts) {
        List<String> row = new ArrayList<String>();
        row.add(activity.getString(type));
        row.addAll(Arrays.asList(amounts));
        return row;
    }

    @SafeVarargs
    private static List<String> join(List<String>... rows) {
        List<String> all = new ArrayList<String>();
        for (List<String> row : rows) {
            all.addAll(row);
        }
        return all;
    }

    @Test
    public void salaryWithDefaultsGivesNewAndOldRows() {
        type(field(R.id.edt_Salary), "8000");
        click(R.id.btn_Calculate);

        // In both rows the last amount equals the salary minus the second and third amounts, e.g.
        // 8000 - 225 - 1200 = 6575 and 8000 - 595 - 1200 = 6205.
        assertEquals(join(row(R.string.rst_col_type_new, "6800.0", "225.0", "1200.0", "6575.0"),
                row(R.string.rst_col_type_old, "6800.0", "595.0", "1200.0", "6205.0")),
                rows(R.id.tableL_result));

        // Placed lower and to the right in its parent, the table still starts at its own corner.
        View table = ((ViewGroup) activity.findViewById(R.id.tableL_result)).getChildAt(0);
        table.layout(10, 40, 330, 240);
        Canvas canvas = new Canvas();
        table.draw(canvas);
        // Event 0 is the first header text; it is expected at (5, 20) even though layout() offset
        // the table by (10, 40).
        ShadowCanvas.TextHistoryEvent header = shadowOf(canvas).getDrawnTextEvent(0);
        assertEquals(5f, header.x, 0f);
        assertEquals(20f, header.y, 0f);
    }

    @Test
    public void salaryContributionBaseIsCappedAtThreeTimesTheAverage() {
        type(field(R.id.edt_Salary), "20000");
        type(field(R.id.edt_p_hour), "10");
        type(field(R.id.edt_lastyear_salary), "5000");
        click(R.id.btn_Calculate);

        // subList(0, 5) takes only the first row, the one labelled with rst_col_type_new.
        assertEquals(row(R.string.rst_col_type_new, "18500.0", "2745.0", "1500.0", "15755.0"),
                rows(R.id.tableL_result).subList(0, 5));
    }

    @Test
    public void salaryRefusesWrongInput() {
        click(R.id.btn_Calculate);
        // A refused field gets an animation set on it; only its presence is checked, not its kind.
        assertNotNull(field(R.id.edt_Salary).getAnimation());
        assertEquals(0, rows(R.id.tableL_result).size());

        type(field(R.id.edt_Salary), "8000");
        type(field(R.id.edt_p_hour), "40");
        click(R.id.btn_Calculate);
        assertEquals(activity.getString(R.string.str_check_percent), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(R.id.tableL_result).size());

        // With the percentage cleared and the salary still 8000, only the new last-year value can
        // set off the toast that follows.
        field(R.id.edt_p_hour).setText("");
        type(field(R.id.edt_lastyear_salary), "100");
        click(R.id.btn_Calculate);
        assertEquals(activity.getString(R.string.str_check_avg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(R.id.tableL_result).size());
    }

    @Test
    public void awardGivesThreeRows() {
        type(field(R.id.tab_2_edt_award), "12000");
        type(field(R.id.tab_2_edt_Salary), "3000");
        click(R.id.tab_2_btn_Calculate);

        // Here, unlike the salary tab, each last amount is the award minus only the second amount,
        // e.g. 12000 - 345 = 11655.
        assertEquals(join(
                row(R.string.rst_col_type_new2, "11500.0", "345.0", "500.0", "11655.0"),
                row(R.string.rst_col_type_new3, "11500.0", "1870.0", "500.0", "10130.0"),
                row(R.string.rst_col_type_old, "12000.0", "1175.0", "0.0", "10825.0")),
                rows(R.id.tab_2_tableL_result));
    }

    @Test
    public void largeAwardIsTaxedInItsBracketAndShownInUnitsOfTenThousand() {
        type(field(R.id.tab_2_edt_award), "2000000");
        type(field(R.id.tab_2_edt_Salary), "5000");
        click(R.id.tab_2_btn_Calculate);

        // With an award of 2000000, every amount is shown divided by ten thousand and followed by
        // " w", e.g. 2000000 becomes "200.0 w".
        assertEquals(join(
                row(R.string.rst_col_type_new2, "200.0 w", "73.79 w", "0.0 w", "126.21 w"),
                row(R.string.rst_col_type_new3, "200.0 w", "88.65 w", "0.0 w", "111.35 w"),
                row(R.string.rst_col_type_old, "200.0 w", "88.46 w", "0.0 w", "111.54 w")),
                rows(R.id.tab_2_tableL_result));
    }

    @Test
    public void emptyAwardShakesOnlyTheAwardField() {
        click(R.id.tab_2_btn_Calculate);

        assertNotNull(field(R.id.tab_2_edt_award).getAnimation());
        // The salary field on this tab has no animation, so an empty salary alone is not refused.
        assertNull(field(R.id.tab_2_edt_Salary).getAnimation());
        assertEquals(0, rows(R.id.tab_2_tableL_result).size());
    }

    @Test
    public void incidentalIsTaxedWholeAboveTheBaseAndFreeBelowIt() {
        click(R.id.tab_3_btn_Calculate);
        assertNotNull(field(R.id.tab_3_edt_incidental).getAnimation());
        assertEquals(0, rows(R.id.tab_3_tableL_result).size());

        type(field(R.id.tab_3_edt_incidental), "20000");
        click(R.id.tab_3_btn_Calculate);
        assertEquals(row(R.string.rst_col_type_other, "20000.0", "4000.0", "0.0", "16000.0"),
                rows(R.id.tab_3_tableL_result));

        // Clearing with setText("") before typing again stops the new digits being appended to
        // 20000.
        field(R.id.tab_3_edt_incidental).setText("");
        type(field(R.id.tab_3_edt_incidental), "8000");
        click(R.id.tab_3_btn_Calculate);
        // For 8000 the first two amounts are zero, the third becomes 10000.0 and the last equals
        // the whole input.
        assertEquals(row(R.string.rst_col_type_other, "0.0", "0.0", "10000.0", "8000.0"),
                rows(R.id.tab_3_tableL_result));
    }

    @Test
    public void eachHelpButtonShowsItsTabsTextAlone() {
        // buttons and texts are paired by index: the button at index tab must show only the text
        // at that same index.
        int[] buttons = { R.id.btn_Help, R.id.tab_2_btn_Help, R.id.tab_3_btn_Help };
        int[] texts = { R.id.help_1, R.id.help_2, R.id.help_3 };
        for (int tab = 0; tab < buttons.length; tab++) {
            click(buttons[tab]);
            // getNextStartedActivity removes the intent it returns, so each pass sees the intent
            // from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

            // The help screen is built from the captured intent, so whatever that intent carries
            // decides which text stays visible.
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
            for (int i = 0; i < texts.length; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.GONE,
                        help.findViewById(texts[i]).getVisibility());
            }
        }
    }
}
