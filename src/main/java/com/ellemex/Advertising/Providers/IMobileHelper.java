/*
 * Wraps the static iMobile SDK for one Activity: doOnCreate registers and starts the interstitial
 * and wall full-screen spots and attaches logging listeners, and the pause, resume and destroy
 * hooks forward to the SDK's global stop, start and teardown calls. The show methods post display
 * calls to the UI thread and use the spots that doOnCreate registered. Inline ads are built on
 * request. Each icon view call registers the next spot ID from a resource array into a fresh
 * RelativeLayout, tracked by the shared static spotIdIndex. The rectangle call does the same with
 * a single fixed rectangle spot ID. Publisher, media and spot IDs all come from app resources.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ellemex.CatRail.R;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

public class IMobileHelper {
    private static final String TAG = "IMobileHelper";

    //////////////////////IMOBILE.JP ADS///////////////////////////////////
    private static String titleColor = "#FFFFFF";
    /**
     * Defaults, together with titleColor above, that the shorter getAdIconView overloads pass for
     * any argument the caller leaves out.
     */
    private static boolean titleVisible = false;
    private static int icons = 1;
    private static int iconSize = 57;
    /**
     * Index into the iMobile_IconSpotID array; each icon view request consumes the next entry
     * until doOnDestroy resets it, so the array length caps how many icon views an Activity can
     * create.
     */
    private static int spotIdIndex = 0;

    /**
     * Registers the interstitial spot, starts it and attaches its listener. It then registers the
     * wall spot, gives it a listener and starts it, so both full-screen spots are loading before
     * any show method runs.
     */
    public static void doOnCreate(final Activity activity) {
        Log.v(TAG, "doOnCreate()");
        initSplashIMobile(activity);
        initListenerIMobile(activity);
        initWallIMobile(activity);
    }

    public static void doOnPause() {
        // Pauses the SDK's started spots while the Activity is in the background; doOnResume
        // restarts them with startAll.
        ImobileSdkAd.stopAll();
    }

    public static void doOnResume() {
        ImobileSdkAd.startAll();
    }

    /**
     * Spot counter is reset here, so a recreated Activity takes the icon spots from the first
     * again.
     */
    public static void doOnDestroy() {
        Log.v(TAG, "doOnDestroy()");
        // Tears down the SDK's per-Activity state before the icon spot counter is reset.
        ImobileSdkAd.activityDestory();
        spotIdIndex = 0;
    }

    /**
     * 広告の状態を受け取るリスナーをセットします
     */
    private static void initListenerIMobile(final Activity activity) {
        // The listener is keyed by the interstitial spot ID, so it reports only on that spot;
        // every callback just logs.
        ImobileSdkAd.setImobileSdkAdListener(
                activity.getResources().getString(R.string.iMobile_InterstitialSpotID),
                new ImobileSdkAdListener() {

                    @Override
                    public void onAdReadyCompleted() {
                        Log.d(TAG, "onAdReadyCompleted()");
                    }

                    @Override
                    public void onAdShowCompleted() {
                        Log.d(TAG, "onAdShowCompleted()");
                        // Re-queries the SDK after a show completes; a false answer is only logged
                        // and changes nothing.
                        if (!ImobileSdkAd.isShowAd(activity.getResources().getString(
                                R.string.iMobile_InterstitialSpotID))) {
                            Log.d(TAG, "onAdShowCompleted() :: isShowAD:false");
                        }
                    }

                    @Override
                    public void onAdCliclkCompleted() {
                        Log.d(TAG, "onAdCliclkCompleted()");
                    }

                    @Override
                    public void onAdCloseCompleted() {
                        Log.d(TAG, "onAdCloseCompleted()");
                    }

                    @Override
                    public void onFailed(FailNotificationReason reason) {
                        Log.e(TAG, "onFailed() reason:" + reason.toString());
                    }
                });

    }

    private static void initSplashIMobile(Activity activity) {
        // The spot is identified by three string resources: publisher ID, media ID and the
        // interstitial spot ID.
        ImobileSdkAd.registerSpotFullScreen(activity,
                activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
        // Starting the spot right after registering it lets it load before showSplashOnDemand or
        // showSplashExit asks for it.
        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
    }

    private static void initWallIMobile(Activity activity) {
        // Same registration as the interstitial spot, but with the wall spot ID; the listener is
        // set before start, so it is in place for the first load.
        ImobileSdkAd.registerSpotFullScreen(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID), activity.getResources().getString(R.string.iMobile_WallSpotID));
        ImobileSdkAd.setImobileSdkAdListener(
                activity.getResources().getString(R.string.iMobile_WallSpotID), new ImobileSdkAdListener() {

                    @Override
                    public void onAdReadyCompleted() {
                        Log.d(TAG, "onAdReadyCompleted():Wall");
                    }

                    @Override
                    public void onAdShowCompleted() {
                        Log.d(TAG, "onAdShowCompleted():Wall");
                    }

                    @Override
                    public void onAdCliclkCompleted() {
                        Log.d(TAG, "onAdCliclkCompleted():Wall");
                    }

                    @Override
                    public void onAdCloseCompleted() {
                        Log.d(TAG, "onAdCloseCompleted():Wall");
                    }

                    @Override
                    public void onFailed(FailNotificationReason reason) {
                        Log.e(TAG, "onFailed:Rectangle():" + reason.toString());
                    }
                });
        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_WallSpotID));
    }

    /**
     * 広告を表示するActivityを指定して スポットIDの広告を表示します
     */
    public static void showSplashOnDemand(final Activity activity) {
        // Posting to the UI thread lets callers on any thread request the ad; Android runs the
        // Runnable at once if the caller is already on the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.v(TAG, "showSplashOnDemand()");
                ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_InterstitialSpotID));
            }
        });
    }

    public static void showSplashExit(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.v(TAG, "showSplashExit()");
                // Uses showAdForce with a one-off listener whose only override finishes the
                // Activity when the ad closes, so dismissing this exit ad also ends the screen.
                ImobileSdkAd.showAdForce(activity, activity.getResources().getString(R.string.iMobile_InterstitialSpotID),
                        new ImobileSdkAdListener() {

                            @Override
                            public void onAdCloseCompleted() {
                                activity.finish();
                            }
                        });

            }
        });

    }

    public static void showWallAd(final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.v(TAG, "showWallAd()");
                // Shows the wall spot that initWallIMobile registered and started in doOnCreate.
                ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_WallSpotID));
            }
        });
    }

    //////////////////////////IMOBILE ICON////////////////////////////////////////////
    public static RelativeLayout getAdIconView(Activity activity) {
        // Each shorter overload fills the missing arguments from the static defaults. For example,
        // getAdIconView(activity, 4) asks for 4 icons of size 57, titles hidden, colour "#FFFFFF".
        return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
    }

    public static RelativeLayout getAdIconView(Activity activity, int icons) {
        return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
    }

    public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize) {
        return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
    }

    public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible) {
        return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
    }

    /**
     * Builds the icon parameters and an empty RelativeLayout, then takes the spot ID at
     * spotIdIndex. It registers that spot inline, starts it, shows it into the layout and advances
     * the index. With a two-entry array, the first call uses entry 0 and the second uses entry 1.
     * A third call only logs an error and returns an empty layout until doOnDestroy resets the
     * index.
     */
    public static RelativeLayout getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible,
                                               String titleColor) {
        Log.v(TAG, "getAdIconView() icons:" + icons + " iconSize:" + iconSize + " titleVisible:" + titleVisible + " titleColor:" + titleColor);

        ImobileIconParams iconParam = new ImobileIconParams();
        iconParam.setIconNumber(icons);
        iconParam.setIconSize(iconSize);
        iconParam.setIconTitleEnable(titleVisible);
        iconParam.setIconTitleFontColor(titleColor);

        // The layout is returned on both branches, so callers always get a view; it stays empty
        // when no spot ID is left.
        RelativeLayout adIconLayout = new RelativeLayout(activity);

        String[] spotIds = activity.getResources().getStringArray(R.array.iMobile_IconSpotID);
        // Guards against running past the resource array; the index is shared by all icon views
        // made since the last doOnDestroy.
        if (spotIdIndex < spotIds.length) {
            Log.i(TAG, "spotID:" + spotIds[spotIdIndex]);
            ImobileSdkAd.registerSpotInline(activity,
                    activity.getResources().getString(R.string.iMobile_PublisherID),
                    activity.getResources().getString(R.string.iMobile_MediaID),
                    spotIds[spotIdIndex]);

            ImobileSdkAd.start(spotIds[spotIdIndex]);
            // Passing the layout and icon parameters makes the SDK render the icons inside this
            // container instead of full screen.
            ImobileSdkAd.showAd(activity, spotIds[spotIdIndex], adIconLayout, iconParam);
            // Advanced only after a spot is used, so the failure branch does not consume an entry.
            spotIdIndex++;
        } else {
            Log.e(TAG, "Please check IMobileHelper");
        }
        return adIconLayout;
    }


    /**
     * Logs and delegates to the five-argument form, returning its RelativeLayout as a plain View.
     */
    public static View getAdIconView(Activity activity, int icons, int iconSize, boolean titleVisible, String titleColor, int orientation) {
        Log.v(TAG, "getAdIconView() icons:" + icons + " iconSize:" + iconSize + " titleVisible:" + titleVisible + " titleColor:" + titleColor);
        return getAdIconView(activity, icons, iconSize, titleVisible, titleColor);
    }

    //////////////////IMOBILE Rectangle/////////////////////////
    public static LinearLayout getAdRectangleView(Activity activity) {
        Log.v(TAG, "getAdRectangleView");

        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ImobileSdkAd.registerSpotInline(activity, activity.getResources().getString(R.string.iMobile_PublisherID),
                activity.getResources().getString(R.string.iMobile_MediaID),
                activity.getResources().getString(R.string.iMobile_RectSpotID));

        ImobileSdkAd.setImobileSdkAdListener(activity.getResources().getString(R.string.iMobile_RectSpotID), new ImobileSdkAdListener() {

            @Override
            public void onAdReadyCompleted() {
                Log.d(TAG, "onAdReadyCompleted():Rectangle");
            }

            @Override
            public void onAdShowCompleted() {
                Log.d(TAG, "onAdShowCompleted():Rectangle");
            }

            @Override
            public void onAdCliclkCompleted() {
                Log.d(TAG, "onAdCliclkCompleted():Rectangle");
            }

            @Override
            public void onAdCloseCompleted() {
                Log.d(TAG, "onAdCloseCompleted():Rectangle");
            }

            @Override
            public void onFailed(FailNotificationReason reason) {
                Log.e(TAG, "onFailed:Rectangle():" + reason.toString());
            }

        });

        ImobileSdkAd.start(activity.getResources().getString(R.string.iMobile_RectSpotID));
        // Shows the ad into the container, which is returned straight away for the caller to add
        // to its own view tree.
        ImobileSdkAd.showAd(activity, activity.getResources().getString(R.string.iMobile_RectSpotID), layout);

        return layout;
    }
}
