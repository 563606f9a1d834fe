package com.ellemex.Social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ellemex.CatRail.R;

public class RateApp {

	private static final String TAG = "RateApp";

	/**
	 * 評価ダイアログ. Shown on the UI thread, since the game's native code calls it from its own.
	 */
	public static void showRateDialog(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Log.v(TAG, "showRateDialog()");
				AlertDialog.Builder adb = new AlertDialog.Builder(activity);
				adb.setTitle(R.string.rate_app_title);
				adb.setMessage(R.string.rate_app_message);
				adb.setPositiveButton(R.string.rate_app_rate, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						rate(activity);
					}
				});
				// No listener, so "later" only dismisses the dialog.
				adb.setNegativeButton(R.string.rate_app_later, null);
				adb.create().show();
			}
		});
	}

	/**
	 * ストアページ
	 */
	public static void rate(final Activity activity) {
		// The market: scheme needs a store app. If nothing handles it, startActivity throws
		// ActivityNotFoundException.
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(i);
	}
}
