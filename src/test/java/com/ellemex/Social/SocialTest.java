package com.ellemex.Social;

import static com.ellemex.ConfigServer.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.ellemex.CatRail.CatRail;
import com.ellemex.CatRail.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	/**
	 * Play Store link expected at the end of shared text; the review tests expect the market: form
	 * instead.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.ellemex.CatRail";

	/**
	 * setup() runs create, start and resume and makes the activity visible before the static calls
	 * are made.
	 */
	private CatRail launch() {
		return Robolectric.buildActivity(CatRail.class).setup().get();
	}

	private static void viewing(ShadowActivity started, String url) {
		// Takes the oldest intent not yet read; if nothing was started this is null and the next
		// line throws.
		Intent opened = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(url, opened.getDataString());
	}

	private static String sent(ShadowActivity started) {
		Intent opened = started.getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, opened.getAction());
		assertEquals("text/plain", opened.getType());
		return opened.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void sharingSendsTheScoreWordedByStyleAndOpensTheAppInfo() {
		CatRail activity = launch();
		ShadowActivity started = shadowOf(activity);
		CatRail.launchTwitter(1234, 1, "s1");
		// Style 1 gives the full sentence with the score in brackets; style 2 starts with other
		// words and is checked only by its prefix.
		assertEquals("My best score is [1234] Android game [Cat Rail] " + STORE + " #CatRail", sent(started));
		CatRail.launchTwitter(567, 2, "s1");
		assertTrue(sent(started).startsWith("I scored [567] "));
		CatRail.shareToSNS(89, "text");
		assertEquals("I just scored 89 in #CatRail " + STORE, sent(started));
		CatRail.launchWebView("goodia_appinfo");
		viewing(started, activity.getString(R.string.Goodia_appinfo_url));
	}

	@Test
	public void analyticsReachFlurry() {
		launch();
		CatRail.reportFlurryWithGameCount(7);
		CatRail.reportFlurryWithEvent("STAGE_CLEAR");
		String flurry = logs("FlurryAgent");
		assertTrue(flurry.contains("logEvent(GAME_COUNT:7)\n") && flurry.contains("logEvent(STAGE_CLEAR)\n"));
	}

	@Test
	public void reviewPopupOpensTheStorePageOnlyOnRate() {
		ShadowActivity started = shadowOf(launch());
		String market = "market://details?id=com.ellemex.CatRail";
		CatRail.showReviewPopup();
		click(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling must start nothing, so the queue is still empty here.
		assertNull(started.getNextStartedActivity());
		CatRail.showReviewPopup();
		click(DialogInterface.BUTTON_POSITIVE);
		viewing(started, market);
		CatRail.showReview();
		viewing(started, market);
	}

	private static void click(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Cat Rail", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Runs any work the click posted to the main looper, so the dialog's listener has acted
		// before the next assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectedScoreIsSubmittedAndTheLeaderboardOpens() {
		CatRail activity = launch();
		String id = activity.getString(R.string.leaderboard_world_ranking);
		CatRail.rankingReportScore(1200, 3);
		assertEquals("submitScore(" + id + ", 1200)\n", logs("Leaderboards"));
		CatRail.rankingShowLeaderBoard(0);
		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		// A nonnegative request code shows that the screen was started for a result.
		assertTrue(board.requestCode >= 0);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD", board.intent.getAction());
		assertEquals(id, board.intent.getStringExtra("leaderboardId"));
	}

	@Test
	public void signedOutBestScoreWaitsForTheNextStartAndIsSubmittedOnce() {
		// The activity is left stopped, so the scores below are reported while it is not running.
		ActivityController<CatRail> controller = Robolectric.buildActivity(CatRail.class).setup().stop();
		String id = controller.get().getString(R.string.leaderboard_world_ranking);
		CatRail.rankingReportScore(500, 0);
		CatRail.rankingReportScore(300, 0);
		assertEquals("", logs("Leaderboards"));
		// Two starts must give one line holding the better score, 500 and not 300, so the held
		// score is sent once and then dropped.
		controller.start().stop().start();
		assertEquals("submitScore(" + id + ", 500)\n", logs("Leaderboards"));
	}
}
