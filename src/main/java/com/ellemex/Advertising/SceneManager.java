/*
 * Builds five ad regions in one full-screen overlay and shows or hides them for each game scene.
 * doOnCreate adds the empty overlay. setWindowSize then fills it on the UI thread, placing each
 * region in the game's own coordinate space and scaling it to display pixels, and setScene
 * switches which regions are visible. The region fields are shared static state and stay null
 * until setWindowSize runs, so setScene must come after it. Each region's provider comes from a
 * type value in CheckSplSpfJson, with a default code or helper as fallback.
 */
package com.ellemex.Advertising;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ellemex.Advertising.Providers.AMoAdHelper;
import com.ellemex.Advertising.Providers.HouseAdHelper;
import com.ellemex.Advertising.Providers.HouseAdIconRowHelper;
import com.ellemex.Advertising.Providers.IMobileHelper;
import com.ellemex.Advertising.Providers.NendHelper;

/**
 * <ul>
 * <li>This class handles show and hide advertisements system
 * in every game scene</li>
 * <li>This class use to call ad for each game scene</li>
 * </ul>
 *
 */
public class SceneManager {
	private static final String TAG = "SceneManager";
	private final int TEST = 0;
	
	/**
	 * Numeric scene codes. setScene takes a plain int and matches it through isEquals, so callers
	 * pass these numbers; any number not listed hides all ads, just as CLEAR does.
	 */
	enum GameSceneCode {
		SCENE_INGAME (0),
		SCENE_TITLE (1),
		SCENE_ENDING (2),
		SCENE_HELP (3),
		SCENE_PAUSE (4),
		SCENE_SELECT (5),
		CLEAR (99)
		;
		private int value;
		GameSceneCode(int value) {
			this.value = value;
		}
		int getValue() {
			return value;
		}
		boolean isEquals(int num) {
			return value == num;
		}
	};
	
	/**
	 * Game-space window size from setWindowSize. Every layout helper divides by these values to
	 * turn game units into display pixels, so they must be set and nonzero before any region is
	 * built.
	 */
	private static float WINDOW_WIDTH;
	private static float WINDOW_HEIGHT;
	
	/**
	 * Defaults that the shorter getDynamicIcon overloads pass on for arguments they do not take.
	 * iconSize is never a parameter; the main overload always uses it.
	 */
	private static int titleColor = Color.BLACK;
	private static boolean titleVisible = false;
	private static int icons = 1;
	private static int iconSize = 57;
	private static int orientation = 0;
	
	/**
	 * Created by setWindowSize and toggled by setScene. All except fullLayout are null until
	 * setWindowSize has run.
	 */
	private static RelativeLayout fullLayout = null;
	private static RelativeLayout bannerTop = null;
	private static RelativeLayout iconBottom = null;
	private static RelativeLayout iconCenter = null;
	private static RelativeLayout rectangleCenter = null;
	private static RelativeLayout iconUnderRectangle = null;
	
	public static void doOnCreate(final Activity activity, FrameLayout mainLayout) {
		Log.v(TAG, "onCreate");
		fullLayout = new RelativeLayout(activity);
		// Empty full-screen overlay. setWindowSize adds its regions to it, so this must run first.
		fullLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		fullLayout.setContentDescription("advertisingLayout");
		mainLayout.addView(fullLayout);
	}
	
