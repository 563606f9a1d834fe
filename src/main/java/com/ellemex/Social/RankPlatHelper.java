/*
 * Routes ranking actions through the RankPlatDataManager singleton and the app key from the
 * RankPlat_AppKey string resource. rankingShowLeaderBoard opens the ranking page for a mode as a
 * URL in a new task. rankingReportScore either hands the score straight to RankPlatService or,
 * when no user key or saved user name is available, opens RankingDialogFragment with the same key,
 * score and mode.
 */
package com.ellemex.Social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.ellemex.CatRail.R;
import com.ellemex.CatRail.Rankplat.RankPlatDataManager;
import com.ellemex.CatRail.Rankplat.RankPlatService;
import com.ellemex.CatRail.Rankplat.RankingDialogFragment;

public class RankPlatHelper {
	private static final String TAG = "RankPlatHelper";

	public static void rankingShowLeaderBoard(final Activity activity, final int mode) {
		Log.v(TAG, "rankingLeaderBoard(" + mode + ")");
		final RankPlatDataManager rpdm = RankPlatDataManager.getInstance();    // インスタンスの取得
		final Intent outURL = new Intent(Intent.ACTION_VIEW, Uri.parse(rpdm.getRankingPageUrl(activity.getResources().getString(R.string.RankPlat_AppKey), Integer.valueOf(mode))));
		outURL.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(outURL);
	}

	public static void rankingReportScore(final FragmentActivity activity, final int score, final int mode) {
		Log.v(TAG, "rankingReportScore(" + score + ", " + mode + ")");

		final RankPlatDataManager rpdm = RankPlatDataManager.getInstance();    // インスタンスの取得
		final String userkey = rpdm.getUserKey(activity.getResources().getString(R.string.RankPlat_AppKey));
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		final String userName = sp.getString("username", "");

		// Reporting directly needs both a non-empty user key and a non-empty "username" from the
		// default shared preferences; if either is missing, the user is sent to the dialog.
		if (userkey != null && !"".equals(userkey) && userName != null && !"".equals(userName)) {
			// サービスにパラメーターを渡してスコアの報告を行う
			final Context context = activity.getApplicationContext();
			final Intent rankingIntent = new Intent(context, RankPlatService.class);
			rankingIntent.putExtra("appKey", activity.getResources().getString(R.string.RankPlat_AppKey));
			rankingIntent.putExtra("userName", userName);
			// Mode and score are widened to long through their decimal text, so 42 becomes 42L,
			// and are stored as long extras rather than int.
			rankingIntent.putExtra("mode", Long.parseLong(String.valueOf(mode)));
			rankingIntent.putExtra("score", Long.parseLong(String.valueOf(score)));
			rankingIntent.putExtra("comment", "");

			context.startService(rankingIntent);
		} else {
			// ランキングダイアログを開く
			RankingDialogFragment.newInstance(activity.getResources().getString(R.string.RankPlat_AppKey), score, mode).show(activity.getSupportFragmentManager());
		}
	}
}
