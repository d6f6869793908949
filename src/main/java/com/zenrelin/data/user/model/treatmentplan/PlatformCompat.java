/*
 * Groups one-line wrappers around Android platform calls for notification channels, job
 * constraints, receiver registration and configuration color mode, plus a date helper.
 * createFcmFallbackChannel and getFcmFallbackChannel use the same channel ID literal, so the
 * lookup finds a channel only after one with that ID has been created on the manager.
 */
package com.zenrelin.data.user.model.treatmentplan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;

import java.time.ZonedDateTime;

public abstract class PlatformCompat {
   public static final NotificationChannel createFcmFallbackChannel(String fcmFallbackChannelFormattedName) {
      return new NotificationChannel("fcm_fallback_notification_channel", fcmFallbackChannelFormattedName, NotificationManager.IMPORTANCE_DEFAULT);
   }

   public static final NotificationChannel getFcmFallbackChannel(NotificationManager notificationManager) {
      // NotificationManager returns null when no channel with this ID exists.
      return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
   }

   public static final void requireBatteryNotLow(JobInfo.Builder builder, boolean requires) {
      builder.setRequiresBatteryNotLow(requires);
   }

   public static final void requireStorageNotLow(JobInfo.Builder builder, boolean requires) {
      builder.setRequiresStorageNotLow(requires);
   }

   // The hour, minutes, seconds and nanoseconds are all reset.
   public static final ZonedDateTime toMidnight(ZonedDateTime time) {
      // Example: 14:35:10.5 in any zone becomes 00:00:00 on the same date and in the same zone.
      return time.withHour(0).withMinute(0).withSecond(0).withNano(0);
   }

   public static final void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
   }

   public static final void setColorMode(Configuration configuration, int colorMode) {
      configuration.colorMode = colorMode;
   }
}
