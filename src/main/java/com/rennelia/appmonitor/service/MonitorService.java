/*
 * Started service that, when sent the service_action_check extra, asks DataManager to request a
 * permission and then polls hasPermission on the main thread every CHECK_INTERVAL milliseconds.
 * Once the permission is granted, polling stops, the user is sent to the home screen and
 * OTActivity opens in a new task. The service returns START_STICKY and calls startService on
 * itself from onDestroy.
 */
package com.rennelia.appmonitor.service;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.rennelia.appmonitor.activity.OTActivity;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.util.AppUtils;

public class MonitorService extends Service {
    public static final String SERVICE_ACTION = "service_action";
    public static final String SERVICE_ACTION_CHECK = "service_action_check";
    /**
     * 5 * 80 = 400, used as a postDelayed delay, so checks run 400 ms apart.
     */
    static final long CHECK_INTERVAL = 5 * 80;
    private Context mContext;
    private DataManager mManager;
    private int ID = 1;

    /**
     * Created while the service is constructed on the main thread, so this Handler and the check
     * task run on the main looper.
     */
    private Handler mHandler = new Handler();
    private Runnable mRepeatCheckTask = new Runnable() {
        @Override
        public void run() {
            if (!mManager.hasPermission(mContext)) {
                mHandler.postDelayed(mRepeatCheckTask, CHECK_INTERVAL);
            } else {
                // Also clears any other pending copy of the task, for example a second polling
                // chain left by calling startIntervalCheck twice.
                mHandler.removeCallbacks(mRepeatCheckTask);
                AppUtils.goToHome(getApplicationContext());
                Intent intent = new Intent(mContext, OTActivity.class);
                // NEW_TASK is required when an activity is started from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mManager = new DataManager();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the sticky service; nothing runs in that
        // case.
        if (intent != null) {
            String action = intent.getStringExtra(SERVICE_ACTION);
            // isEmpty treats a missing extra (null) and an empty string alike.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case SERVICE_ACTION_CHECK:
                        startIntervalCheck();
                        break;
                    default:
                        break;
                }
            }
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            Intent intent = new Intent(mContext, MonitorService.class);
            startService(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startIntervalCheck() {
        boolean success = true;
        try {
            // If no activity can handle the request, the catch clears success and polling never
            // starts.
            mManager.requestPermission(mContext);
        } catch (ActivityNotFoundException e) {
            success = false;
        }

        if (success) {
            mHandler.post(mRepeatCheckTask);
        }

    }

}
