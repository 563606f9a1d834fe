package com.ellemex.Advertising.Providers;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lanvanex.konect.sdk.IKonectNotificationsCallback;
import com.lanvanex.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloHelper {
	private static final String TAG="FelloHelper";

	/**
	 * This method must be call to activate the local notification for Fello.
	 * @param act
	 */
	public static void doOnCreate(Activity act){
		Log.v(TAG,"doOnCreate()");
		IKonectNotificationsCallback callback = new FelloHelperNotificationsCallback();
		KonectNotificationsAPI.initialize(act, callback);
		KonectNotificationsAPI.setupNotifications();
	}
	
	/**
	 * This method must be call on activity OnResume. 
	 * @param act
	 */
	public static void doOnResume(Activity act){
		Log.v(TAG,"doOnResume()");
		Intent thisIntent = act.getIntent();
		KonectNotificationsAPI.processIntent(thisIntent); 
	}
	/**
	 * Create a local notification when using Fello
	 * @param text Text of local notification 
	 * @param ms delay from now in milli seconds
	 * @param label of the notification. 
	 */
	public static void showFelloLocalNotification(String text, int ms, String label){
		Log.d(TAG, "showFelloLocalNotification() label:" + label);
		KonectNotificationsAPI.scheduleLocalNotification(text, new Date(System.currentTimeMillis() + ms), label);
	}
	/**
	 * Cancel or remove the fello local Notification
	 * @param label 
	 */
	public static void cancelFelloLocalNotification(String label){
		Log.d(TAG, "cancelFelloLocalNotification() label:" + label);
	    KonectNotificationsAPI.cancelLocalNotification(label);
	}
}
