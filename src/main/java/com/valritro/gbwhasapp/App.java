/*
 * Initializes the Audience Network SDK when the process starts. On Android 8.0 and later it also
 * registers a default-importance notification channel with id CHANNEL_ONE.
 */
package com.valritro.gbwhasapp;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Notifications posted on API 26 and later must name an existing channel, so code
            // posting them has to use the id CHANNEL_ONE.
            NotificationChannel notificationChannel=new NotificationChannel("CHANNEL_ONE","Status Saver", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("New Status Added. View Status");
            NotificationManager notificationManager=getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);

        }
    }
}
