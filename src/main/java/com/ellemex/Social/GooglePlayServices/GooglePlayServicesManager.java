package com.ellemex.Social.GooglePlayServices;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.ellemex.CatRail.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Play Games leaderboard for the activity last created. A score made while signed out waits in
 * the outbox and is submitted on the next connection.
 */
public class GooglePlayServicesManager {
	private static final String TAG = "GooglePlayServicesManager";
	/**
	 * Only this code is acted on in doOnActivityResult.
	 */
	private static final int RC_SIGN_IN = 9001;
	/**
	 * The leaderboard's result is ignored.
	 */
	private static final int RC_UNUSED = 5001;

	/**
	 * Replaced by each doOnCreate. The other methods use the latest client and throw
	 * NullPointerException before the first doOnCreate.
	 */
	private static GoogleApiClient client;
	private static final GoodiaDefaultOutbox outbox = new GoodiaDefaultOutbox();

	public static void doOnCreate(final Activity activity) {
		Log.v(TAG, "doOnCreate()");
		// Loaded before the client exists, because onConnected reads the waiting score.
		outbox.loadLocal(activity);
		client = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
					@Override
					public void onConnected(Bundle connectionHint) {
						Log.v(TAG, "onConnected()");
						if (!outbox.isEmpty()) {
							submitScore(activity, outbox.getLeaderboard_world_ranking());
							// Overwritten with -1 once submitted. Any later score above -1 then
							// replaces it at the comparison in pushAcomplishements.
							outbox.saveLocal(activity, -1);
						}
					}

					@Override
					public void onConnectionSuspended(int cause) {
						Log.v(TAG, "onConnectionSuspended() cause:" + cause);
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
					@Override
					public void onConnectionFailed(ConnectionResult result) {
						Log.v(TAG, "onConnectionFailed()");
						// The resolution is the sign-in; its answer comes back in doOnActivityResult.
						if (result.hasResolution()) {
							try {
								result.startResolutionForResult(activity, RC_SIGN_IN);
							} catch (IntentSender.SendIntentException e) {
								// If the sign-in cannot be started, connecting is tried again.
								client.connect();
							}
						}
					}
				})
				.addApi(Games.API)
				.build();
	}

	public static void doOnStart(Activity activity) {
		client.connect();
	}

	public static void doOnStop(Activity activity) {
		client.disconnect();
	}

	public static void doOnActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled sign-in leaves the client unconnected until the next doOnStart or
		// leaderboard tap.
		if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
			client.connect();
		}
	}

	/**
	 * Signs in first when signed out; the player opens the leaderboard again once connected.
	 */
	public static void showWorldLeaderboard(Activity activity) {
		if (client.isConnected()) {
			activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(client,
					activity.getResources().getString(R.string.leaderboard_world_ranking)), RC_UNUSED);
		} else {
			client.connect();
		}
	}

	/**
	 * While signed out only the best score is kept for later.
	 */
	public static void pushAcomplishements(Activity activity, int score) {
		if (client.isConnected()) {
			submitScore(activity, score);
		} else if (score > outbox.getLeaderboard_world_ranking()) {
			outbox.saveLocal(activity, score);
		}
	}

	private static void submitScore(Activity activity, int score) {
		Games.Leaderboards.submitScore(client, activity.getResources().getString(R.string.leaderboard_world_ranking), score);
	}
}
