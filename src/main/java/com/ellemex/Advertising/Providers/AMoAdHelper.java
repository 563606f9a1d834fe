/*
 * Wraps the AMoAd SDK for an activity. doOnCreate sends the device UUID, showAppliPromotion opens
 * the SDK's wall activity, and getIconView builds an icon ad view. The four shorter getIconView
 * overloads fill missing arguments from the static defaults and pass everything to the
 * five-argument version, which packs the size and title settings into a string map for the
 * APSDKAdView constructor. setAmoadButton only logs its arguments.
 */
package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.AMoAdSdkWallActivity;
import com.amoad.amoadsdk.view.APSDKAdView;
import com.ellemex.CatRail.R;

import java.util.HashMap;

public class AMoAdHelper {
	private final static String TAG="AMoAdHelper";
	/**
	 * Defaults used by the shorter getIconView overloads: one icon of size 57, titles hidden,
	 * white title text.
	 */
	private static String titleColor = "#FFFFFF";
	private static boolean titleVisible = false;
	private static int icons=1;
	private static int iconSize=57;
	
	/**
	 * Sends the device UUID to AMoAd.
	 * @param act
	 */
	public static void doOnCreate(Activity act){
		Log.v(TAG,"doOnCreate()");
		AMoAdSdk.sendUUID(act);
	}
	
	/**
	 * Shows the AMoAd wall activity.
	 * @param act
	 */
	public static void showAppliPromotion(Activity act){
		Log.v(TAG,"showAppliPromotion() :: Showing the AMoAdSdkWallActivity");
		Intent intent = new Intent(act, AMoAdSdkWallActivity.class);
	    act.startActivity(intent);
	}

	/**
	 * 
	 * @param act Activity of the class call
	 * @param iconCount integer number of icon to be display
	 * @param size integer size of the icon
	 * @param displayTitle whether the icon titles are shown
	 * @param hexColor color of the icon titles
	 * @return AMoAd view
	 */
	public static APSDKAdView getIconView(Activity act){
		return getIconView(act, icons, iconSize, titleVisible, titleColor);
	}
	public static APSDKAdView getIconView(Activity act, int iconCount){
		return getIconView(act, iconCount, iconSize, titleVisible, titleColor);
	}
	public static APSDKAdView getIconView(Activity act, int iconCount, int size){
		return getIconView(act, iconCount, size, titleVisible, titleColor);
	}
	
	public static APSDKAdView getIconView(Activity act, int iconCount, int size, boolean displayTitle){
		return getIconView(act, iconCount, size, displayTitle, titleColor);
	}
    public static APSDKAdView getIconView(Activity act, int iconCount, int size, boolean displayTitle, String hexColor){
        // The SDK takes these settings as a map of strings, so every value goes in as text,
        // including the boolean title flag.
        HashMap <String, String> param = new HashMap <String, String>();
        param.put("isz", Integer.toString(size));
        // iuz is always ten more than the icon size, so the default size 57 gives isz "57" and iuz
        // "67".
        param.put("iuz", Integer.toString(size+10));
        if(displayTitle) 
        	param.put("idt", "true");
        else
        	param.put("idt", "false");
        	
        param.put("fsz", "10px");
        param.put("itc", hexColor);
        // The app key comes from the AMoAd_IconAppKey string resource, and getString throws if
        // that resource is absent.
        APSDKAdView adView = new APSDKAdView(act, act.getResources().getString(R.string.AMoAd_IconAppKey), iconCount, param);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        adView.setLayoutParams(params);
        return adView;
    }
    
	/**
	 * Only logs its arguments joined by underscores; it places no button.
	 */
	public static void setAmoadButton(final Activity act, int scene, boolean isLeft, float windowSizeX, float windowSizeY, float startPointX, float startPointY){
		Log.v(TAG,"setAmoadButton:" + scene + "_" + isLeft + "_" + windowSizeX + "_" + windowSizeY + "_" +startPointX +  "_" + startPointY);
	}
}
