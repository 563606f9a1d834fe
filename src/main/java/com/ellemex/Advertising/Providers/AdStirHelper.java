/*
 * Holds one AdstirView, created in doOnCreate from the AdStir_MediaCode resource, and hands it to
 * the caller for the layout. AdStir work is ended on pause or destroy.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.ellemex.CatRail.R;

public class AdStirHelper{
    private static String TAG = "AdStirHelper";
     
    private static AdstirView adstirView;   
    public static void doOnCreate(Activity act) {
    	Log.v(TAG,"doOnCreate() :: Initializing AdStir... ID ='" + act.getResources().getString(R.string.AdStir_MediaCode) + "'");
    	adstirView = new AdstirView(act, act.getResources().getString(R.string.AdStir_MediaCode), 1);
    }
    /**
     * Relies on doOnCreate having run, because adstirView is assigned only there. Each call
     * returns the same view, re-centred at the bottom.
     */
    public static AdstirView getView(){
        adstirView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //return a view to be added in the main layout
        return adstirView;

    }

    public static void doOnDestroy(Activity act) {
        AdstirTerminate.init(act);
    }
     
    public static void doOnPause(Activity act) {
        AdstirTerminate.init(act);
    } 
}
