/* Stand-in for the AdStir SDK, which can't be had here: it only logs what it is asked. */
package com.ad_stir;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class AdstirView extends RelativeLayout {
	private static final String TAG = "AdstirView";

	public AdstirView(Context context, String mediaCode, int spot) {
		super(context);
		Log.d(TAG, "AdstirView(" + mediaCode + ", " + spot + ")");
	}

	@Override
	public void setGravity(int gravity) {
		Log.d(TAG, "setGravity(" + gravity + ")");
		super.setGravity(gravity);
	}
}
