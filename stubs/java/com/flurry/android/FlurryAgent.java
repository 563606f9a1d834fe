/* Stand-in for the Flurry SDK, which can't be had here: it only logs what it is asked. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession(" + context + ", " + apiKey + ")");
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession(" + context + ")");
	}

	public static void logEvent(String event) {
		Log.d(TAG, "logEvent(" + event + ")");
	}
}
