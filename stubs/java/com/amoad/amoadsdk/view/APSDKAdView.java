/* Stand-in for the AMoAd SDK, which can't be had here: it only logs what it is asked. */
package com.amoad.amoadsdk.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

public class APSDKAdView extends View {
	private static final String TAG = "APSDKAdView";

	public APSDKAdView(Context context, String appKey, int iconCount, HashMap<String, String> param) {
		super(context);
		Log.d(TAG, "APSDKAdView(" + appKey + ", " + iconCount + ", " + param + ")");
	}
}
