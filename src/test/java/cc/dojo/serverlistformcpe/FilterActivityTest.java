/*
 * Tests the filter screen. The country and version spinners each put a "show all" entry ahead of
 * their lists. The apply button finishes the screen with ACTIVITY_CODE_FILTER and returns the
 * chosen values and positions as extras. With no network, a dialog's Settings button opens the
 * system settings, and only then does the screen finish.
 */
package cc.dojo.serverlistformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.app.svmcpe.YmmSvmcpeCountryList;
import io.ymm.app.svmcpe.YmmSvmcpeVersionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void spinnersListChoicesAndButtonReturnsSelection() {
        YmmSvmcpeActivityFilter activity =
                Robolectric.buildActivity(YmmSvmcpeActivityFilter.class).setup().get();
        Spinner country = activity.findViewById(R.id.spinnerCountry);
        Spinner version = activity.findViewById(R.id.spinnerVersion);

        // Position 0 is the "show all" entry, so each count is the list length plus one and list
        // entry i sits at position i + 1.
        assertEquals(YmmSvmcpeCountryList.DB_COUNTRIES.length + 1, country.getCount());
        assertEquals("Show All Countries", country.getItemAtPosition(0));
        assertEquals(YmmSvmcpeCountryList.DB_COUNTRIES[0], country.getItemAtPosition(1));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS.length + 1, version.getCount());
        assertEquals("Show All Versions", version.getItemAtPosition(0));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS[0], version.getItemAtPosition(1));

        // indexOf gives the array index; adding 1 skips the "show all" entry.
        int c = java.util.Arrays.asList(YmmSvmcpeCountryList.DB_COUNTRIES).indexOf("Vietnam") + 1;
        country.setSelection(c);
        // Position 3 maps to DB_VERSIONS[2], as asserted below.
        version.setSelection(3);
        // Lets the spinners' posted selection callbacks run before the button reads them.
        shadowOf(Looper.getMainLooper()).idle();
        clickApply(activity);

        assertTrue(activity.isFinishing());
        assertEquals(YmmSvmcpeBase.ACTIVITY_CODE_FILTER, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Vietnam", result.getStringExtra("country"));
        // The position is returned as well, so the main screen receives both the value and where
        // it sat in the spinner.
        assertEquals(c, result.getIntExtra("countryPos", -1));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS[2], result.getStringExtra("version"));
        assertEquals(3, result.getIntExtra("versionPos", -1));
    }

    @Test
    public void withNoNetworkTheDialogShowsAndTheScreenFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen's connectivity check fail.
        shadowOf(cm).setActiveNetworkInfo(null);

        YmmSvmcpeActivityFilter activity =
                Robolectric.buildActivity(YmmSvmcpeActivityFilter.class).create().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("To continue using this app, connect to a Wi-Fi or mobile network.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The screen stays while the dialog shows, so its Settings button can open the settings.
        assertFalse(activity.isFinishing());
        ((android.support.v7.app.AlertDialog) dialog).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
        // Finishing waits for the button, which first starts ACTION_SETTINGS.
        assertTrue(activity.isFinishing());
    }

    /** Presses the layout's button, whose onClick is applyFilter. */
    static void clickApply(YmmSvmcpeActivityFilter activity) {
        // Only direct children of the inflated layout root are checked, and every Button among
        // them is clicked, so a button nested deeper would be missed.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof android.widget.Button) root.getChildAt(i).performClick();
        }
    }
}
