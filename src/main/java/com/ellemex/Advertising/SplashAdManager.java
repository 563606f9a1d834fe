/*
 * Chooses and shows splash ads for on-demand, ranking and exit moments. It picks IMobileHelper or
 * NendHelper from the type strings that CheckSplSpfJson supplies, and a null type shows nothing.
 */
package com.ellemex.Advertising;

import android.app.Activity;
import android.util.Log;

import com.ellemex.Advertising.Providers.IMobileHelper;
import com.ellemex.Advertising.Providers.NendHelper;

import java.util.Locale;

/**
 * <ul>
 * <li>Use to call splash ad when trigger by activity</li> <br/>
 * <li>Example trigger by clear stage, exit game etc</li>
 * </ul>
 *
 */
public class SplashAdManager {
	private static final String TAG = "SplashAdManager";
	/**
	 * Compared with equals, so case matters here, unlike the equalsIgnoreCase checks in
	 * SceneManager.
	 */
	private static final String NEND = "N";
	private static final String IMOBILE = "I";

	public static void doOnCreate(Activity activity) {
		CheckSplSpfJson.doOnCreate(activity);
	}

	public static void doOnBackPressed(Activity activity) {
		showExitAd(activity);
	}

	/**
	 * Show splash ad optional
	 *
	 * @param activity
	 * @param adCount
	 */
	public static void showOptionalAd(Activity activity, int adCount) {

        Log.d(TAG, "showOptionalAd:" +adCount);
        Log.d(TAG, "adSplashFrequency:" + CheckSplSpfJson.getAdSplashFrequency());

        // The frequency is stored as text, and a non-numeric value makes parseInt throw
        // NumberFormatException.
        int frequencyCount = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());

            int modCount;
            // A frequency of zero falls back to every third call, which also avoids modulo by
            // zero. With frequency 4, adCount 8 gives 0 and shows an ad, while adCount 9 gives 1
            // and shows none.
            if(frequencyCount == 0){
                modCount = adCount % 3;
            } else {
                modCount = adCount % frequencyCount;
            }

            if (modCount == 0) {
                String type = CheckSplSpfJson.getSplashType();
                if (type != null) {
                    // Only the exact Japan locale with the Japanese language can reach
                    // IMobileHelper. Every other locale, and any type other than IMOBILE, gets
                    // NendHelper.
                    if (Locale.getDefault().equals(Locale.JAPAN)) {
                        if (type.equals(IMOBILE)) {
                            showIMobileOptionalAd(activity);
                        } else if (type.equals(NEND)) {
                            showNendOptionalAd(activity);
                        } else {
                            showNendOptionalAd(activity);
                        }
                    } else {
                        showNendOptionalAd(activity);
                    }
                }
            }
	}

    /**
     * Show splash ad optional for Rank free
     *
     * @param activity
     */
    public static void showOptionalAdRank(Activity activity) {

        Log.d(TAG, "showOptionalAdRank");
        Log.d(TAG, "splashTypeRankStr:" + CheckSplSpfJson.getSplashTypeRank());

        int frequencyCount = Integer.parseInt(CheckSplSpfJson.getAdSplashFrequency());
        // Here zero turns the ranking ad off instead of meaning every third call, and no count is
        // checked.
        if(frequencyCount != 0) {
            String type = CheckSplSpfJson.getSplashTypeRank();
            if (type != null) {
                if (type.equals(IMOBILE)) {
                    showIMobileOptionalAd(activity);
                } else if (type.equals(NEND)) {
                    showNendOptionalAd(activity);
                } else {
                    // Unlike showOptionalAd, unknown types default to IMobileHelper here.
                    showIMobileOptionalAd(activity);
                }

            }
        }
    }

	/**
	 * Show splash ad
	 * 
	 * @param activity
	 */
	public static void showExitAd(Activity activity) {
		Log.d(TAG, "showExitAd");
		String type = CheckSplSpfJson.getSplashType();
		Log.d(TAG, "type:" + type);
		if (type == null) {
			return;
		}

		// IMOBILE uses IMobileHelper.showSplashExit, and any other non-null type uses
		// NendHelper.showFinishAd.
		if (type.equals(IMOBILE)) {
			showIMobileExitAd(activity);
		} else if (type.equals(NEND)) {
			showNendExitAd(activity);
		} else {
			showNendExitAd(activity);
		}
	}

	public static void showIMobileOptionalAd(Activity activity) {
		IMobileHelper.showSplashOnDemand(activity);
	}

	public static void showIMobileExitAd(Activity activity) {
		IMobileHelper.showSplashExit(activity);
	}

	public static void showNendOptionalAd(Activity activity) {
		NendHelper.showAd(activity);
	}

	public static void showNendExitAd(Activity activity) {
		NendHelper.showFinishAd(activity);
	}
}
