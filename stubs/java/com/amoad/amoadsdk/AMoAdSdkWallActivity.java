/* Stand-in for the AMoAd SDK, which can't be had here: the wall is an empty activity that only
 * logs its start. */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AMoAdSdkWallActivity extends Activity {
	private static final String TAG = "AMoAdSdkWallActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate(" + savedInstanceState + ")");
	}
}
