/* Stand-in for the nend SDK, which can't be had here: it only logs what it is asked. */
package net.nend.android;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class NendAdView extends View {
	private static final String TAG = "NendAdView";

	public NendAdView(Context context, int spotId, String apiKey) {
		super(context);
		Log.d(TAG, "NendAdView(" + spotId + ", " + apiKey + ")");
	}

	public void loadAd() {
		Log.d(TAG, "loadAd()");
	}
}
