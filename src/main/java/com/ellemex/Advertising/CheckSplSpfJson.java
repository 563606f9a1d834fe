package com.ellemex.Advertising;

import android.app.Activity;

import com.ellemex.CatRail.R;

import org.json.JSONObject;

/**
 * Holds the splash (spl) and frequency (spf) ad config read by the last doOnCreate.
 */
public class CheckSplSpfJson {
	/**
	 * Returned by getValueSpl for a missing key, so callers compare against this rather than null.
	 */
	public static final String NO_VALUE = "NO_VALUE";
	/**
	 * Empty until doOnCreate runs, so every getter returns its default before then.
	 */
	private static JSONObject spl = new JSONObject();
	private static JSONObject spf = new JSONObject();

	/**
	 * Returns only once both reads are done; a failed read leaves the defaults.
	 */
	public static void doOnCreate(Activity activity) {
		// Each read blocks until done, spl first and then spf.
		spl = CheckRecomJson.readJson(activity.getResources().getString(R.string.spl_json_url));
		spf = CheckRecomJson.readJson(activity.getResources().getString(R.string.spf_json_url));
	}

	public static String getValueSpl(String key) {
		return spl.optString(key, NO_VALUE);
	}

	/**
	 * Null when absent, which the callers take as no ad.
	 */
	public static String getSplashType() {
		return spl.optString("splashType", null);
	}

	public static String getSplashTypeRank() {
		return spl.optString("splashTypeRank", null);
	}

	public static String getWallType() {
		return spl.optString("wallType", null);
	}

	public static String getNewsType() {
		return getValueSpl("newsType");
	}

	public static String getRectangleType() {
		return getValueSpl("rectangleType");
	}

	public static String getAdSplashFrequency() {
		// A missing frequency reads as "0".
		return spf.optString("adSplashFrequency", "0");
	}
}
