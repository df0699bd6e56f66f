/*
 * Checks the app's entry point by asking the package manager for the launch intent, starting the
 * activity it names, and reading its tab host. The activity class comes from the manifest by
 * reflection rather than being named in the test. Each of the three tabs, tagged "tab1" to "tab3",
 * must carry its label string and an icon, and the first tab must be current.
 */
package com.valsalia.app.incometax.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

/** The app's start: the manifest's launcher activity, started as a launcher would, shows three tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so
        // this fails early instead of with a NullPointerException.
        assertNotNull(launch);

        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // The cast fails with a ClassCastException if the launcher activity is not a TabActivity.
        TabHost tabHost = ((TabActivity) Robolectric.buildActivity(start, launch).setup().get()).getTabHost();

        ShadowTabHost tabs = shadowOf(tabHost);
        int[] labels = { R.string.str_tab_1, R.string.str_tab_2, R.string.str_tab_3 };
        for (int i = 0; i < labels.length; i++) {
            // Tags are built as "tab" plus a one-based index, so labels[0] pairs with "tab1".
            TabHost.TabSpec spec = tabs.getSpecByTag("tab" + (i + 1));
            assertEquals(context.getString(labels[i]), shadowOf(spec).getIndicatorLabel());
            assertNotNull(shadowOf(spec).getIndicatorIcon());
        }
        // The current tag shows that the host opens on the first tab.
        assertEquals("tab1", tabHost.getCurrentTabTag());
    }
}
