/* Small working replacement for the Konect notification SDK, which can't be had here: posts a scheduled local notification whose tap opens the app. */
package com.lanvanex.konect.sdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class KonectNotificationReceiver extends BroadcastReceiver {
	private static final String TAG = "KonectNotificationReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String id = intent.getData().getSchemeSpecificPart();
		String message = intent.getStringExtra(KonectNotificationsAPI.EXTRA_MESSAGE);
		Log.d(TAG, "posting notification " + id);
		// The data keeps the tap intents of different ids apart as PendingIntents.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				.setData(intent.getData())
				.putExtra(KonectNotificationsAPI.EXTRA_ID, id)
				.putExtra(KonectNotificationsAPI.EXTRA_MESSAGE, message);
		Notification notification = new Notification.Builder(context, KonectNotificationsAPI.CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentText(message)
				.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, 0, notification);
	}
}
