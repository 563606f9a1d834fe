/* Stand-in for the adcrops SDK, which can't be had here: it only logs what it is asked. */
package net.adcrops.sdk.config;

import android.util.Log;

public class AdcConfig {
	private static final String TAG = "AdcConfig";

	public AdcConfig() {
		Log.d(TAG, "AdcConfig()");
	}
}
