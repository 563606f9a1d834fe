/* Stand-in for the i-mobile SDK, which can't be had here: it only logs what it is asked, except
 * that showAdForce reports the close to its listener at once, as a user closing the ad would. */
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class ImobileSdkAd {
	private static final String TAG = "ImobileSdkAd";

	public static void registerSpotFullScreen(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotFullScreen(" + activity + ", " + publisherId + ", " + mediaId + ", " + spotId + ")");
	}

	public static void registerSpotInline(Activity activity, String publisherId, String mediaId, String spotId) {
		Log.d(TAG, "registerSpotInline(" + activity + ", " + publisherId + ", " + mediaId + ", " + spotId + ")");
	}

	public static void start(String spotId) {
		Log.d(TAG, "start(" + spotId + ")");
	}

	public static void startAll() {
		Log.d(TAG, "startAll()");
	}

	public static void stopAll() {
		Log.d(TAG, "stopAll()");
	}

	public static void activityDestory() {
		Log.d(TAG, "activityDestory()");
	}

	/**
	 * The listener is dropped here, so no callback ever reaches it, unlike the real SDK.
	 */
	public static void setImobileSdkAdListener(String spotId, ImobileSdkAdListener listener) {
		Log.d(TAG, "setImobileSdkAdListener(" + spotId + ", " + listener + ")");
	}

	public static boolean isShowAd(String spotId) {
		Log.d(TAG, "isShowAd(" + spotId + ")");
		// Always false, so callers never see a spot as ready, unlike the real SDK.
		return false;
	}

	public static void showAd(Activity activity, String spotId) {
		Log.d(TAG, "showAd(" + activity + ", " + spotId + ")");
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout) {
		Log.d(TAG, "showAd(" + activity + ", " + spotId + ", " + layout + ")");
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout, ImobileIconParams params) {
		Log.d(TAG, "showAd(" + activity + ", " + spotId + ", " + layout + ", " + params + ")");
	}

	public static void showAdForce(Activity activity, String spotId, ImobileSdkAdListener listener) {
		Log.d(TAG, "showAdForce(" + activity + ", " + spotId + ", " + listener + ")");
		listener.onAdCloseCompleted();
	}
}
