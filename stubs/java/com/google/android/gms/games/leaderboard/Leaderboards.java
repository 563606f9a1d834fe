/* Stand-in for Play Games' leaderboards, a service that is not rebuilt here: a submitted score is
 * only logged, and the leaderboard screen's intent carries the leaderboard id. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Leaderboards {
	private static final String TAG = "Leaderboards";

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Log.d(TAG, "submitScore(" + leaderboardId + ", " + score + ")");
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboardId", leaderboardId);
	}
}
