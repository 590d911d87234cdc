/*
 * Shows the server list and opens the filter and search screens from its menu. When a network is
 * up, onCreate builds the list display, sets up the ad view and starts reading the game's external
 * server file. The filter screen is started for a result, and whatever it returns is passed to the
 * list display to show again. The list view calls back through the Subscriber methods while a
 * query runs, and both callbacks drive the one progress dialog.
 */
package cc.dojo.serverlistformcpe;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cc.dojo.serverlistformcpe.schemes.AppSchemeAdView;
import cc.dojo.serverlistformcpe.schemes.AppSchemeLoadMcpeListToParseDbServer;
import cc.dojo.serverlistformcpe.schemes.AppSchemeProgressDialog;
import cc.dojo.serverlistformcpe.schemes.DomainSchemeShowServerList;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.app.svmcpe.views.YmmSvmcpeServerListView;

/**
 * Main screen: the server list, with the filter and search screens in its menu.
 */
public class YmmSvmcpeActivityMain extends YmmSvmcpeActivityBase
		implements YmmSvmcpeServerListView.Subscriber {

	// Made before setContentView: the list starts loading while the layout inflates.
	private final AppSchemeProgressDialog progressDialog = new AppSchemeProgressDialog(this);
	private DomainSchemeShowServerList showServerList;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// check connectivity
		if (connected()) {
			// Set only when connected() holds, and onActivityResult reads it later, so a filter
			// result arriving after an offline start finds this field unset.
			showServerList = new DomainSchemeShowServerList(this);
			new AppSchemeAdView(this, findViewById(R.id.ad_view)).onCreateSetupAdView();
			// Reads the game's external_servers.txt in the background; each distinct line is
			// logged, and a missing file shows a toast.
			new AppSchemeLoadMcpeListToParseDbServer(this).loaderLoadFromServerFiles();
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The filter screen finishes with ACTIVITY_CODE_FILTER as its result code, which is what
		// onActivityResult checks.
		if (menuItem.getItemId() == R.id.action_filter) {
			startActivityForResult(new Intent(this, YmmSvmcpeActivityFilter.class),
					YmmSvmcpeBase.ACTIVITY_CODE_FILTER);
			return true;
		}
		if (menuItem.getItemId() == R.id.action_search) {
			return onSearchRequested();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code, not the request code, marks a filter result; data carries the chosen
		// country and version along with their spinner positions.
		if (resultCode == YmmSvmcpeBase.ACTIVITY_CODE_FILTER) {
			showServerList.show(data);
		}
	}

	/**
	 * Called by the list view while its query loads; the same dialog shows "Loading..." and is
	 * hidden again once rows arrive.
	 */
	@Override public void showProgressDialog() {
		progressDialog.showProgressDialog();
	}

	@Override public void dismissProgressDialog() {
		progressDialog.dismissProgressDialog();
	}
}
