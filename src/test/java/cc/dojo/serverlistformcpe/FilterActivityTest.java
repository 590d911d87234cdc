package cc.dojo.serverlistformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.app.svmcpe.YmmSvmcpeCountryList;
import io.ymm.app.svmcpe.YmmSvmcpeVersionList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void spinnersListChoicesAndButtonReturnsSelection() {
        YmmSvmcpeActivityFilter activity =
                Robolectric.buildActivity(YmmSvmcpeActivityFilter.class).setup().get();
        Spinner country = activity.findViewById(R.id.spinnerCountry);
        Spinner version = activity.findViewById(R.id.spinnerVersion);

        assertEquals(YmmSvmcpeCountryList.DB_COUNTRIES.length + 1, country.getCount());
        assertEquals("Show All Countries", country.getItemAtPosition(0));
        assertEquals(YmmSvmcpeCountryList.DB_COUNTRIES[0], country.getItemAtPosition(1));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS.length + 1, version.getCount());
        assertEquals("Show All Versions", version.getItemAtPosition(0));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS[0], version.getItemAtPosition(1));

        int c = java.util.Arrays.asList(YmmSvmcpeCountryList.DB_COUNTRIES).indexOf("Vietnam") + 1;
        country.setSelection(c);
        version.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        clickApply(activity);

        assertTrue(activity.isFinishing());
        assertEquals(YmmSvmcpeBase.ACTIVITY_CODE_FILTER, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Vietnam", result.getStringExtra("country"));
        assertEquals(c, result.getIntExtra("countryPos", -1));
        assertEquals(YmmSvmcpeVersionList.DB_VERSIONS[2], result.getStringExtra("version"));
        assertEquals(3, result.getIntExtra("versionPos", -1));
    }

    /** Presses the layout's button, whose onClick is applyFilter. */
    static void clickApply(YmmSvmcpeActivityFilter activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof android.widget.Button) root.getChildAt(i).performClick();
        }
    }
}
