/*
 * Checks network connectivity during creation and stores the result in a flag that subclasses read
 * through connected() after calling super.onCreate. With no active connected network the flag
 * stays false and an alert dialog is shown, and closing that dialog by any route finishes the
 * activity.
 */
package cc.dojo.serverlistformcpe;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity that checks network connectivity on creation.
 */
public abstract class YmmSvmcpeActivityBase extends AppCompatActivity {

	@SuppressWarnings("FieldCanBeLocal")
	private final String TAG = YmmSvmcpeActivityBase.class.getSimpleName();
	/**
	 * Starts false and is only ever set to true by the shown code, so a failed check leaves it
	 * false for the life of the activity.
	 */
	private boolean connected = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs inside super.onCreate, so subclasses that call super first see the flag already set
		// when they reach their own connected() test.
		onCreateCheckConnectivity();
	}

	/**
	 * With no connected network, the dialog is shown and the screen finishes when it is dismissed.
	 * This is why subclasses test connected() before any setup.
	 */
	public void onCreateCheckConnectivity() {

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo returns null when no network is active, which the null test treats
		// the same as a network that is not connected.
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			connected(true);
		} else {

			showAlertDialogConnectivityFailed();
		}
	}

	private void showAlertDialogConnectivityFailed() {

		AlertDialog.Builder builder 					= new AlertDialog.Builder(this);

		String notifyMessage = "To continue using this app, connect to a Wi-Fi or mobile network.";
		builder.setMessage(notifyMessage)

				.setNegativeButton("Settings", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						YmmSvmcpeActivityBase.this.startActivity(
								new Intent(android.provider.Settings.ACTION_SETTINGS));
					}
				})

				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					// Does nothing itself; the press dismisses the dialog and the dismiss listener
					// below does the closing.
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				})

				// force close once the dialog is gone
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});

		AlertDialog alert = builder.create();

		alert.show();
	}

	public boolean connected() {
		return connected;
	}

	public void connected(boolean iC) {

		connected = iC;

	}
}
