/*
 * Sets up PopAd in doOnCreate by initialising it with the media-ID string resource and then
 * calling load. showAd posts PopAd.show with the action-ID string resource to the UI thread.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;

import com.ellemex.CatRail.R;

import jp.inc.nagisa.popad.PopAd;

public class PopAdHelper {
    private static String TAG = "PopAdHelper";

    public static void doOnCreate(final Activity activity) {
            Log.v(TAG,"doOnCreate() :: Initializing PopAd... Media ID ='" +
                    activity.getResources().getString(R.string.PopAd_MediaID) + "'");
            PopAd.init(activity, activity.getResources().getString(R.string.PopAd_MediaID));
        PopAd.load();
    }

    public static void showAd(final Activity activity) {
        // Posting to the UI thread lets showAd be called from any thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.v(TAG, "shoAD() :: Showing PopAd... Action ID ='" +
                        activity.getResources().getString(R.string.PopAd_ActionID) + "'");
                PopAd.show(activity,
                        activity.getResources().getString(R.string.PopAd_ActionID));
            }
        });
    }
}
