/* Stand-in for the PopAd SDK, which can't be had here: it only logs what it is asked. */
package jp.inc.nagisa.popad;

import android.app.Activity;
import android.util.Log;

public class PopAd {
	private static final String TAG = "PopAd";

	public static void init(Activity activity, String mediaId) {
		Log.d(TAG, "init(" + activity + ", " + mediaId + ")");
	}

	public static void load() {
		Log.d(TAG, "load()");
	}

	public static void show(Activity activity, String actionId) {
		Log.d(TAG, "show(" + activity + ", " + actionId + ")");
	}
}
