/*
 * Turns incoming Firebase data messages into a system notification that opens an activity when
 * tapped. onMessageReceived passes only messages that carry a non-empty data map to
 * showNotification. showNotification reads the "message" entry, picks a title, a body and a target
 * activity from that text, creates the notification channel on Android O and later, and then posts
 * the notification. onNewToken only delegates to the superclass.
 */
package com.app.hireanhourprovider;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.hireanhourprovider.activity.MainActivity;
import com.app.hireanhourprovider.activity.NewRequestActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message whose data map is empty produces no notification from this code.
        if (remoteMessage.getData().size() > 0) {
            showNotification(remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    public void showNotification(RemoteMessage remoteMessage) {
        // The "message" data entry sets the title, the body and the tap target. Everything below
        // reads it without a null check, so senders must always include it.
        String messageText = remoteMessage.getData().get("message");
        String titleText;
        // The substring match is case-sensitive. For example, "Booking at time 5pm" gives the
        // title "Reserve Booking", and any text without "time" gives "Instant Booking".
        if (messageText.contains("time")) {
            titleText = "Reserve Booking";
        } else {
            titleText = "Instant Booking";
        }

        String CHANNEL_ID = getString(R.string.default_notification_channel_id);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
        PendingIntent pendingIntent;

        // Both capitalizations are matched. On a match, the server text is replaced by a fixed
        // body, but the title chosen above is kept. So "New request for time slot" shows the title
        // "Reserve Booking" with the body "New Booking Request Received".
        if (messageText.contains("New request") || messageText.contains("New Request")) {
            messageText = "New Booking Request Received";
            Intent intent = new Intent(this, NewRequestActivity.class);
            // With CLEAR_TOP, if NewRequestActivity is already in the task, the activities above
            // it are removed instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A random request code keeps this PendingIntent from matching an earlier one, so its
            // intent is not replaced. FLAG_ONE_SHOT lets it fire only once. FLAG_IMMUTABLE states
            // the mutability explicitly, which Android 12 and later require.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Builds an android.resource URI from the package name and the raw resource id. Both the
        // channel and the pre-O builder use this sound.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Once a channel with this id exists, the
        // system keeps its original importance and sound, so changing them here does not affect
        // installed apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Information", importance);
            notificationChannel.setDescription("Info regarding maid");
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // On Android O and later the channel's settings govern sound and importance. setSound and
        // setPriority on the builder only matter on older devices.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(titleText)
                .setLargeIcon(bmp)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageText))
                .setContentText(messageText)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setChannelId(CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        // 0 for a single notification to overwrite new and old both
        notificationManager.notify(0, notificationBuilder.build());

    }
}
