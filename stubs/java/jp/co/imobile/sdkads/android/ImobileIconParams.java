/* Stand-in for the i-mobile SDK, which can't be had here: it only logs what it is asked. */
package jp.co.imobile.sdkads.android;

import android.util.Log;

public class ImobileIconParams {
	private static final String TAG = "ImobileIconParams";

	public void setIconNumber(int number) {
		Log.d(TAG, "setIconNumber(" + number + ")");
	}

	public void setIconSize(int size) {
		Log.d(TAG, "setIconSize(" + size + ")");
	}

	public void setIconTitleEnable(boolean enable) {
		Log.d(TAG, "setIconTitleEnable(" + enable + ")");
	}

	public void setIconTitleFontColor(String color) {
		Log.d(TAG, "setIconTitleFontColor(" + color + ")");
	}
}
