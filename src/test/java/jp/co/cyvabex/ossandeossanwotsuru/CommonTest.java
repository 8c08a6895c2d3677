/*
 * Checks Common's reminder chain and its connectivity test with Robolectric's alarm, notification
 * and connectivity shadows. The reminder test follows the data: createAlarm schedules an alarm,
 * the alarm's saved intent goes to PushReceiver, the posted notification's content intent goes to
 * PushReceiver again to start the game, and cancelNotification then has to remove both the
 * notification and the alarm.
 */
package jp.co.cyvabex.ossandeossanwotsuru;

import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.Arrays;

import jp.co.cyvabex.ossandeossanwotsuru.cocos2dxInterface.PushReceiver;
import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void reminderAlarmInWholeSecondsNotifiesAndATapStartsTheGameAndCancelDropsBoth() {
		long now = ShadowSystem.currentTimeMillis();
		Common.createAlarm(app, 60);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger time is in whole seconds: with now = 1234567 ms, 1234567 / 1000 * 1000 =
		// 1234000, plus 60 s gives 1294000.
		assertEquals(now / 1000 * 1000 + 60000, alarm.getTriggerAtMs());

		// The alarm reaches PushReceiver, which posts one of the three messages.
		new PushReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is looked up under the id R.string.app_name, the one PushReceiver posts
		// it with.
		Notification notification = shadowOf(notifications).getNotification(R.string.app_name);
		assertTrue(Arrays.asList("おっさんが袋綴じ空けようとしてるよ！", "おっさんが週刊誌読んでるよ！", "おっさんがグラビアを眺めてるよ！")
				.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));

		// A tap sends ACTION_MAIN back to PushReceiver, which starts the game in a new task.
		new PushReceiver().onReceive(app, shadowOf(notification.contentIntent).getSavedIntent());
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals(TCCOSan.class.getName(), game.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, so no other flag is set; an
		// activity started from a receiver's context needs a new task.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, game.getFlags());

		Common.cancelNotification(app);
		assertNull(shadowOf(notifications).getNotification(R.string.app_name));
		// Cancelling must drop the scheduled alarm too, not only the notification already shown.
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void internetIsAvailableWhenMobileOrWifiIsConnected() {
		assertTrue(Common.internetAvailable(app)); // Robolectric's default: mobile connected
		setOnline(true);
		assertTrue(Common.internetAvailable(app));
		setOnline(false);
		// setOnline(false) reports both mobile and Wi-Fi disconnected.
		assertFalse(Common.internetAvailable(app));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		// A null NetworkInfo for both types, as ConnectivityManager gives for an unsupported type,
		// must also count as offline.
		assertFalse(Common.internetAvailable(app));
	}
}
