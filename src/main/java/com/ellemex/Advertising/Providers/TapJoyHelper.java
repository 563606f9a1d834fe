/*
 * On each doOnCreate, connects Tapjoy with the application context rather than the activity, using
 * the key from the TapJoy_SDKKey string resource.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ellemex.CatRail.R;
import com.tapjoy.Tapjoy;

public class TapJoyHelper {
	private static final String TAG = "TapJoyHelper";

	public static void doOnCreate(Activity act) {
		Log.v(TAG, "doOnCreate()");
		Tapjoy.connect(act.getApplicationContext(), act.getResources().getString(R.string.TapJoy_SDKKey));
	}
}
