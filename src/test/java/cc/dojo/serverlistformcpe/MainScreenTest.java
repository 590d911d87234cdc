/*
 * Tests the main screen, the filter result and the search screen against six seeded rows. The
 * default query leaves out private rows and versions above "1.11.0" and sorts by version, newest
 * first. It also limits uptime, comparing versions and uptimes as numbers. A query shows 25 rows
 * plus a "get more" row that loads the rest. Filter results are fed back to the main screen by
 * hand, and a new search intent replaces the shown results.
 */
package cc.dojo.serverlistformcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.app.svmcpe.YmmSvmcpeCountryList;
import io.ymm.app.svmcpe.YmmSvmcpeVersionList;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The server list, its filter and its search against the seeded local Parse Server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void seed() throws Exception {
        // Each test starts from the same six rows, purged and reseeded.
        AppTestSupport.seedServers();
    }

    @Test
    public void mainScreenListsServersByTheDefaultQuery() throws Exception {
        YmmSvmcpeActivityMain main = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);

        // "private" and versions above "1.11.0" (as text: 1.11.1) are left out; newest version first.
        assertEquals(Arrays.asList(
                "1.10.0 | Canada | 74/400 | Online(98%) | kidzzone.ca:19132 | Tags: Adventure, Lobby | Add",
                "1.1.5 | Vietnam | 0/60 | Offline(61%) | play.saigoncraft.vn:19132 | Tags: Survival | Add",
                "Pinoy Life Crime | 1.0.1 | Philippines | 15/40 | Online(97%) | LifeCrime.leet.cc:14762 | Tags: Economy, Prison | Add",
                "1.0.0 | United States of America | 196/500 | Online(99%) | sw.cosmicpe.me:19132 | Tags: Factions, PvP | Add"),
                AppTestSupport.rows(list));
        // The first dialog shown is the progress dialog, already hidden once awaitLoaded returns.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Loading...", shadowOf(progress).getMessage().toString());
        assertTrue(!progress.isShowing());
        // Under the test host, the ad view is a TextView reading "Ad".
        assertEquals("Ad", ((android.widget.TextView) main.findViewById(R.id.ad_view)).getText());
    }

    @Test
    public void mainScreenLimitsVersionAndUptimeByNumberNotText() throws Exception {
        // As text, "1.2.0" sorts above "1.11.0" ('2' > '1') and "100%" sorts below "9%" ('1' <
        // '9'). As numbers, 1.2.0 is within the version limit and 100 clears the uptime limit,
        // while 9 does not.
        HelperDBLoader.loadFromJson(new com.google.gson.Gson().fromJson("{\"results\":["
                + "{\"name\":\"Always Up\",\"version\":\"1.2.0\",\"uptime\":\"100%\","
                + "\"address\":\"up.example:19132\",\"online\":true,\"tags\":[],"
                + "\"country\":\"Canada\",\"image\":\"\",\"players\":\"1/10\"},"
                + "{\"name\":\"Nearly Dead\",\"version\":\"1.0.0\",\"uptime\":\"9%\","
                + "\"address\":\"dead.example:19132\",\"online\":true,\"tags\":[],"
                + "\"country\":\"Canada\",\"image\":\"\",\"players\":\"1/10\"}]}",
                HelperDBLoader.JsonServerStream.class));
        // The six seeded rows plus these two give eight.
        AppTestSupport.awaitServers(8);

        YmmSvmcpeActivityMain main = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        String rows = String.join("\n", AppTestSupport.rows(list));
        assertTrue(rows, rows.contains("up.example:19132"));
        assertFalse(rows, rows.contains("dead.example:19132"));
        // emb.mcpe.me runs 1.11.1, which is above 1.11.0, so it stays out.
        assertFalse(rows, rows.contains("emb.mcpe.me:19132"));
    }

    @Test
    public void nextPageRowCountsLoadedRowsAndLoadsMore() throws Exception {
        StringBuilder json = new StringBuilder("{\"results\":[");
        // 26 fillers plus the six seeded rows make 32 rows in the class.
        for (int i = 0; i < 26; i++) {
            json.append(i == 0 ? "" : ",").append("{\"name\":\"Filler ").append(i)
                    .append("\",\"version\":\"1.0.0\",\"address\":\"filler").append(i)
                    .append(".example:19132\",\"online\":true,\"uptime\":\"90%\",\"tags\":[],"
                    + "\"country\":\"Canada\",\"image\":\"\",\"players\":\"1/10\"}");
        }
        HelperDBLoader.loadFromJson(new com.google.gson.Gson().fromJson(json + "]}",
                HelperDBLoader.JsonServerStream.class));
        AppTestSupport.awaitServers(32);

        YmmSvmcpeActivityMain main = Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup().get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        List<String> rows = AppTestSupport.rows(list);
        assertEquals(26, rows.size());
        // A page holds 25 rows, and position 25 is the extra row that counts them.
        assertEquals("Loaded 25 rows. Get more!", rows.get(25));

        list.getAdapter().getView(25, null, list).performClick();
        AppTestSupport.awaitLoaded(list);
        // Thirty rows: the 26 fillers plus the four seeded rows the default query keeps. All of
        // them now fit, so no "get more" row remains.
        assertEquals(30, list.getAdapter().getCount());
    }

    @Test
    public void filterFromTheMenuListsOnlyTheChosenCountryAndVersion() throws Exception {
        ActivityController<YmmSvmcpeActivityMain> controller =
                Robolectric.buildActivity(YmmSvmcpeActivityMain.class).setup();
        YmmSvmcpeActivityMain main = controller.get();
        ListView list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);

        shadowOf(main).clickMenuItem(R.id.action_filter);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(YmmSvmcpeBase.ACTIVITY_CODE_FILTER, started.requestCode);
        YmmSvmcpeActivityFilter filter =
                Robolectric.buildActivity(YmmSvmcpeActivityFilter.class, started.intent).setup().get();
        ((Spinner) filter.findViewById(R.id.spinnerCountry)).setSelection(
                Arrays.asList(YmmSvmcpeCountryList.DB_COUNTRIES).indexOf("Germany") + 1);
        ((Spinner) filter.findViewById(R.id.spinnerVersion)).setSelection(
                Arrays.asList(YmmSvmcpeVersionList.DB_VERSIONS).indexOf("1.11.1") + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FilterActivityTest.clickApply(filter);

        // Robolectric does not deliver results between separately built activities, so the
        // filter's result code and intent are passed in here.
        shadowOf(main).receiveResult(started.intent, shadowOf(filter).getResultCode(),
                shadowOf(filter).getResultIntent());
        list = main.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        assertEquals(Arrays.asList(
                "1.11.1 | Germany | 16/200 | Online(96%) | emb.mcpe.me:19132 | Tags: Creative, Skywars | Add"),
                AppTestSupport.rows(list));
    }

    @Test
    public void searchListsNamesContainingTheQueryAndANewSearchReplacesIt() throws Exception {
        ActivityController<YmmSvmcpeActivitySearch> controller = Robolectric.buildActivity(
                YmmSvmcpeActivitySearch.class, search("Pinoy")).setup();
        YmmSvmcpeActivitySearch activity = controller.get();
        ListView list = activity.findViewById(R.id.serverListView);
        AppTestSupport.awaitLoaded(list);
        // The title shows the query in lower case.
        assertEquals("Result for: 'pinoy'", activity.getTitle().toString());
        assertEquals(1, AppTestSupport.rows(list).size());
        assertTrue(AppTestSupport.rows(list).get(0).startsWith("Pinoy Life Crime | "));

        // Delivers a second ACTION_SEARCH to the same activity; its list is replaced, not appended
        // to.
        controller.newIntent(search("Network"));
        AppTestSupport.awaitLoaded(list);
        assertEquals("Result for: 'network'", activity.getTitle().toString());
        List<String> rows = AppTestSupport.rows(list);
        // Two seeded names contain "Network": KidzZone Network and EMB-Network.
        assertEquals(2, rows.size());
        assertTrue(String.join("\n", rows).contains("kidzzone.ca:19132"));
        assertTrue(String.join("\n", rows).contains("emb.mcpe.me:19132"));
    }

    private static Intent search(String query) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
    }
}
