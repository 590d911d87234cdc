/*
 * Lets the user pick a country and a version filter from two spinners, each built from a static
 * list with a "Show All" entry placed first at position 0. Item-selected listeners copy the chosen
 * position and text into fields, and applyFilter sends those four values back to the caller and
 * finishes. The spinners are filled only when the base class found a connected network.
 */
package cc.dojo.serverlistformcpe;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdView;

import io.ymm.app.svmcpe.YmmSvmcpeBase;
import io.ymm.app.svmcpe.YmmSvmcpeCountryList;
import io.ymm.app.svmcpe.YmmSvmcpeVersionList;
import io.ymm.app.svmcpe.ads.YmmSvmcpeAdsMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a country and a version filter from two spinners and returns the
 * selection to the calling activity.
 */
public class YmmSvmcpeActivityFilter extends
		YmmSvmcpeActivityBase {
	private Spinner spinnerCountry;
	private Spinner spinnerVersion;
	private ArrayAdapter<String> countryDropdownAdapter;
	private List<String> listCountry;
	/**
	 * Index into listCountry, so 0 means all countries and any other value i means DB_COUNTRIES[i
	 * - 1]; it stays at the int default 0 until the listener reports a selection.
	 */
	private int countryPos;
	/**
	 * Holds null until the country listener fires, so the caller can receive a null name.
	 */
	private String countryName;
	private ArrayAdapter<String> versionDropdownAdapter;
	private List<String> listVersion;
	private String versionName;
	private int versionPos;
	private AdView mAdView;

	@Override protected void     onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);

		spinnerCountry = findViewById(R.id.spinnerCountry);
		spinnerVersion = findViewById(R.id.spinnerVersion);

		// check connectivity
		if (connected()) {

			setupCountryList(); // spinner list country
			setupVersionList(); // spinner list version

			onCreateSetupAdView();
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_filter, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {

		boolean handled;
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(menuItem);
		}
		return handled;
	}

	/**
	 * Takes a View so it can serve as a click handler; example: choosing the third country entry
	 * returns countryPos 2 and countryName DB_COUNTRIES[1].
	 */
	public void     applyFilter(View v) {

		Intent intentBackToMain = new Intent();
		intentBackToMain.putExtra("country", countryName);
		intentBackToMain.putExtra("version", versionName);
		intentBackToMain.putExtra("countryPos", countryPos );
		intentBackToMain.putExtra("versionPos", versionPos );
		// The result code passed is ACTIVITY_CODE_FILTER rather than RESULT_OK, so the calling
		// activity must compare resultCode against that constant.
		setResult(YmmSvmcpeBase.ACTIVITY_CODE_FILTER, intentBackToMain);
		finish();
	}


	protected void setupVersionList() {

		listVersion = new ArrayList<>();
		// Because this entry takes index 0, every version in DB_VERSIONS sits one position later
		// in the spinner.
		listVersion.add("Show All Versions");
		for (int i = 0; i < YmmSvmcpeVersionList.DB_VERSIONS.length; i++) {
			listVersion.add(YmmSvmcpeVersionList.DB_VERSIONS[i]);
		}

		// adapter
		versionDropdownAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, listVersion);

		// drop down view resource
		versionDropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

		// setup spinner version with adapter
		spinnerVersion.setAdapter(versionDropdownAdapter);

		// setup spinner OnItemSelectedListener
		spinnerVersion.setOnItemSelectedListener(
				createVersionSelectListener());

		// Starts on the "Show All Versions" entry, which matches the default versionPos of 0.
		spinnerVersion.setSelection(0);
	}

	protected AdapterView.OnItemSelectedListener createVersionSelectListener() {

		return new AdapterView.OnItemSelectedListener() {

			@Override public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				versionPos = pos;
				// pos indexes listVersion directly because that same list backs the adapter, so
				// the two must not diverge.
				versionName = listVersion.get(pos);
			}
			// Leaves the last recorded position and name unchanged.
			@Override public void onNothingSelected(AdapterView<?> arg0) { }
		};
	}

	protected void setupCountryList() {

		listCountry = new ArrayList<>();
		listCountry.add("Show All Countries");
		for(int i = 0; i < YmmSvmcpeCountryList.DB_COUNTRIES.length; i++) {
			listCountry.add(YmmSvmcpeCountryList.DB_COUNTRIES[i]);
		}

		// adapter
		countryDropdownAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, listCountry);

		// drop down view resource
		countryDropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

		// setup spinner country with adapter
		spinnerCountry.setAdapter(countryDropdownAdapter);

		// setup spinner OnItemSelectedListener
		spinnerCountry.setOnItemSelectedListener(
				createCountrySelectListener());

		// Starts on the "Show All Countries" entry, which matches the default countryPos of 0.
		spinnerCountry.setSelection(0);
	}

	protected AdapterView.OnItemSelectedListener createCountrySelectListener() {

		return new AdapterView.OnItemSelectedListener() {

			@Override public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

				countryPos = pos;
				countryName = listCountry.get(pos);
			}
			@Override public void onNothingSelected(AdapterView<?> arg0) { }
		};
	}

	public void onCreateSetupAdView() {
		YmmSvmcpeAdsMgr.showAd(this, mAdView);
	}



}
