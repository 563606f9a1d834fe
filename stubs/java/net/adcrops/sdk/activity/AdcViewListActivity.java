/* Stand-in for the adcrops SDK, which can't be had here: the ad list is an empty activity that
 * only logs its start. */
package net.adcrops.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AdcViewListActivity extends Activity {
	private static final String TAG = "AdcViewListActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate(" + savedInstanceState + ")");
	}
}
