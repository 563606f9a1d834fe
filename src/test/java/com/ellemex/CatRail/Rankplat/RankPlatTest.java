/*
 * Tests the RankPlat ranking flow. Reporting a score asks for a user name in a dialog fragment
 * until RankPlatService has stored a user key. The page dialog and the leaderboard open the
 * ranking page as a view intent. Dialogs are answered by typing into their fields and clicking OK,
 * and the service is run by hand from the intent the app started.
 */
package com.ellemex.CatRail.Rankplat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import com.ellemex.CatRail.CatRail;
import com.ellemex.CatRail.R;
import com.ellemex.Social.RankPlatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class RankPlatTest {
	/**
	 * Base ranking page for the app key; a mode is appended as &mode=n.
	 */
	private static final String PAGE = "http://localhost:8765/ranking?appKey=catrail-rankplat-app-key";

	private final CatRail activity = Robolectric.buildActivity(CatRail.class).setup().get();
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	private final String appKey = activity.getString(R.string.RankPlat_AppKey);

	/** Types the text into the field of the dialog shown under the tag and clicks OK. */
	private void answer(String tag, int field, String text) {
		// Idles first so the fragment's dialog exists, and again after OK so the work its handler
		// posted has run.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
		((EditText) dialog.findViewById(field)).setText(text);
		dialog.findViewById(R.id.button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent reported(long score) {
		// getNextStartedService removes the intent from the queue, so each call checks the next
		// report in order.
		Intent service = app.getNextStartedService();
		assertEquals(RankPlatService.class.getName(), service.getComponent().getClassName());
		assertEquals(appKey, service.getStringExtra("appKey"));
		assertEquals("Tama", service.getStringExtra("userName"));
		assertEquals(3L, service.getLongExtra("mode", 0));
		assertEquals(score, service.getLongExtra("score", 0));
		return service;
	}

	private void assertOpened(String url) {
		Intent page = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(url, page.getDataString());
		// The page is opened from outside an activity stack, so FLAG_ACTIVITY_NEW_TASK is
		// required; other flags may also be set.
		assertTrue((page.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void scoreAsksForANameUntilTheServiceKeepsAUserKey() {
		// RankPlatDataManager is a shared instance, so no key may be stored for this app before
		// the first report.
		RankPlatDataManager data = RankPlatDataManager.getInstance();
		assertNull(data.getUserKey(appKey));
		RankPlatHelper.rankingReportScore(activity, 120, 3);
		answer("RankingDialogFragment", R.id.edit_name, "Tama");
		assertEquals("Tama", PreferenceManager.getDefaultSharedPreferences(activity).getString("username", null));
		// Running the reported intent through the service stores the user key. The second report
		// must then go straight to the service, with no name dialog.
		Robolectric.buildService(RankPlatService.class, reported(120)).create().startCommand(0, 1);
		assertNotNull(data.getUserKey(appKey));

		RankPlatHelper.rankingReportScore(activity, 150, 3);
		shadowOf(Looper.getMainLooper()).idle();
		reported(150);
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("RankingDialogFragment"));
	}

	@Test
	public void pageDialogOpensTheRankingPageForTheModeTypedOrForAll() {
		RankingPageDialogFragment.newInstance(appKey).show(activity.getSupportFragmentManager());
		// Non-numeric text opens nothing. A number adds &mode=2, and an empty field opens the page
		// for all modes.
		answer("RankingPageDialogFragment", R.id.edit_mode, "two");
		assertNull(app.getNextStartedActivity());
		answer("RankingPageDialogFragment", R.id.edit_mode, "2");
		assertOpened(PAGE + "&mode=2");
		RankingPageDialogFragment.newInstance(appKey).show(activity.getSupportFragmentManager());
		answer("RankingPageDialogFragment", R.id.edit_mode, "");
		assertOpened(PAGE);
	}

	@Test
	public void leaderBoardOpensTheRankingPageForItsMode() {
		// The mode argument goes straight into the page URL, so 4 gives &mode=4.
		RankPlatHelper.rankingShowLeaderBoard(activity, 4);
		assertOpened(PAGE + "&mode=4");
	}
}
