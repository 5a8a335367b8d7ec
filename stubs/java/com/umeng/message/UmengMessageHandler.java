/*
 * Stand-in for Umeng push 6.x (com.umeng.message.UmengMessageHandler), written from the app's
 * calls (it overrides dealWithNotificationMessage, dealWithCustomMessage and
 * getNotificationDefaults and calls their super versions). The base shows a notification with
 * the message's title and text, using getNotificationDefaults for sound/vibration/lights.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setDefaults(getNotificationDefaults(context, msg));
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public int getNotificationDefaults(Context context, UMessage msg) {
        return Notification.DEFAULT_ALL;
    }
}
