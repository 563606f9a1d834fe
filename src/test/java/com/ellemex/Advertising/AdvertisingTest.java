/*
 * Robolectric tests of the ad layer, driven through CatRail's static entry points. Each test
 * serves config JSON through the ConfigServer rule and launches the activity. It then checks which
 * ad views are visible, which SDK calls were logged and which activities were started. SDK calls
 * are counted by matching text in each tag's log, so the tests depend on the exact wording those
 * classes log.
 */
package com.ellemex.Advertising;

import static com.ellemex.ConfigServer.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.ellemex.Advertising.Providers.PopAdHelper;
import com.ellemex.CatRail.CatRail;
import com.ellemex.ConfigServer;

import net.adcrops.sdk.activity.AdcViewListActivity;
import net.nend.android.NendAdIconLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingTest {

	@Rule
	public ConfigServer config = new ConfigServer();

	private CatRail launch() {
		return Robolectric.buildActivity(CatRail.class).setup().get();
	}

	/**
	 * Counts the matches of call in the tag's log. The split limit of -1 keeps trailing empty
	 * pieces, so n matches always give n+1 pieces: "a loadAd b loadAd" splits into three, which
	 * gives 2. Pattern.quote stops the parentheses and dots in call from acting as regex syntax.
	 */
	private static int count(String tag, String call) {
		return logs(tag).split(java.util.regex.Pattern.quote(call), -1).length - 1;
	}

	/** V for each of the ad layer's views that shows, - for each hidden one. */
	private static String shown(ViewGroup layer) {
		StringBuilder views = new StringBuilder();
		for (int i = 0; i < layer.getChildCount(); i++) {
			views.append(layer.getChildAt(i).getVisibility() == View.VISIBLE ? 'V' : '-');
		}
		return views.toString();
	}

	/**
	 * Each ad view sits two levels under its slot: the layer's child, then that child's first
	 * child, then that one's first child.
	 */
	private static View ad(ViewGroup layer, int index) {
		return ((ViewGroup) ((ViewGroup) layer.getChildAt(index)).getChildAt(0)).getChildAt(0);
	}

	/**
	 * Finds the ad layer by its content description, advertisingLayout; get(0) throws if no view
	 * carries it.
	 */
	private static ViewGroup layer(CatRail activity) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, "advertisingLayout", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return (ViewGroup) found.get(0);
	}

	/** Follows a link on the ad page to a scheme that no installed app opens. */
	private static boolean followUnknownLink(View page) {
		// checkActivities(true) makes startActivity fail for intents that no activity resolves, so
		// the scheme below has no handler. The page's WebView client is expected to return true,
		// which keeps the WebView from loading the link itself.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		return shadowOf((WebView) page).getWebViewClient().shouldOverrideUrlLoading((WebView) page, "catrail-unknown://open");
	}

	@Test
	public void scenesShowAndHideTheAdsTheConfigChose() {
		config.serve("spl.json", "{\"titleIconType\":\"N\",\"endingIconType\":\"I\",\"rectangleType\":\"I\"}");
		CatRail activity = launch();
		ViewGroup layer = layer(activity);

		// Once the window size is set, all five slots exist but are hidden. Slot 1 must be a nend
		// icon layout and slot 2 must not, one i-mobile inline spot is registered with the ids
		// shown, and no nend banner loads.
		CatRail.setWindowSize(480, 800);
		assertEquals("-----", shown(layer));
		assertTrue(ad(layer, 1) instanceof NendAdIconLayout);
		assertFalse(ad(layer, 2) instanceof NendAdIconLayout);
		assertEquals(1, count("ImobileSdkAd", "registerSpotInline(" + activity + ", 10001, 20001, 30003)"));
		assertEquals(0, count("NendAdView", "loadAd"));

		// Each scene number selects a pattern: scene 1 shows slots 0 and 1, scene 2 shows slots 0
		// and 2, scene 4 shows slots 3 and 4, and scene 0 hides them all.
		CatRail.onSceneEnter(1);
		assertEquals("VV---", shown(layer));
		CatRail.onSceneEnter(2);
		assertEquals("V-V--", shown(layer));
		CatRail.onSceneEnter(4);
		assertEquals("---VV", shown(layer));
		CatRail.onSceneEnter(0);
		assertEquals("-----", shown(layer));
		// Slot 0's ad is a WebView page whose unknown-scheme links the app must handle instead of
		// loading.
		assertTrue(followUnknownLink(ad(layer, 0)));
	}

	@Test
	public void recreatedActivityTakesTheIconSpotsFromTheFirstAgain() {
		ActivityController<CatRail> first = Robolectric.buildActivity(CatRail.class).setup();
		CatRail.setWindowSize(480, 800);
		first.pause().stop().destroy();
		CatRail activity = launch();
		CatRail.setWindowSize(480, 800);
		// After the first activity is destroyed, the new instance is expected to register once,
		// with a third id of 30011 rather than the 30003 seen on a single launch.
		assertEquals(1, count("ImobileSdkAd", "registerSpotInline(" + activity + ", 10001, 20001, 30011)"));
	}

	@Test
	public void endingSceneShowsTheFlaggedHouseAdUntilClosed() {
		config.serve("housead.json", "{\"flg\":\"1\",\"scheme\":\"com.ellemex.other\",\"url\":\"http://localhost:8765/housead\"}");
		CatRail activity = launch();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The house ad container is taken as the decor view's last child, so it has to be added
		// after the content view.
		ViewGroup houseAd = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
		// The configured url gets ?career=other appended before it is loaded.
		assertEquals("http://localhost:8765/housead?career=other", shadowOf((WebView) houseAd.getChildAt(0)).getLastLoadedUrl());

		CatRail.setWindowSize(480, 800);
		CatRail.onSceneEnter(1);
		assertEquals(View.GONE, houseAd.getVisibility());
		CatRail.onSceneEnter(2);
		assertEquals(View.VISIBLE, houseAd.getVisibility());
		// Child 1 is the close control; clicking it hides the whole container, and entering scene
		// 2 again is not needed for it to stay hidden.
		houseAd.getChildAt(1).performClick();
		assertEquals(View.GONE, houseAd.getVisibility());
		assertTrue(followUnknownLink(houseAd.getChildAt(0)));
	}

	private CatRail pressBack(String spl) {
		config.serve("spl.json", spl);
		CatRail activity = launch();
		// The log is cleared after launch, so the counts cover only the back key; onKeyUp is
		// called directly rather than through key dispatch.
		ShadowLog.clear();
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return activity;
	}

	@Test
	public void backKeyShowsTheExitAdOfTheSplashType() {
		assertTrue(pressBack("{\"splashType\":\"I\"}").isFinishing());
		assertEquals(1, count("ImobileSdkAd", "showAdForce"));

		assertTrue(pressBack("{\"splashType\":\"N\"}").isFinishing());
		assertEquals(1, count("NendAdInterstitial", "showFinishAd"));

		// With no splashType, getSplashType returns null, so back neither shows an exit ad nor
		// finishes the activity.
		assertFalse(pressBack("{}").isFinishing());
		assertEquals("", logs("ImobileSdkAd") + logs("NendAdInterstitial"));
	}

	@Test
	public void optionalAdShowsOnTheCountsTheFrequencyPicks() {
		config.serve("spl.json", "{\"splashType\":\"I\"}").serve("spf.json", "{\"adSplashFrequency\":\"0\"}");
		CatRail activity = launch();
		for (int count = 0; count < 7; count++) {
			CatRail.showOptionalAd(count);
		}
		// Every third for 0; outside ja_JP nend's ad whatever the type.
		assertEquals(3, count("NendAdInterstitial", "showAd("));

		// doOnCreate is called again because CheckSplSpfJson reads the served files only there;
		// without it the old frequency would stay in its static fields.
		config.serve("spf.json", "{\"adSplashFrequency\":\"2\"}");
		CheckSplSpfJson.doOnCreate(activity);
		ShadowLog.clear();
		Locale.setDefault(Locale.JAPAN);
		try {
			for (int count = 0; count < 5; count++) {
				CatRail.showOptionalAd(count);
			}
		} finally {
			Locale.setDefault(Locale.US);
		}
		// Frequency 2 over counts 0 to 4 must give three i-mobile shows, each in spot 30001, and
		// no nend show.
		assertEquals(3, count("ImobileSdkAd", "showAd(" + activity + ", 30001)"));
		assertEquals(0, count("NendAdInterstitial", "showAd("));
	}

	@Test
	public void rankAndDirectOptionalAds() {
		config.serve("spl.json", "{\"splashTypeRank\":\"N\"}").serve("spf.json", "{\"adSplashFrequency\":\"4\"}");
		CatRail activity = launch();
		CatRail.showOptionalAdRank();
		assertEquals(1, count("NendAdInterstitial", "showAd("));
		// The log is not cleared here, so the count staying at 1 means that with frequency 0 the
		// second rank call showed nothing.
		config.serve("spf.json", "{\"adSplashFrequency\":\"0\"}");
		CheckSplSpfJson.doOnCreate(activity);
		CatRail.showOptionalAdRank();
		assertEquals(1, count("NendAdInterstitial", "showAd("));

		ShadowLog.clear();
		CatRail.showIMobileOptionalAd();
		assertEquals(1, count("ImobileSdkAd", "showAd(" + activity + ", 30001)"));
		// PopAd is expected to log show with the activity and the action id
		// catrail-popad-action-id.
		PopAdHelper.showAd(activity);
		assertEquals(1, count("PopAd", "show(" + activity + ", catrail-popad-action-id)"));
		CatRail.showIMobileExitAd();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Reloads spl with the given wallType, calls showWallAd and returns the class of the activity
	 * it started, or null if it started none. getNextStartedActivity removes the intent it
	 * returns, so each call sees only its own.
	 */
	private String wall(CatRail activity, String spl) {
		config.serve("spl.json", spl);
		CheckSplSpfJson.doOnCreate(activity);
		CatRail.showWallAd();
		Intent started = shadowOf(activity).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void wallAdByWallType() {
		CatRail activity = launch();
		assertEquals(AMoAdSdkWallActivity.class.getName(), wall(activity, "{\"wallType\":\"P\"}"));
		assertEquals(AdcViewListActivity.class.getName(), wall(activity, "{\"wallType\":\"C\"}"));
		ShadowLog.clear();
		assertNull(wall(activity, "{\"wallType\":\"I\"}"));
		assertEquals(1, count("ImobileSdkAd", "showAd(" + activity + ", 30002)"));
		assertNull(wall(activity, "{}"));
	}

	@Test
	public void amoadButtonOnlyLogsAndVibrateDoesNothing() {
		launch();
		ShadowLog.clear();
		// setAmoadButton only logs its arguments, with the floats printed as 480.0 and so on.
		// vibrate must log nothing, so after the clear the log for every tag together holds
		// exactly one entry.
		CatRail.setAmoadButton(1, true, 480, 800, 10, 20);
		CatRail.vibrate();
		assertEquals("setAmoadButton:1_true_480.0_800.0_10.0_20.0\n", logs("AMoAdHelper"));
		assertEquals(1, ShadowLog.getLogs().size());
	}
}
