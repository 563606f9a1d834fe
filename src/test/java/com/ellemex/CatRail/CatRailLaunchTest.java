/*
 * Tests what CatRail does at launch: the recommendation popup, the newsType switch and the
 * lifecycle calls into the SDKs. Each test serves config through ConfigServer and launches CatRail
 * one or more times. The launch counter lives in the NewsPopUp shared preferences, which start
 * empty in every test, so the first-launch rule can be checked each time.
 */
package com.ellemex.CatRail;

import static com.ellemex.ConfigServer.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ellemex.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CatRailLaunchTest {
	/**
	 * A flagged recommendation for another package. Its title holds the name inside 「」 brackets,
	 * and the Flurry events carry only that name.
	 */
	private static final String RECOM = "{\"flg\":\"1\",\"scheme\":\"com.ellemex.other\",\"title\":\"New 「Dog Rail」\",\"url\":\"http://localhost:8765/dog\"}";

	@Rule
	public ConfigServer config = new ConfigServer();

	private CatRail launch() {
		return Robolectric.buildActivity(CatRail.class).setup().get();
	}

	private int launchCount() {
		// LaunchCount reads 0 when nothing has been saved yet.
		return RuntimeEnvironment.getApplication().getSharedPreferences("NewsPopUp", Context.MODE_PRIVATE).getInt("LaunchCount", 0);
	}

	@Test
	public void recommendationShowsFromTheSecondLaunchAndYesOpensItsUrl() {
		config.serve("spl.json", "{\"newsType\":\"1\"}").serve("recom.json", RECOM);
		launch();
		// The first launch counts 1 and shows no dialog; the popup is expected only from the
		// second launch.
		assertEquals(1, launchCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		CatRail activity = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hot News!", shadowOf(dialog).getTitle().toString());
		assertEquals("New 「Dog Rail」", shadowOf(dialog).getMessage().toString());
		assertTrue(logs("FlurryAgent").contains("logEvent(POPUP_SHOW:Dog Rail)"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the work queued by the click run before the started intent
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://localhost:8765/dog", opened.getDataString());
	}

	@Test
	public void recommendationWithoutBracketsIsNamedByItsWholeTitle() {
		// Without brackets, the whole title serves as the name for both the show event and the
		// yes-tap event.
		config.serve("recom.json", RECOM.replace("New 「Dog Rail」", "Dog Rail"));
		launch();
		launch();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		String flurry = logs("FlurryAgent");
		assertTrue(flurry.contains("logEvent(POPUP_SHOW:Dog Rail)") && flurry.contains("logEvent(POPUP_TAP_YES:Dog Rail)"));
	}

	@Test
	public void recommendationIsInJapaneseForJaJp() {
		config.serve("recom.json", RECOM);
		launch();
		// Only the second launch runs under ja_JP, and that is the launch that shows the dialog.
		// The default is restored in finally because it is JVM-wide.
		Locale.setDefault(Locale.JAPAN);
		try {
			launch();
		} finally {
			Locale.setDefault(Locale.US);
		}
		assertEquals("お知らせ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void noRecommendationWhenNotFlaggedOrInstalled() {
		// flg 0 makes checkFlg false, so no dialog appears even on the second launch.
		config.serve("recom.json", RECOM.replace("\"1\"", "\"0\""));
		launch();
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		config.serve("recom.json", RECOM);
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.ellemex.other";
		// With the recommended package installed, this third launch must show no popup although
		// the flag is 1.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void newsTypeTwoShowsTheLiveAidOnDemandAd() throws InterruptedException {
		config.serve("spl.json", "{\"newsType\":\"2\"}").serve("recom.json", RECOM);
		launch();
		launch();
		// LiveAidHelper shows it two seconds later from its own thread.
		Thread.sleep(2500);
		// Idling runs what that thread posted to the main looper. No AlertDialog is expected,
		// because newsType 2 shows the LiveAid ad in place of the popup.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("AdController").contains("showDialog(ON_DEMAND)"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void lifecycleReachesTheSdks() {
		// One full create-to-destroy cycle must reach every SDK: session start and end for Flurry,
		// start, stop and destroy for i-mobile, preload start and stop for LiveAid, connect and
		// disconnect for Play Games, plus Fello output.
		ActivityController<CatRail> controller = Robolectric.buildActivity(CatRail.class).setup();
		controller.pause().stop().destroy();
		String flurry = logs("FlurryAgent");
		assertTrue(flurry.contains("onStartSession") && flurry.contains("onEndSession"));
		String imobile = logs("ImobileSdkAd");
		assertTrue(imobile.contains("startAll()") && imobile.contains("stopAll()") && imobile.contains("activityDestory()"));
		String liveAid = logs("AdController");
		assertTrue(liveAid.contains("startPreloading()") && liveAid.contains("stopPreloading()"));
		// Two entries, each ending in a newline, split into 2 pieces, because split drops trailing
		// empty strings.
		assertEquals(2, logs("AdstirTerminate").split("\n").length);
		String playGames = logs("GoogleApiClient");
		assertTrue(playGames.contains("connect()") && playGames.contains("disconnect()"));
		assertFalse(logs("FelloHelper").isEmpty());
	}
}
