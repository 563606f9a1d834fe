/*
 * Forwards the host Activity's lifecycle callbacks to the banner, scene and splash managers and to
 * the provider helpers, each callback reaching only the helpers it names. doOnCreate builds the
 * layouts and helper state that the later callbacks and SceneManager.setWindowSize work on. The
 * other methods are meant to be called from the matching Activity methods.
 */
package com.ellemex.Advertising;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.ellemex.Advertising.Providers.AMoAdHelper;
import com.ellemex.Advertising.Providers.AdCropsHelper;
import com.ellemex.Advertising.Providers.FelloHelper;
import com.ellemex.Advertising.Providers.FlurryHelper;
import com.ellemex.Advertising.Providers.HouseAdHelper;
import com.ellemex.Advertising.Providers.IMobileHelper;
import com.ellemex.Advertising.Providers.LiveAidHelper;
import com.ellemex.Advertising.Providers.NendHelper;
import com.ellemex.Advertising.Providers.PopAdHelper;
import com.ellemex.Advertising.Providers.TapJoyHelper;

/**
 * <ul>
 * <li>Advertising Manager</li>
 * </ul>
 *
 */
public class AdvertisingManager {
	
	private static String TAG = "GoodiaAdvertising";
	
	public static void doOnCreate(Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "doOnCreate()");
		// BannerManager adds its layout to mainLayout before SceneManager adds its own. A
		// FrameLayout draws later children on top, so the scene ads sit over the bottom banner.
		BannerManager.doOncreate(activity, mainLayout);
		SceneManager.doOnCreate(activity, mainLayout);
		SplashAdManager.doOnCreate(activity);
		PopAdHelper.doOnCreate(activity);
		AMoAdHelper.doOnCreate(activity);
		HouseAdHelper.doOnCreate(activity);
		FelloHelper.doOnCreate(activity);
		IMobileHelper.doOnCreate(activity);

		NendHelper.doOnCreate(activity);
		TapJoyHelper.doOnCreate(activity);

		AdCropsHelper.doOnCreate(activity);
		LiveAidHelper.doOnCreate(activity);
	}
	public static void doOnStart(Activity activity) {
		Log.v(TAG, "doOnStart()");
		// Only FlurryHelper hears about start and stop, and it gets no create call here.
		FlurryHelper.doOnStart(activity);
	}
	public static void doOnResume(Activity activity) {
		Log.v(TAG, "doOnResume()");
		//Fello
		FelloHelper.doOnResume(activity);
		
		//imobile AD
		IMobileHelper.doOnResume();
		
		//livaid AD
		LiveAidHelper.doOnResume();
		
	}
	public static void doOnPause(Activity activity) {
		Log.v(TAG, "doOnPause()");
		BannerManager.doOnPause(activity);
		
		//imobile AD
		IMobileHelper.doOnPause();
		
		//livaid AD
		LiveAidHelper.doOnPause();
	}
	public static void doOnStop(Activity activity) {
		Log.v(TAG, "doOnStop()");
		FlurryHelper.doOnStop(activity);
	}
	public static void doOnDestroy(Activity activity) {
		Log.v(TAG, "doOnDestroy()");
		BannerManager.doOnDestroy(activity);
		
		//imobile AD
		IMobileHelper.doOnDestroy();
	}
	/**
	 * Logs only; nothing is forwarded on restart.
	 */
	public static void doOnRestart(Activity activity) {
		Log.v(TAG, "doOnRestart()");
	}
	public static void doOnBackPressed(Activity activity) {
		Log.v(TAG, "doOnBackPressed()");
		// Back press shows the exit splash ad when CheckSplSpfJson supplies a splash type.
		SplashAdManager.doOnBackPressed(activity);
	}
}
