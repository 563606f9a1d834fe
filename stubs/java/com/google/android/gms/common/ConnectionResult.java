/* Stand-in for Google Play services' ConnectionResult: the GoogleApiClient stand-in never fails,
 * so it makes none. */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

	public boolean hasResolution() {
		// Always false in this stub, while Play services' answers true when a resolution exists.
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
	}
}
