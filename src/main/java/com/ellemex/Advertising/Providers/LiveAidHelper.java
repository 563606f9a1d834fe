/*
 * Keeps one static Live Aid AdController, created in doOnCreate from the media-code string
 * resource and set to the popup-image creative style. doOnResume and doOnPause start and stop ad
 * preloading on it without a null check, so they need doOnCreate to have run first. The show
 * methods check for a controller and log an error if none exists. Exit dialogs are posted to the
 * UI thread at once, while on-demand dialogs are posted after a two-second wait on a background
 * thread.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ellemex.CatRail.R;

import jp.live_aid.aid.AdController;

public class LiveAidHelper {

    private static final String TAG = "LiveAidHelper";
    /**
     * Shared by all methods and replaced on each doOnCreate call.
     */
    static AdController mAidAdController = null;

    public static void doOnCreate(final Activity activity) {
        Log.v(TAG, "doOnCreate");
        mAidAdController = new AdController(activity.getResources().getString(R.string.AID_MediaCode), activity);
        // Set a creative display style for the ad.
        mAidAdController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
    }

    public static void doOnResume() {
        Log.v(TAG, "Starting ads preload...");
        mAidAdController.startPreloading();
    }

    public static void doOnPause() {
        Log.v(TAG, "Stopping ads preload...");
        mAidAdController.stopPreloading();
    }

    public static void showExitAd(final Activity activity) {
        if(mAidAdController != null) {
            Log.v(TAG, "Showing Live Aid exit ad...");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAidAdController.showDialog(AdController.DialogType.ON_EXIT);
                }
            });
        } else {
            Log.e(TAG, "Instantiate Live Aid provider before using it");
        }

    }

    public static void showOnDemandAd(final Activity activity) {
        if(mAidAdController != null) {
            Log.v(TAG, "Showing Live Aid on demand ad...");
            // The wait runs on a new thread so the caller's thread is not blocked. The controller
            // field is read when the Runnable runs, after the sleep.
            Thread secondShowThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAidAdController.showDialog(AdController.DialogType.ON_DEMAND);
                            }
                        });
                    } catch (InterruptedException e) {
                        Log.e(TAG, "IE:" + e.toString());
                    }
                }
            });
            secondShowThread.start();
        } else {
            Log.e(TAG, "Instantiate Live Aid provider before using it");
        }

    }
}
