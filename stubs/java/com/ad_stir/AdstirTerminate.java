/* Stand-in for the AdStir SDK, which can't be had here: it only logs what it is asked. */
package com.ad_stir;

import android.app.Activity;
import android.util.Log;

public class AdstirTerminate {
	private static final String TAG = "AdstirTerminate";

	public static void init(Activity activity) {
		Log.d(TAG, "init(" + activity + ")");
	}
}
