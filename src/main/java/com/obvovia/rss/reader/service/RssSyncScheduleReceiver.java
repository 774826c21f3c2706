/*
 * Reads the sync preference and, unless it is -1, arms a repeating wake-up alarm that broadcasts
 * to RssSyncStartServiceReceiver every syncFrequency minutes, with the first firing one interval
 * from now.
 */
package com.obvovia.rss.reader.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvovia.rss.reader.PreferenceHandler;

import java.util.Calendar;

public class RssSyncScheduleReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent receivedIntent) {

        int syncFrom = PreferenceHandler.getSyncFromPref(null, context);
        // -1 means no scheduled sync
        if (syncFrom != -1) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, RssSyncStartServiceReceiver.class);
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so
            // running this again does not stack alarms.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            int syncFrequency = PreferenceHandler.getSyncFrequencyFromPref(null, context);
            // Minutes become milliseconds: 15 gives 900000. The same value is used as the first
            // delay and the repeat interval.
            int alarmStarMilliseconds = 1000 * 60 * syncFrequency;

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MILLISECOND, alarmStarMilliseconds);  // add delay for the 1st execution

            // RTC_WAKEUP wakes the device at wall-clock time, while the inexact repeat lets the
            // system shift firings.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmStarMilliseconds, pendingIntent);

        }


    }

}
