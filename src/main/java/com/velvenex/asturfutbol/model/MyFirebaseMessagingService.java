/*
 * Turns incoming Firebase messages into system notifications that open the home screen. Each
 * message is first logged to Crashlytics. Only a message with both a notification part and a data
 * map becomes a notification; its text is the notification body and its intent extras are copied
 * from the data map. On Android O and later a high-importance channel is created before posting,
 * while earlier versions use NotificationCompat with the default notification sound. New tokens
 * are handed to MyFirebaseInstanceIDService.
 */
package com.velvenex.asturfutbol.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  private static final String message = "message";

  @Override public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.e("entra en mesagge", "entra en message");
    // These Crashlytics log lines are attached to a later crash report and trace which parts of
    // the message were present.
    FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: " + ((remoteMessage != null)?"Message not null,":"message null"));
    if(remoteMessage != null){
      FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: " + ((remoteMessage.getNotification() != null)?"Notification not null,":"Notification null"));
      if(remoteMessage.getData() != null) FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: " + ((remoteMessage.getData() != null)?"Data not null,":"Data null"));
      if(remoteMessage.getNotification() != null) FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: " + ((remoteMessage.getNotification().getBody() != null)?"Body not null,":"Notification null"));
    }

    // A message without a notification part posts nothing, even when it carries data. A null body
    // is replaced by an empty string so the content text is never null.
    if (remoteMessage != null
        && remoteMessage.getNotification() != null
        && remoteMessage.getData() != null) {
      FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: Body -- " + remoteMessage.getNotification().getBody());
      Log.e("entra en mesagge", "ENTRA EN FIREBASE MENSAGE: Body -- " + remoteMessage.getNotification().getBody());
      for(Map.Entry<String, String> data: remoteMessage.getData().entrySet()){
        FirebaseCrashlytics.getInstance().log("ENTRA EN FIREBASE MENSAGE: Data -- "+data.getKey()+"--"+data.getValue());
      }
      sendNotification(
          remoteMessage.getNotification().getBody() != null ?
              remoteMessage.getNotification().getBody() : "", remoteMessage.getData());
    }
  }

  /** A new token is stored and registered as MyFirebaseInstanceIDService does. */
  @Override public void onNewToken(String token) {
    // Passes this service as the context; newToken swaps it for the application context before
    // handling the token.
    MyFirebaseInstanceIDService.newToken(this, token);
  }

  private void sendNotification(String messageBody, Map<String, String> data) {

    // Each of url, node and notification_type is taken only when its key is present and stays null
    // otherwise, so absent keys add no extra below.
    String url = null;
    if (data != null && data.containsKey("url")) {
      url = data.get("url");
    }

    String node = null;

    if (data != null && data.containsKey("node")) {
      node = data.get("node");
    }

    String push = null;
    if (data != null && data.containsKey("notification_type")) {
      push = data.get("notification_type");
    }

    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Intent that opens the home screen with the notification data
    Intent intent = new Intent(this, HomeActivity.class);
    if (url != null) {
      intent.putExtra("url", url);
    }

    if (node != null) {
      intent.putExtra("node", node);
    }
    // The presence of notification_type decides whether the competition, phase, group, match,
    // match-day and player IDs are attached. Any of them missing from the data is put as a null
    // extra rather than skipped.
    if (push != null) {
      intent.putExtra("notification_type", data.get("notification_type"));
      intent.putExtra("competicion_id", data.get("competicion_id"));
      intent.putExtra("fase_id", data.get("fase_id"));
      intent.putExtra("group_id", data.get("group_id"));
      intent.putExtra("match_id", data.get("match_id"));
      intent.putExtra("match_day", data.get("match_day"));
      intent.putExtra("player_id", data.get("player_id"));
    }

    // The notification's id is also its request code, so the PendingIntent of an earlier
    // notification still in the tray keeps its own extras.
    int notificationId = ConstantHelper.getNotificaionID();
    // FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent with the same request code
    // before making a new one, so a reused ID cannot deliver stale extras.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

    // Channels are required from Android O onwards. Creating a channel whose ID already exists
    // keeps the settings the user changed, so recreating it on every message does not reset them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      // Carga el canal
      NotificationChannel mChannel = new NotificationChannel(
          getString(R.string.default_channel), getString(R.string.app_name),
          NotificationManager.IMPORTANCE_HIGH);
      mChannel.setLightColor(getColor(R.color.primary_color));
      mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      mChannel.enableLights(true);
      mChannel.enableVibration(true);
      notificationManager.createNotificationChannel(mChannel);

      //Usa el canal
      Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext(),
          getString(R.string.default_channel)).setSmallIcon(R.drawable.ic_notif)
          .setContentTitle(getResources().getString(R.string.app_name))
          .setAutoCancel(true)
          .setContentText(messageBody);

      notificationBuilder.setContentIntent(pendingIntent);

      notificationManager.notify(notificationId, notificationBuilder.build());
    } else {

      // Before O there is no channel, so the sound and style are set on the notification itself.
      // BigTextStyle lets a long body show in full when expanded.
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
          .setSmallIcon(R.drawable.ic_notif)
          .setContentTitle(getResources().getString(R.string.app_name))
          .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
          .setAutoCancel(true)
          .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
          .setContentText(messageBody);

      notificationBuilder.setContentIntent(pendingIntent);

      notificationManager.notify(notificationId, notificationBuilder.build());
    }
  }
}
