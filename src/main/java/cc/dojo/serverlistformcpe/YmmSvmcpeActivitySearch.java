/*
 * Shows the server list filtered by a search query. handleSearchIntent handles ACTION_SEARCH
 * intents both from the launching intent and from intents delivered later through onNewIntent. For
 * each one it swaps in the adapter that the list view's search filter builds from the query. The
 * list view must be looked up before any intent is handled.
 */
package cc.dojo.serverlistformcpe;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import io.ymm.app.svmcpe.YmmSvmcpeServerListAdaptor;
import io.ymm.app.svmcpe.ads.YmmSvmcpeAdsMgr;
import io.ymm.app.svmcpe.views.YmmSvmcpeServerListView;

public class YmmSvmcpeActivitySearch extends YmmSvmcpeActivityBase {

    private static final String TAG = YmmSvmcpeActivitySearch.class.getSimpleName();

    private ListView serverList;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // check connectivity
        if (connected()) {

            onCreateSetupServerList();

            // get and process search query here
            handleSearchIntent(getIntent());

            onCreateSetupAdView();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the intent passed in rather than getIntent(), which still returns the intent that
        // first launched the activity.
        handleSearchIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean  handled;
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    private void handleSearchIntent(Intent intent) {
        // Intents with any other action leave the title and the current adapter unchanged.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String sQuery = intent.getStringExtra(SearchManager.QUERY);
            // The lowercase form appears only in the title; the filter receives the query exactly
            // as typed.
            String sQueryLowercase = sQuery.toLowerCase();

            // show the user what is being searched for
            setTitle("Result for: '" + sQueryLowercase + "'");

            // filter the server list by the query
            YmmSvmcpeServerListAdaptor filterAdapter = ((YmmSvmcpeServerListView) serverList)
                    .createSearchFilterAdapter(this, sQuery);
            // Each new search replaces the adapter instead of narrowing the previous result.
            serverList.setAdapter(filterAdapter);
        }
    }

    // Setup list layout
    public void onCreateSetupServerList() {
        // The layout view must be a YmmSvmcpeServerListView, since handleSearchIntent casts it to
        // that type to build the filter adapter.
        serverList = (YmmSvmcpeServerListView) findViewById(R.id.serverListView);
    }

    public void onCreateSetupAdView() {
        YmmSvmcpeAdsMgr.showAd(this, mAdView);
    }
}
