/*
 * Builds and posts the mining-stopped notification when the reminder alarm fires; tapping it opens
 * Splash_Activity.
 */
package com.qubit.network.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qubit.network.R;
import com.qubit.network.Splash_Activity;

/** Fired by the alarm set for 24 h after activation (MiningHomeFragment, Login_Activity): tells the user that mining has stopped. */
public class MiningNotificationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O). Creating one that already exists adds no
        // duplicate, so repeating it on each alarm only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("mining", context.getString(R.string.mining_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, Splash_Activity.class), PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 makes a newer notification replace an older one still shown, and
        // auto-cancel removes it once tapped.
        manager.notify(1, new NotificationCompat.Builder(context, "mining")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.mining_stopped))
                .setContentText(context.getString(R.string.mining_stopped_message))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
