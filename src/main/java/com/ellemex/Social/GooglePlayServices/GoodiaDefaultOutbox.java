/*
 * Keeps one world-ranking score in memory and mirrors it to private SharedPreferences. The field
 * starts at -1, and loadLocal fills it from storage, or with RESET (-999) when nothing is stored.
 * isEmpty reports any negative value, so it stays true until a non-negative score is saved or set.
 */
package com.ellemex.Social.GooglePlayServices;

import android.content.Context;
import android.content.SharedPreferences;

public class GoodiaDefaultOutbox {
	private static final String PREFERENCES_NAME = "GoodiaDefaultOutbox";

	private static final String LEADERBOARD_WORLD_RANKING_NAME = "leaderboard_world_ranking";

	private static final int NODATA = -998;
	private static final int RESET = -999;
	private int leaderboard_world_ranking = -1;


	boolean isEmpty() {
		return leaderboard_world_ranking < 0;
	}

	public void saveLocal(final Context ctx) {
		saveLocal(ctx, NODATA);
	}

	/**
	 * Rejects NODATA and anything below RESET: -998 and -1000 are dropped, while -999 is stored.
	 * The one-argument overload therefore writes nothing, and commit writes synchronously.
	 */
	public void saveLocal(final Context ctx, int score) {
		if (score == NODATA || score < RESET) {
			return;
		}

		leaderboard_world_ranking = score;

		SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(LEADERBOARD_WORLD_RANKING_NAME, score);
		editor.commit();
	}

	public void loadLocal(final Context ctx) {
		SharedPreferences settings = ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		leaderboard_world_ranking = settings.getInt(LEADERBOARD_WORLD_RANKING_NAME, RESET);
	}

	public int getLeaderboard_world_ranking() {
		return leaderboard_world_ranking;
	}

	public void setLeaderboard_world_ranking(int leaderboard_world_ranking) {
		this.leaderboard_world_ranking = leaderboard_world_ranking;
	}
}
