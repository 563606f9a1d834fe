/* Stand-in for the AMoAd SDK, which can't be had here: it only logs what it is asked. */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.util.Log;

public class AMoAdSdk {
	private static final String TAG = "AMoAdSdk";

	public static void sendUUID(Activity activity) {
		Log.d(TAG, "sendUUID(" + activity + ")");
	}
}
