/*
 * Tests Fello local notifications, reached through CatRail's static calls, using Robolectric's
 * shadow alarm and notification managers. The @Before method sets up a fresh CatRail before each
 * test.
 */
package com.ellemex.Advertising.Providers;

import static com.ellemex.ConfigServer.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.ellemex.CatRail.CatRail;
import com.lanvanex.konect.sdk.KonectNotificationReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class FelloTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

	@Before
	public void launch() {
		Robolectric.buildActivity(CatRail.class).setup();
	}

	@Test
	public void notificationIsScheduledAfterTheIntervalAndCancelledByItsLabel() {
		long before = System.currentTimeMillis();
		CatRail.showFelloLocalNotification("Come back", 3600000, "daily");
		// Subtracting the 3600000 ms interval from the trigger time must land between the clock
		// readings taken before and after the call, so the alarm is set relative to the current
		// wall-clock time.
		long at = alarms.peekNextScheduledAlarm().getTriggerAtMs() - 3600000;
		assertTrue(before <= at && at <= System.currentTimeMillis());
		// Cancelling a label that was never scheduled leaves the one alarm in place; cancelling
		// its own label removes it.
		CatRail.cancelFelloLocalNotification("weekly");
		assertEquals(1, alarms.getScheduledAlarms().size());
		CatRail.cancelFelloLocalNotification("daily");
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void launchFromTheNotificationReachesTheCallback() {
		CatRail.showFelloLocalNotification("Come back", 1000, "daily");
		// Robolectric does not fire alarms, so the alarm's saved broadcast intent is delivered to
		// the receiver by hand. The receiver posts a notification under tag daily and id 0, and
		// that notification's content intent then launches CatRail.
		new KonectNotificationReceiver().onReceive(app, shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
		Intent tap = shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification("daily", 0).contentIntent).getSavedIntent();
		Robolectric.buildActivity(CatRail.class, tap).setup();
		// The launch must hand the notification's label and message to the callback.
		assertTrue(logs("FelloHelperNotificationsCallback").contains("id:daily message:Come back"));
	}
}
