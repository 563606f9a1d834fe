/*
 * Wraps the nend SDK. doOnCreate loads the interstitial, and the two show methods post its display
 * to the UI thread. The icon layout overloads fill missing arguments from static defaults and
 * funnel into the five-argument form. That form builds a NendAdIconLayout, styles it, starts its
 * load, sets full width and centres it. The rectangle method wraps a NendAdView in a wrap-content
 * LinearLayout and loads it.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.ellemex.CatRail.R;

import net.nend.android.NendAdIconLayout;
import net.nend.android.NendAdInterstitial;
import net.nend.android.NendAdView;

public class NendHelper {
    private static final String TAG = "NendHelper";

    //////////////////////NEND.NET ADS///////////////////////////////////
    private static int titleColor = Color.WHITE;
    /**
     * Defaults, with the white titleColor above, that the shorter getNendIconLayout overloads pass
     * for omitted arguments.
     */
    private static boolean titleVisible = false;
    private static int icons = 1;
    private static int orientation = 0;

    public static void doOnCreate(final Activity activity) {
        // Loads with the application context, from a string API key and an integer spot ID
        // resource; the show calls later pass the Activity itself.
        NendAdInterstitial.loadAd(activity.getApplicationContext(), activity.getResources().getString(R.string.Nend_InterstitialAPIKey),
                activity.getResources().getInteger(R.integer.Nend_InterstitialSpotID));
    }

    public static void showFinishAd(final Activity activity) {
        Log.v(TAG, "Showing interstitial...");
        // Posted to the UI thread so the interstitial can be requested from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NendAdInterstitial.showFinishAd(activity);
            }
        });
    }

    public static void showAd(final Activity activity) {
        Log.v(TAG, "Showing interstitial...");
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                NendAdInterstitial.showAd(activity);
            }
        });
    }

    public static NendAdIconLayout getNendIconLayout(Activity activity) {
        Log.v(TAG, "getNendIconLayout()");
        // For example, getNendIconLayout(activity) yields 1 icon, hidden titles, white title
        // colour and orientation 0.
        return getNendIconLayout(activity, icons, titleVisible, titleColor, orientation);
    }

    public static NendAdIconLayout getNendIconLayout(Activity activity, int icons) {
        Log.v(TAG, "getNendIconLayout() icons:" + icons);
        return getNendIconLayout(activity, icons, titleVisible, titleColor, orientation);
    }

    public static NendAdIconLayout getNendIconLayout(Activity activity, int icons, boolean titleVisible) {
        Log.v(TAG, "getNendIconLayout() icons:" + icons + " titleVisible:" + titleVisible);
        return getNendIconLayout(activity, icons, titleVisible, titleColor, orientation);
    }

    public static NendAdIconLayout getNendIconLayout(Activity activity, int icons, boolean titleVisible, int titleColor) {
        Log.v(TAG, "getNendIconLayout() icons:" + icons + " titleVisible:" + titleVisible + " titleColor:" + titleColor);
        return getNendIconLayout(activity, icons, titleVisible, titleColor, orientation);
    }

    public static NendAdIconLayout getNendIconLayout(Activity activity, int icons, boolean titleVisible, int titleColor, int orientation) {
        Log.v(TAG, "getNendIconLayout() icons:" + icons + " titleVisible:" + titleVisible + " titleColor:" + titleColor + " orientation:" + orientation);
        // The spot ID comes from an integer resource and the API key from a string resource; the
        // requested icon count goes into the constructor.
        NendAdIconLayout iconLayout = new NendAdIconLayout(activity, activity.getResources().getInteger(R.integer.Nend_IconSpotID),
                activity.getResources().getString(R.string.Nend_IconAPIKey), icons);

        //set individual view properties
        iconLayout.setTitleColor(titleColor);
        iconLayout.setTitleVisible(titleVisible);
        iconLayout.setOrientation(orientation);
        // Loading starts before the layout params and gravity are set; those only affect how the
        // container is placed.
        iconLayout.loadAd();


        //set the container parameters
        iconLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //align the container
        iconLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        return iconLayout;
    }

    public static LinearLayout getNendRectangleAd(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Uses its own rectangle spot ID and API key, separate from the icon and interstitial
        // resources.
        NendAdView nendAdView = new NendAdView(activity, activity.getResources().getInteger(R.integer.Nend_RectSpotID),
                activity.getResources().getString(R.string.Nend_RectAPIKey));

        // The gravity places the ad view at the bottom centre of whatever space the parent gives
        // this container.
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layout.addView(nendAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The load is started only after the view is attached to the container, and the container
        // is returned for the caller to place.
        nendAdView.loadAd();

        return layout;
    }
}