	public static void setWindowSize(final Activity activity, float width, float height) {
		Log.v(TAG, "setWindowSize " + width + "x" + height);
		WINDOW_WIDTH = width;
		WINDOW_HEIGHT = height;
		
		// Views are built and attached on the UI thread because Android lets only that thread
		// touch the view tree. The setScene call below runs its work after this block, so the
		// regions exist before they are hidden.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				int useY = 0;
				
				/* Create Title Banner */
				bannerTop = createRectLayoutByMargins(activity, HouseAdIconRowHelper.getWebView(activity), 0, useY, 0, (int)(WINDOW_HEIGHT - 50));
				fullLayout.addView(bannerTop);

				/* Create Icon Advertisement */
				iconBottom = createRectLayoutBySize(activity,
						getDynamicIcon(activity,
								"titleIconType",
								FlagsManager.IMOBILE,
								4, false),
						0, (int)(WINDOW_HEIGHT / 2), (int)WINDOW_WIDTH, 50);
				// iconBottom spans the full width from the vertical middle down 50 units. It holds
				// four icons whose type is read from the titleIconType key, falling back to the
				// IMOBILE code.
				fullLayout.addView(iconBottom);
				
				/* Create Icon Advertisement */
				iconCenter = createRectLayoutBySize(activity,
						getDynamicIcon(activity,
								"endingIconType",
								FlagsManager.IMOBILE,
								4, false, Color.WHITE),
						0, (int)(WINDOW_HEIGHT / 2 - 65), (int)WINDOW_WIDTH, 65);
				// iconCenter is 65 units tall and ends exactly at the middle, at y = H/2 - 65. It
				// holds four icons with a white title colour, and their type comes from the
				// endingIconType key.
				fullLayout.addView(iconCenter);
				
				rectangleCenter = getDynamicRectangleAd(activity, 50);
				fullLayout.addView(rectangleCenter);
				
				iconUnderRectangle = createRectLayoutBySize(activity,
						getDynamicIcon(activity,
								"endingIconType",
								FlagsManager.IMOBILE,
								4, false, Color.WHITE),
						0, (int)(WINDOW_HEIGHT / 2 + 20), (int)WINDOW_WIDTH, 65);
				// Reuses the endingIconType setup in a 65-unit row that starts 20 units below the
				// middle. PAUSE shows it together with rectangleCenter.
				fullLayout.addView(iconUnderRectangle);
			}
		});
		
		// Starts with every region hidden until the game picks a scene.
		setScene(activity, GameSceneCode.CLEAR.getValue());
	}
	
	/**
	 * These valuables pass to parameter
	 * "scene" when calling
	 * <code>setScene()</code> <br/>
	 * <ul>
	 * <li>SCENE_INGAME: IngameMenu Ad</li>
	 * <li>SCENE_TITLE: Title Ad</li>
	 * <li>SCENE_ENDING: Ending Ad</li>
	 * <li>SCENE_HELP: Help Ad</li>
	 * <li>SCENE_PAUSE: Pause Popup Ad</li>
	 * <li>SCENE_SELECT: Select Level Menu Ad</li>
	 * <li>CLEAR: hide all ads</li>
	 * <ul>
	 *
	 * @param scene
	 */
	public static void setScene(final Activity activity, final int scene) {
		// Each branch sets all five regions, so the result does not depend on the previous scene.
		// TITLE shows bannerTop and iconBottom, ENDING shows bannerTop and iconCenter, and PAUSE
		// shows rectangleCenter and iconUnderRectangle; every other code hides everything. Only
		// ENDING passes true to HouseAdHelper.showGenuineAd.
		Log.v(TAG, "setScene:" + scene);
		
		if (GameSceneCode.SCENE_TITLE.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.VISIBLE); /* show Test House Ad */
					iconBottom.setVisibility(View.VISIBLE); /* show Title Ad */
					iconCenter.setVisibility(View.GONE); /* hide Ending Ad */
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});

		} else if (GameSceneCode.SCENE_ENDING.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.VISIBLE); /* show Test House Ad */
					iconBottom.setVisibility(View.GONE);
					iconCenter.setVisibility(View.VISIBLE); /* show Ending Ad */
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, true);
				}
			});

		} else if (GameSceneCode.SCENE_INGAME.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.GONE); /* hide TitleBanner */
					iconBottom.setVisibility(View.GONE); /* hide Title Ad */
					iconCenter.setVisibility(View.GONE); /* hide Ending Ad */
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});

		} else if (GameSceneCode.SCENE_HELP.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.GONE);
					iconBottom.setVisibility(View.GONE);
					iconCenter.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});

		} else if (GameSceneCode.SCENE_PAUSE.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.GONE); /* hide Test House Ad */
					iconBottom.setVisibility(View.GONE); /* hide Title Ad */
					iconCenter.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.VISIBLE);
					iconUnderRectangle.setVisibility(View.VISIBLE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});
		} else if (GameSceneCode.SCENE_SELECT.isEquals(scene)) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.GONE);
					iconBottom.setVisibility(View.GONE);
					iconCenter.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});
		} else{
			// Any code not matched above, CLEAR included, hides every region.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					bannerTop.setVisibility(View.GONE);
					iconBottom.setVisibility(View.GONE);
					iconCenter.setVisibility(View.GONE);
					rectangleCenter.setVisibility(View.GONE);
					iconUnderRectangle.setVisibility(View.GONE);
					HouseAdHelper.showGenuineAd(activity, false);
				}
			});
		}
	}

	/**
	 * Places v inside a rectangle given by its distance from each window edge, in game units. Each
	 * margin is scaled by display pixels over game size, and the inner size is whatever the
	 * margins leave. The outer layout fills its parent.
	 */
	protected static RelativeLayout createRectLayoutByMargins(Activity activity, View v, int left, int top, int right, int bottom) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		if (top + bottom > WINDOW_HEIGHT || left + right > WINDOW_WIDTH) {
			Log.w(TAG, "Your layout is too small, probably will show unexpectedly");
		} /* if */

		final int marginLeft = (int) (left / WINDOW_WIDTH * metrics.widthPixels);
		final int marginTop = (int) (top / WINDOW_HEIGHT * metrics.heightPixels);
		final int marginRight = (int) (right / WINDOW_WIDTH * metrics.widthPixels);
		final int marginBottom = (int) (bottom / WINDOW_HEIGHT * metrics.heightPixels);
		// Margins are truncated to int and the sizes are taken as the remainder, so rounding error
		// goes into the size rather than into a gap.
		int sizeW = metrics.widthPixels - marginLeft - marginRight;
		int sizeH = metrics.heightPixels - marginTop - marginBottom;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		RelativeLayout subLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizeW, sizeH);

		params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		mainLayout.addView(subLayout, params);
		subLayout.addView(v);

		return mainLayout;
	}
	
	/**
	 * Works like createRectLayoutByMargins but starts from a top-left point and a size; the right
	 * and bottom margins are the game space left over. For example, x 0, y 240, width 320 and
	 * height 50 in a 320x480 space on a 640x960 display give a top margin of 480 px, a bottom
	 * margin of (480-50-240)/480*960 = 380 px and a height of 100 px.
	 */
	protected static RelativeLayout createRectLayoutBySize(Activity activity, View v, int x, int y, int width, int height) {
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		// The check only logs. A region past the edge gets a negative right or bottom margin and
		// is still built.
		if (x + width > WINDOW_WIDTH || y + height > WINDOW_HEIGHT) {
			Log.w(TAG, "Your layout is too big, out of bounds, probably will show unexpectedly");
		} /* if */

		final int marginLeft = (int)(x / WINDOW_WIDTH * metrics.widthPixels);
		final int marginTop = (int)(y / WINDOW_HEIGHT * metrics.heightPixels);
		final int marginRight = (int)((WINDOW_WIDTH - width - x) / WINDOW_WIDTH * metrics.widthPixels);
		final int marginBottom = (int)((WINDOW_HEIGHT - height - y) / WINDOW_HEIGHT * metrics.heightPixels);
		int sizeW = metrics.widthPixels - marginLeft - marginRight; 
		int sizeH = metrics.heightPixels - marginTop - marginBottom;

		RelativeLayout mainLayout = new RelativeLayout(activity);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		RelativeLayout subLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizeW, sizeH);

		params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
		mainLayout.addView(subLayout, params);
		subLayout.addView(v);
		
		return mainLayout;

	}
	
	/**
	 * The shorter overloads fill missing arguments from the static defaults: one icon, hidden
	 * titles, black, orientation 0. Parameters with the same names shadow those fields.
	 */
	protected static View getDynamicIcon(Activity activity, String position, String defaultValue) {
		return getDynamicIcon(activity, position, defaultValue, icons, titleVisible, titleColor, orientation);
	}
	
	protected static View getDynamicIcon(Activity activity, String position, String defaultValue, int icons) {
		return getDynamicIcon(activity, position, defaultValue, icons, titleVisible, titleColor, orientation);
	}
	
	protected static View getDynamicIcon(Activity activity, String position, String defaultValue, int icons, boolean titleVisible) {
		return getDynamicIcon(activity, position, defaultValue, icons, titleVisible, titleColor, orientation);
	}
	
	protected static View getDynamicIcon(Activity activity, String position, String defaultValue, int icons, boolean titleVisible, int titleColor) {
		return getDynamicIcon(activity, position, defaultValue, icons, titleVisible, titleColor, orientation);
	}
	
	/**
	 * Reads the provider code stored under the position key in CheckSplSpfJson and uses
	 * defaultValue when the read gives NO_VALUE. It then asks the matching helper for an icon
	 * view: NEND, IMOBILE or AMOAD, with any other code going to IMobileHelper. NendHelper takes
	 * the colour as an int; the others take a hex string plus the fixed iconSize.
	 */
	protected static View getDynamicIcon(Activity activity, String position, String defaultValue, int icons, boolean titleVisible, int titleColor, int orientation) {
		CheckSplSpfJson.doOnCreate(activity);
		String type = CheckSplSpfJson.getValueSpl(position);
		if (type.equalsIgnoreCase(CheckSplSpfJson.NO_VALUE) && defaultValue != null) {
			type = defaultValue;
		}

			return type.equalsIgnoreCase(FlagsManager.NEND) ? 
					/* return type of icon nend*/
					NendHelper.getNendIconLayout(activity, icons, titleVisible, titleColor, orientation) :

						type.equalsIgnoreCase(FlagsManager.IMOBILE) ? 
								/* return type of icon imobile*/
								IMobileHelper.getAdIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor), orientation) :

					/* return type of icon amoad*/
					type.equalsIgnoreCase(FlagsManager.AMOAD) ? AMoAdHelper.getIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor)) :
					/* return type of icon default: imobile*/
					IMobileHelper.getAdIconView(activity, icons, iconSize, titleVisible, colorToHex(titleColor), orientation);
	}
	
	/**
	 * Drops the alpha byte and prints six uppercase hex digits, so Color.WHITE gives #FFFFFF and
	 * Color.BLACK gives #000000.
	 */
	private static String colorToHex(int color) {
		return String.format("#%06X", 0xFFFFFF & color);
	}
	
	/**
	 * Builds a full-width, wrap-content row with its content centred horizontally. Its top margin
	 * is y game units scaled to pixels; for example, y 50 with 480 units on a 960 px display gives
	 * 100 px. The rectangle type from CheckSplSpfJson selects IMobileHelper for IMOBILE, while
	 * NEND and any other code use NendHelper.
	 */
	protected static RelativeLayout getDynamicRectangleAd(Activity activity, int y) {
		// get rectangle ad type
		CheckSplSpfJson.doOnCreate(activity);
		String type = CheckSplSpfJson.getRectangleType();
		
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		
		final int marginTop = (int)(y / WINDOW_HEIGHT * metrics.heightPixels);
		
		RelativeLayout mainLayout = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT , LayoutParams.WRAP_CONTENT);
		params.topMargin = marginTop;
		mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		mainLayout.setLayoutParams(params);
		
		if(type.equalsIgnoreCase(FlagsManager.NEND)) {
			// Nend
			mainLayout.addView(NendHelper.getNendRectangleAd(activity));
		} else if(type.equalsIgnoreCase(FlagsManager.IMOBILE)) {
			// iMobile
			mainLayout.addView(IMobileHelper.getAdRectangleView(activity));
		} else {
			mainLayout.addView(NendHelper.getNendRectangleAd(activity));
		}
		return mainLayout;
	}
}
