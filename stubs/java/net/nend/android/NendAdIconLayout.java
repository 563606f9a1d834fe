/* Stand-in for the nend SDK, which can't be had here: it only logs what it is asked. */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class NendAdIconLayout extends LinearLayout {
	private static final String TAG = "NendAdIconLayout";

	public NendAdIconLayout(Context context, int spotId, String apiKey, int iconCount) {
		super(context);
		Log.d(TAG, "NendAdIconLayout(" + spotId + ", " + apiKey + ", " + iconCount + ")");
	}

	public void setTitleColor(int color) {
		Log.d(TAG, "setTitleColor(" + color + ")");
	}

	public void setTitleVisible(boolean visible) {
		Log.d(TAG, "setTitleVisible(" + visible + ")");
	}

	public void loadAd() {
		Log.d(TAG, "loadAd()");
	}
}
