/*
 * Receives the Konect notification callbacks registered by FelloHelper.doOnCreate. A launch from a
 * notification only logs its id and message, and a launch from a message does nothing.
 */
package com.ellemex.Advertising.Providers;

import android.util.Log;

import com.lanvanex.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class FelloHelperNotificationsCallback implements IKonectNotificationsCallback {
	private static final String TAG="FelloHelperNotificationsCallback"; 
	
	@Override
	public void onLaunchFromNotification(String id, String message, JSONObject extra) {
	    Log.v(TAG, "Notification detected :: id:" + id + " message:" + message);
	}

	@Override
	public void onLaunchFromMessage(String id, String message, JSONObject extra) {
		
	}
}
