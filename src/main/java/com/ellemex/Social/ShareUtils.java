/*
 * Opens links and share sheets from an activity. launchUrl opens the Goodia_appinfo_url string
 * resource in a viewer. launchTwitter and shareToSNS each build a text line with the score and a
 * Play Store link for the package, then send it through a plain-text ACTION_SEND intent.
 */
package com.ellemex.Social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ellemex.CatRail.R;

public class ShareUtils {

	private static final String TAG = "ShareUtils";

	/**
	 * 広告
	 */
	public static void launchUrl(final Activity activity, final String uri) {
		String url = activity.getResources().getString(R.string.Goodia_appinfo_url);
		if (uri.equals("goodia_appinfo")) {
			url = activity.getResources().getString(R.string.Goodia_appinfo_url);
		}
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(i);
	}

	/**
	 * ツイッター
	 */
	public static void launchTwitter(final Activity activity, int scene, int score, final String suffix) {
		Log.v(TAG, "launchTwitter()");
		String strAppName = activity.getResources().getString(R.string.app_name);
		// Spaces are stripped to form the hashtag, so an app name such as "Cat Game" gives
		// "#CatGame", while the bracketed name in the text keeps its spaces.
		strAppName = strAppName.replaceAll(" ", "");
		String strGame = activity.getResources().getString(R.string.share_utils_android_game);

		String str;
		// Scene 1 picks the best-score label; every other scene uses the plain score label.
		if (scene == 1) {
			str = activity.getResources().getString(R.string.share_utils_best_score);
		} else {
			str = activity.getResources().getString(R.string.share_utils_score);
		}

		String tweet = str + " [" + score + "] " + strGame + " [" + activity.getResources().getString(R.string.app_name) + "] " + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " #" + strAppName;

		// A failed start, such as no app handling ACTION_SEND, is caught and only logged.
		try {
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			tweetIntent.setAction(Intent.ACTION_SEND);
			tweetIntent.setType("text/plain");
			tweetIntent.putExtra(Intent.EXTRA_TEXT, tweet);
			activity.startActivity(tweetIntent);

		} catch (Exception e) {
			Log.d(TAG, "Twitter起動失敗 Error");
		}
	}

	/**
	 * シェア
	 */
	@Deprecated
	public static void shareToSNS(final Activity activity, final int score, final String suffix) {
		String strAppName = activity.getResources().getString(R.string.app_name);
		strAppName = strAppName.replaceAll(" ", "");
		String tweet = "I just scored " + score + " in #" + strAppName + " " + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

		try {
			Intent tweetIntent = new Intent(Intent.ACTION_SEND);
			tweetIntent.setAction(Intent.ACTION_SEND);
			tweetIntent.setType("text/plain");
			tweetIntent.putExtra(Intent.EXTRA_TEXT, tweet);
			activity.startActivity(tweetIntent);

		} catch (Exception e) {
			Log.d("Twitter起動失敗", "Error");
		}
	}
}
