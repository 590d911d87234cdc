package cc.dojo.serverlistformcpe;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.ymm.app.svmcpe.ads.YmmSvmcpeAdsMgr;
import io.ymm.app.svmcpe.mcpe.YmmSvmcpeMcpeMgr;
import io.ymm.ymmandroidutils.a.mgrs.YmmAndroidPackageMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.Normalizer;

import static io.ymm.app.svmcpe.YmmSvmcpeBase.COLONCHARSTRING;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.DOTCHARSTRING;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.EMPTYSTRING;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.MARKET_ID_URI_ADDRESS;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.MOJANG_SERVER_PACKAGE_PATH;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.SDCARD_GAME_TEXT_PATH;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.SINGLEQUOTECHARSTRING;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.SPACESTRING;
import static io.ymm.app.svmcpe.YmmSvmcpeBase.ZERONUMBERSTRING;

/**
 * Adds the server passed in the intent to the MCPE server list file on external storage.
 */
@SuppressWarnings({"unused", "ResultOfMethodCallIgnored"})
public class YmmSvmcpeActivityAddToMcpe extends
		YmmSvmcpeActivityBase
{
	private String aBuffer;
	private AdView mAdView;

	// Writes the server list file only when write permission is already held. Otherwise a
	// permission request goes out and the write runs later from onRequestPermissionsResult. The ad
	// request below runs whatever connected() returned.
	@Override protected void     onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_mcpe);

		// check connectivity
		if (connected()) {

			if(checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				onCreateHandleCheckLoadServerListFile();
			}
			onCreateSetupAdView();
		}

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView = findViewById(R.id.ad_view);
		mAdView.loadAd(adRequest);

	}

	// Starts the package named by MOJANG_SERVER_PACKAGE_PATH. If the package manager gives no
	// launch intent, opens its market page instead. If neither intent resolves, the exception
	// message is shown as a toast.
	public void     launchMCPE(View v) {
		String packageName = MOJANG_SERVER_PACKAGE_PATH;

		try {
			Intent mcIntent = getPackageManager().
					getLaunchIntentForPackage(packageName);

			if(mcIntent == null) {

				// bring to market for download
				mcIntent = new Intent(Intent.ACTION_VIEW);
				mcIntent.setData(Uri.parse(MARKET_ID_URI_ADDRESS + packageName));

			}
			mcIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mcIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getBaseContext(),
							e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_mcpe, menu);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {

		boolean handled;
		// The toolbar home button closes this screen; other items go to the superclass.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(menuItem);
		}
		return handled;
	}


	// Request code sent by checkPermissions and matched in onRequestPermissionsResult.
	public static final int REQUEST_WRITE_PERMISSIONS = 0x0;


	// Reads the server list file, renumbers its entries from 1, appends the server from the intent
	// with the next number and writes the whole list back. Example: a file with two rows is
	// written as rows 1 and 2, then "3:<name>:<addr>".
	public void     onCreateHandleCheckLoadServerListFile() {

		// add home button into toolbar
		getSupportActionBar()
				.setDisplayHomeAsUpEnabled(true);

		// [I] Initialize Package Manager first for launching MCPE application
		YmmAndroidPackageMgr.init(this);

		// [II] Initialize MCPE Manager for installing and MCPE installation status
		YmmSvmcpeMcpeMgr.init(this);
		YmmSvmcpeMcpeMgr.isMcpeInstalled();

		// server name and address sent by the server list
		Intent intent     = getIntent();
		String svName     = intent.getStringExtra("svName");
		String svAddr    = intent.getStringExtra("svAddr");

		// decompose svName so diacritical signs become separate marks
		svName = Normalizer.normalize(svName, Normalizer.Form.NFD);

		// clean svName of diacritical signs and colon
		svName = svName.replaceAll("\\p{M}", EMPTYSTRING);
		// Colon is the field separator in the file, so a colon kept in the name would shift the
		// fields on the next read.
		svName = svName.replace(":", EMPTYSTRING);

		TextView tvSvName = findViewById(R.id.addSvName);
		TextView tvResult = findViewById(R.id.textResult);
	    String absSDCard = Environment.getExternalStorageDirectory().getAbsolutePath();
	    String canSDCard = "";

		try {
			// If the canonical path cannot be resolved, canSDCard stays "" and the file path is
			// SDCARD_GAME_TEXT_PATH alone.
			canSDCard = Environment.getExternalStorageDirectory().getCanonicalPath();
		} catch (IOException ioe) {
			Log.e("ActivityAddToMcpe", "Warning: CanonicalPath io exception > " + canSDCard);
			/* no op */
		} catch (Exception e) {
			Log.e("ActivityAddToMcpe", "Warning: CanonicalPath exception > " + canSDCard);
			/* no op */
		}

	    File filesDir        = getFilesDir();
	    String filesDirPath = filesDir.getAbsolutePath();

	   String canFilDir = "";

	    File myFile  = null;

		try {

			File absMount  = new File(absSDCard + SDCARD_GAME_TEXT_PATH);
			File codMount  = new File(canSDCard + SDCARD_GAME_TEXT_PATH);
			File filMount  = new File(filesDirPath + SDCARD_GAME_TEXT_PATH);
			File contMount = new File(canFilDir + SDCARD_GAME_TEXT_PATH);

			// the server list file on the canonical sdcard path is used
			   myFile  = codMount;

			// <number>:<server-name>:<ip>:<port>
			aBuffer   = EMPTYSTRING;
			// Holds the number of the last row written, so the new entry gets the next one. With
			// no file or an empty file it stays ZERONUMBERSTRING.
			String number = ZERONUMBERSTRING;
			/* Too few fields in a line will throw an index oob exception. */
			if (myFile.exists()) {

				FileInputStream fIn              = new FileInputStream(myFile);
				BufferedReader  myReader         = new BufferedReader(
						              new InputStreamReader(fIn));

				String aDataRow				     = EMPTYSTRING;
				Integer bufCtr 			         = 1;

				// rewrite the existing entries with sequential numbers
				// a short row throws, and the reader is closed all the same
				try {
					while ((aDataRow = myReader.readLine()) != null && !aDataRow.equals("null")) {
						// Reading stops at end of file or at a row that is exactly "null". Field 0 is
						// replaced by the counter, so the old numbering is discarded, and fields after
						// index 3 are dropped.
						String[] arrServer   = aDataRow.split(COLONCHARSTRING);
						number               = bufCtr.toString();
						aBuffer              = aBuffer + number +     COLONCHARSTRING +
												 arrServer[1] + COLONCHARSTRING +
													   arrServer[2] + COLONCHARSTRING +
															arrServer[3] + "\n";
						bufCtr++;
					}
				} finally {
					myReader.close();
					fIn.close();
				}
			}

			// Example: three existing rows leave number at "3", so the new entry is numbered 4.
			Integer bufCtr    = Integer.parseInt(number);
			bufCtr++;
			number            = bufCtr.toString();

			// svAddr is written as-is and must supply both <ip> and <port>, or this row fails the
			// four-field split on the next read. No newline follows the last row.
			aBuffer           = aBuffer + number +  COLONCHARSTRING +
												  svName + COLONCHARSTRING +
										svAddr;

			// Opening the stream truncates the file, so the full list is built in aBuffer first.
			// Any failure before this line leaves the file as it was.
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
			myOutWriter.append(aBuffer);

			myOutWriter.close();
			fOut.close();

			tvResult.setText("Success!");
			tvSvName.setText(
					"Server" + SPACESTRING + 
							SINGLEQUOTECHARSTRING + svName + SINGLEQUOTECHARSTRING + SPACESTRING
							+ "successfully added to MCPE");
		} catch (Exception e) {
			// Any read, parse or write failure lands here. myFile is assigned at the top of the
			// try, before anything can throw.
			Toast.makeText(getBaseContext(), "Can't write to sdcard" + DOTCHARSTRING +
					"Please make sure" + SPACESTRING + myFile.toString() + SPACESTRING + "exists"
					+ DOTCHARSTRING,
					Toast.LENGTH_SHORT).show();
		}
	}

	// Same steps as onCreateHandleCheckLoadServerListFile, run from onRequestPermissionsResult
	// once write permission is granted.
	public void     onCreateHandleCheckLoadServerListFileWithPermission() {
		onCreateHandleCheckLoadServerListFile();
	}

	private void    showPermissionsNotice() {
	}

	// Returns true only when the permission is already held. Otherwise returns false, and the
	// outcome of any request arrives in onRequestPermissionsResult.
	public boolean  checkPermissions(String permString) {
		boolean permGranted = false;

		int permStatus = ContextCompat.checkSelfPermission(this, permString);
		if (permStatus != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, permString)) {
				showPermissionsNotice();
			} else {
				// no explanation needed.. we can request the permission
				ActivityCompat.
						requestPermissions(this, new String[]{permString}, REQUEST_WRITE_PERMISSIONS);
			}
		} else {
			permGranted = true;
		}
		return permGranted;
	}
	@Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_WRITE_PERMISSIONS:
			{
				// An empty result array means the request was cancelled; only a grant of the
				// single requested permission runs the write.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					onCreateHandleCheckLoadServerListFileWithPermission();
				}
				return;
			}
		}
	}
	public void onCreateSetupAdView() {
		YmmSvmcpeAdsMgr.showAd(this, mAdView);
	}
}
