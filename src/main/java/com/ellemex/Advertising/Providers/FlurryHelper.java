/*
 * Static wrappers around the Flurry analytics agent. doOnStart opens a session keyed by the
 * Flurry_APIKey string resource, and doOnStop ends it; events are logged by name in between.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ellemex.CatRail.R;
import com.flurry.android.FlurryAgent;

public class FlurryHelper {
	private static final String TAG = "FlurryHelper";

	public static void doOnStart(Activity act) {
		Log.v(TAG, "doOnStart()");
		FlurryAgent.onStartSession(act, act.getResources().getString(R.string.Flurry_APIKey));
	}

	public static void doOnStop(Activity act) {
		Log.v(TAG, "doOnStop()");
		FlurryAgent.onEndSession(act);
	}

	/**
	 * The count becomes part of the event name, so 12 logs the event GAME_COUNT:12.
	 */
	public static void reportFlurryWithGameCount(int gameCount) {
		FlurryAgent.logEvent("GAME_COUNT:" + gameCount);
	}

	public static void reportFlurryWithEvent(String event) {
		FlurryAgent.logEvent(event);
	}
}
