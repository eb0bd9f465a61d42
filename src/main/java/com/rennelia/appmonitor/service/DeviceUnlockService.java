/*
 * Runs as a sticky started service that listens for screen-on broadcasts and keeps a per-day tally
 * in AppMonitorDataBaseV2. On each screen-on, the receiver adds one to today's total and to the
 * value from fetchHourSpecificLockCount, then stores a new row. It also mirrors the total into
 * AppPreference and posts a sticky EventMessage(2) on EventBus. When the total passes the limit
 * held in AppPreference and enough time has passed since the last alert, sendLockCountNotification
 * posts a custom notification that opens MapperActivity.
 */
package com.rennelia.appmonitor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.mapper.MapperActivity;
import com.rennelia.appmonitor.model.UnlockCount;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DeviceUnlockService extends Service {
    /**
     * Public so BoosterService can post its foreground notification on the same channel; both
     * classes create the channel under this ID.
     */
    public  static final String NOTIFICATION_CHANNEL_ID = "10001";
    private int ID = 1;
    private Receiver receiver;
    private AppPreference mPreference;
    /**
     * Overwritten on every screen-on broadcast, so they hold only the last values seen.
     */
    private  int totalLockCount, userLockCount;
    @Override
    public void onCreate() {
        // Created before the receiver is registered, because onReceive reads and writes it on
        // every broadcast.
        mPreference = new AppPreference(this);
        System.out.println("DeviceUnlockService.onCreate");
        IntentFilter filter = new IntentFilter();
        receiver = new Receiver();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered at runtime because screen-on broadcasts are delivered only to receivers
        // registered in code, not to those declared in the manifest.
        registerReceiver(receiver, filter);
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, then calls
        // onStartCommand with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // hence the catch.
        try {
            unregisterReceiver(receiver);
        }catch (Exception e) {}
    }

    private AppPreference pref;

    private class Receiver extends BroadcastReceiver {
        private AppMonitorDataBaseV2 monitorDataBaseV2;
        @Override
        public void onReceive(Context context, Intent intent) {
            // A new database helper is built on each broadcast and kept in the field.
            monitorDataBaseV2 =new AppMonitorDataBaseV2(context);
            System.out.println("DeviceUnlockReceiver.onReceive");
            // Only ACTION_SCREEN_ON is acted on; USER_PRESENT broadcasts reach this method but
            // change nothing, so the tally counts screen wakes, not completed unlocks.
            if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
                UnlockCount unLockData =new UnlockCount();
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
                Calendar calender = Calendar.getInstance();
                // Date key in ddMMyyyy form: eight digits with no separators, in the default time
                // zone.
                unLockData.date = df.format(calender.getTime());
                // Adds one for this wake to the stored total for today, so a stored 7 becomes 8 in
                // the new row.
                unLockData.total_count = monitorDataBaseV2.getTodayTotalUnlockCount() + 1;
                int hourSpecificValue = monitorDataBaseV2.fetchHourSpecificLockCount();
                System.out.println("checking hour specific value 002 "+hourSpecificValue);
                // Same plus-one rule for the hourly value; a fetched 2 is saved as 3.
                unLockData.hourly_count = hourSpecificValue+1;
                monitorDataBaseV2.insertLaunchCount(unLockData);
                userLockCount = mPreference.getTotalLockCount();
                totalLockCount  = unLockData.total_count;
                // The new total is saved with setLocCount, while the limit compared below comes
                // from getTotalLockCount.
                mPreference.setLocCount(unLockData.total_count);
                System.out.println("Receiver.onReceive "+totalLockCount);
                // Alerts only when the total is strictly above the limit. With a limit of 20, the
                // 21st wake is the first that qualifies, and every later wake qualifies too,
                // subject to the time check below.
                if(unLockData.total_count > userLockCount){
                    long lastTime = mPreference.getLastLockCountNotification();

                    // Throttles alerts by comparing the milliseconds since the last alert with
                    // getServiceTime(). If that value is 3,600,000 and the last alert went out
                    // 1,800,000 ms ago, nothing is sent.
                    if (System.currentTimeMillis() - lastTime >= mPreference.getServiceTime()) {
                        System.out.println("MessageAlarmReciever.lockCount notify");
                        sendLockCountNotification(context, userLockCount, unLockData.total_count);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            sendLockCountNotification(context, userLockCount, unLockData.total_count);
                        }
                        // Saved only when a notification went out, so wakes that were skipped do
                        // not push the next alert further back.
                        mPreference.setLastLockCountNotification(System.currentTimeMillis());
                    } else {
                        System.out.println("MessageService.handleMessage not 24 hours ");
                    }
                }
                EventMessage event = new EventMessage(2);
                // Posted on every screen-on, whether or not an alert was sent. Being sticky, it
                // also reaches subscribers that register later, until a newer sticky EventMessage
                // replaces it.
                EventBus.getDefault().postSticky(event);
            }

        }
    }

    /**
     * targetTime receives the user's limit and usedTime the current total; both are shown as a
     * count followed by "Times".
     */
    private void sendLockCountNotification(Context context,int targetTime,int usedTime){


        Intent openIntent = new Intent(context, MapperActivity.class);
        openIntent.addCategory(context.getPackageName());
        openIntent.putExtra("click_type", "deeplink");
        openIntent.putExtra("click_value", "app_splash_launch");
        // Request codes 5 and 6 keep the two PendingIntents apart. The intents differ only in
        // their extras, which PendingIntent matching ignores, so a shared code would make both
        // taps deliver the same extras.
        PendingIntent openPendingIntent = PendingIntent.getActivity(context,
                5, openIntent, 0);

        Intent settingsIntent = new Intent(context, MapperActivity.class);
        settingsIntent.addCategory(context.getPackageName());
        settingsIntent.putExtra("click_type", "deeplink");
        settingsIntent.putExtra("click_value", "app_settings");
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(context,
                6, settingsIntent, 0);


        // The same custom view is used for the collapsed, legacy and expanded layouts.
        RemoteViews cv = new RemoteViews(context.getPackageName(),R.layout.custom_specfiic_nottification);
        cv.setTextViewText(R.id.app_name,"Limit Reached !");
        cv.setTextViewText(R.id.used_time,String.valueOf(usedTime) +"Times");
        cv.setTextViewText(R.id.targetTime,String.valueOf(targetTime) +"Times");
        cv.setTextViewText(R.id.targettime,"Unlock Target");
        cv.setTextViewText(R.id.usedtime,"Time Unlock ");
        // Only the manage button has its own click action; a tap anywhere else uses the content
        // intent set below.
        cv.setOnClickPendingIntent(R.id.manage,settingsPendingIntent);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentText("You have reached phone unlock time limit")
                .setCustomContentView(cv).setContent(cv).setCustomBigContentView(cv);

        mBuilder.setContentIntent(openPendingIntent);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notif =mBuilder.build();
        FirebaseUtils.onClickButtonFirebaseAnalytics(context,"AN_Notify_Unlock_Trigger");
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        notif.defaults |= Notification.DEFAULT_SOUND;
        notif.defaults |= Notification.DEFAULT_VIBRATE;


        // On 8.0 and above, a notification posted to a channel that does not exist is not shown,
        // so the channel is created before notify. Creating it again with the same ID later keeps
        // any settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //NotificationChannel ID passed as a parameter here will be ignored for all the Android versions below 8.0
            NotificationChannel mNotificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getResources().getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(Color.RED);

            mNotificationChannel.enableVibration(true);
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mBuilder.setAutoCancel(true);
            mBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            FirebaseUtils.onClickButtonFirebaseAnalytics(context,"AN_Notify_Unlock_Trigger");
            mNotificationManager.createNotificationChannel(mNotificationChannel);
        }

        // Fixed ID 3 means each new alert replaces the previous one instead of stacking. The
        // builder is built again here so the settings added inside the version check are included.
        mNotificationManager.notify(3, mBuilder.build());

    }
}
