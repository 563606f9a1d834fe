/* Stand-in for the AID (live_aid) SDK, which can't be had here: it only logs what it is asked. */
package jp.live_aid.aid;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private static final String TAG = "AdController";

	public enum CreativeStyle { POPUP_IMAGE }

	public enum DialogType { ON_EXIT, ON_DEMAND }

	public AdController(String mediaCode, Activity activity) {
		Log.d(TAG, "AdController(" + mediaCode + ", " + activity + ")");
	}

	public void setCreativeStyle(CreativeStyle style) {
		Log.d(TAG, "setCreativeStyle(" + style + ")");
	}

	public void startPreloading() {
		Log.d(TAG, "startPreloading()");
	}

	public void stopPreloading() {
		Log.d(TAG, "stopPreloading()");
	}

	public void showDialog(DialogType type) {
		Log.d(TAG, "showDialog(" + type + ")");
	}
}
