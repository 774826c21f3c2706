/*
 * Robolectric tests check that a boot broadcast schedules a repeating wake-up alarm based on the
 * stored sync_from value, and that firing this alarm starts RssSyncService depending on Wi-Fi
 * state. The boot helper stores the setting, broadcasts, drains the main looper and returns the
 * next alarm. The fire helper sends the alarm's PendingIntent and returns the next started
 * service.
 */
package com.obvovia.rss.reader.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RssSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ScheduledAlarm boot(int syncFrom) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("sync_from", syncFrom).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling lets the queued broadcast be handled before the alarm is inspected.
        ShadowLooper.idleMainLooper();
        return shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    private Intent fire(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootSchedulesAlarm() {
        ScheduledAlarm alarm = boot(1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // 900000 ms is fifteen minutes.
        assertEquals(900000, alarm.interval);
    }

    @Test
    public void alarmStartsService() throws Exception {
        assertEquals(RssSyncService.class.getName(), fire(boot(1)).getComponent().getClassName());
    }

    @Test
    public void syncModes() throws Exception {
        // A sync_from of -1 leaves no alarm scheduled.
        assertNull(boot(-1));
        ScheduledAlarm alarm = boot(2);
        // In mode 2, the same alarm starts no service while Wi-Fi is disconnected, starts one once
        // Wi-Fi is connected, and starts none after the Wi-Fi info is removed.
        assertNull(fire(alarm));
        shadowOf(app.getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(true);
        assertNotNull(fire(alarm));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertNull(fire(alarm));
    }
}
