/* Small working replacement for the Konect notification SDK, which can't be had here: schedules local notifications with AlarmManager and reports launches from them. */
package com.lanvanex.konect.sdk;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Date;

public class KonectNotificationsAPI {
	static final String CHANNEL_ID = "konect_local_notifications";
	/** Extras of the tap intent that opens the app. */
	static final String EXTRA_ID = "konect_notification_id";
	static final String EXTRA_MESSAGE = "konect_notification_message";

	private static Context context;
	private static IKonectNotificationsCallback callback;

	public static void initialize(Context context, IKonectNotificationsCallback callback) {
		KonectNotificationsAPI.context = context.getApplicationContext();
		KonectNotificationsAPI.callback = callback;
	}

	public static void setupNotifications() {
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
	}

	/** The label is the alarm intent's data, so each label has its own PendingIntent; the receiver takes it back as the notification id. */
	private static PendingIntent alarmIntent(String label, String text) {
		Intent intent = new Intent(context, KonectNotificationReceiver.class)
				.setData(Uri.fromParts("konect", label, null))
				.putExtra(EXTRA_MESSAGE, text);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private static AlarmManager alarmManager() {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static void scheduleLocalNotification(String text, Date date, String label) {
		alarmManager().set(AlarmManager.RTC_WAKEUP, date.getTime(), alarmIntent(label, text));
	}

	public static void cancelLocalNotification(String label) {
		alarmManager().cancel(alarmIntent(label, null));
	}

	/** Reports a launch from a notification once: its extras are removed afterwards. */
	public static void processIntent(Intent intent) {
		if (intent == null || !intent.hasExtra(EXTRA_ID)) {
			return;
		}
		callback.onLaunchFromNotification(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_MESSAGE), new JSONObject());
		intent.removeExtra(EXTRA_ID);
		intent.removeExtra(EXTRA_MESSAGE);
	}
}
