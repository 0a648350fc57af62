/*
 * Runs printing as a foreground service: onCreate posts an ongoing notification through
 * startForeground, and onDestroy cancels it, both keyed by NOTICE_ID. It is meant to be started,
 * not bound.
 */
package com.prironor.main.moduleprint.bluemanage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.prironor.main.moduleprint.R;

/**
 * 描述：以前台服务的方式运行打印服务
 */
public class PrintKeepLiveService extends Service {

    /**
     * Shared by startForeground and cancel; changing it in only one of them would leave the
     * notification posted after destroy.
     */
    public final static int NOTICE_ID = 200;

    @Override
    public void onCreate() {
        super.onCreate();
        //如果版本不低于18
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            //如果版本不低于26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a notification needs a channel, so the channel is created before the
                // builder, and the id given to setChannelId must be the same string.
                NotificationChannel mChannel = new NotificationChannel("channel_id_1", "channel_name_1", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(mChannel);
            }
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.mipmap.base_app_logo);  //设置图标
            builder.setContentTitle("打印服务");
            //如果版本不低于26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("channel_id_1");
            }
            builder.setContentText("打印服务运行中...");
            startForeground(NOTICE_ID, builder.build());
        } else {
            //4.3以下版本
            startForeground(NOTICE_ID, new Notification());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTICE_ID);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives bindService callers no binder, so the service runs only through
        // startService.
        return null;
    }

}
