/* Stand-in for Play Games' entry points, a sign-in service that is not rebuilt here. */
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
	public static final Object API = "Games.API";
	public static final Leaderboards Leaderboards = new Leaderboards();
}
