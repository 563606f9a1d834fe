/* Stand-in for the nend SDK, which can't be had here: it only logs what it is asked, except that
 * showFinishAd finishes the activity, as a user choosing to quit would. */
package net.nend.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class NendAdInterstitial {
	private static final String TAG = "NendAdInterstitial";

	public static void loadAd(Context context, String apiKey, int spotId) {
		Log.d(TAG, "loadAd(" + apiKey + ", " + spotId + ")");
	}

	public static void showAd(Activity activity) {
		Log.d(TAG, "showAd(" + activity + ")");
	}

	public static void showFinishAd(Activity activity) {
		Log.d(TAG, "showFinishAd(" + activity + ")");
		activity.finish();
	}
}
