/* Stand-in for the adcrops SDK, which can't be had here: it only logs what it is asked and
 * remembers that initialize ran. */
package net.adcrops.sdk;

import android.content.Context;
import android.util.Log;

import net.adcrops.sdk.exception.AdcSecurityException;

public class AdcController {
	private static final String TAG = "AdcController";
	private static boolean initialized = false;

	public static void initialize(Context context) throws AdcSecurityException {
		Log.d(TAG, "initialize(" + context + ")");
		initialized = true;
	}

	public static boolean isInstance() {
		Log.d(TAG, "isInstance()");
		return initialized;
	}
}
