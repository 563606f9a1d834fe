/* Stand-in for the Tapjoy SDK, which can't be had here: it only logs what it is asked. */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class Tapjoy {
	private static final String TAG = "Tapjoy";

	public static void connect(Context context, String sdkKey) {
		Log.d(TAG, "connect(" + context + ", " + sdkKey + ")");
	}
}
