/*
 * Adds every app's usage, bucketed by local hour of day, onto 24 counters kept in AppPreference.
 * doInBackground walks the apps in AppUsageHolder and loads each timeline over the given duration.
 * It filters each timeline like the other tasks, then adds each ACTIVITY_PAUSED event's usage time
 * to the counter for that event's hour. Nothing is returned, and onPostExecute only signals
 * onDone, so callers read the totals from AppPreference. Each value is added to what the
 * preference already holds, so a second run adds on top of earlier totals.
 */
package com.rennelia.appmonitor.delegates;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FetchLineChartTask extends AsyncTask<Void, Void, List<AppData>> {
    private WeakReference<Context> mContext;
    private OnLineChartback mCallback;
    private int duration;
    private AppPreference mPref;
    public FetchLineChartTask(Context context, OnLineChartback callback, int duration) {
        this.mContext = new WeakReference<>(context);
        this.mCallback = callback;
        this.duration = duration;
        mPref = new AppPreference(context);
    }

    @Override
    protected List<AppData> doInBackground(Void... voids) {
        for (AppData app : AppUsageHolder.getInstance().getAppUsageList()) {
            // The same duration applies to every app.
            List<AppData> list = DataManager.getInstance().getTargetAppTimeline(mContext.get(), app.mPackageName, duration);
            // A fresh list is made for each app, so filtering never mixes apps. The preference
            // counters are the only state carried from one app to the next.
            List<AppData> newList = new ArrayList<>();
            for (AppData appData : list) {

                if (appData.mEventType != UsageEvents.Event.USER_INTERACTION && appData.mEventType != UsageEvents.Event.NONE) {

                    if (appData.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                        AppData data = appData.copy();
                        data.mEventType = -1;
                        newList.add(data);
                    }
                    newList.add(appData);
                }
            }
            for (AppData data1 : newList) {
                 // analyzeDate runs for every event before the type check. It stores the hour in
                 // h, which getAppHour reads back for this same event.
                 analyzeDate(data1.mEventTime);
                // Only events still typed ACTIVITY_PAUSED are counted, so the -1 copies are
                // skipped. Example: a pause at 09:40 with 120000 ms adds 120000 to the hour-9
                // preference.
                if (data1.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    hourOfDay(getAppHour(),data1.mUsageTime,data1.mName);
                }
            }
        }
        // The totals live in AppPreference, so there is no list to return; onPostExecute receives
        // null and ignores it.
        return null;
    }

    /**
     * Holds the hour written by analyzeDate and read by getAppHour, both called from
     * doInBackground.
     */
    private int h;
    private void analyzeDate(long time) {
        // Calendar uses the device's default time zone, so HOUR_OF_DAY is a local hour from 0 to
        // 23.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        setUsageHour(cal.get(Calendar.HOUR_OF_DAY));
    }

    private void setUsageHour(int h) {
        this.h = h;
    }

    private int getAppHour() {
        System.out.println("hour of the app is "+ h);
        return h;
    }

    private void hourOfDay(int hour, long time, String appName) {

        // Each case reads one preference, adds the time and writes the sum back. HOUR_OF_DAY only
        // yields 0 to 23, so the default branch is not reached from doInBackground.
        switch (hour) {
            case 0:
                mPref.set0(mPref.get0() + time);
                break;
            case 1:
                mPref.set1(mPref.get1() + time);
                break;
            case 2:
                mPref.set2(mPref.get2() + time);
                break;
            case 3:
                mPref.set3(mPref.get3() + time);
                break;
            case 4:
                mPref.set4(mPref.get4() + time);
                break;
            case 5:
                mPref.set5(mPref.get5() + time);
                break;
            case 6:
                mPref.set6(mPref.get6() + time);
                break;
            case 7:
                mPref.set7(mPref.get7() + time);
                break;
            case 8:
                mPref.set8(mPref.get8() + time);
                break;
            case 9:
                mPref.set9(mPref.get9() + time);
                break;
            case 10:
                mPref.set10(mPref.get10() + time);
                break;
            case 11:
                mPref.set11(mPref.get11() + time);
                break;
            case 12:
                mPref.set12(mPref.get12() + time);
                break;
            case 13:
                mPref.set13(mPref.get13() + time);
                break;
            case 14:
                mPref.set14(mPref.get14() + time);
                break;
            case 15:
                mPref.set15(mPref.get15() + time);
                break;
            case 16:
                mPref.set16(mPref.get16() + time);
                break;
            case 17:
                mPref.set17(mPref.get17() + time);
                break;
            case 18:
                mPref.set18(mPref.get18() + time);
                break;
            case 19:
                mPref.set19(mPref.get19() + time);
                break;
            case 20:
                mPref.set20(mPref.get20() + time);
                break;
            case 21:
                mPref.set21(mPref.get21() + time);
                break;
            case 22:
                mPref.set22(mPref.get22() + time);
                break;
            case 23:
                mPref.set23(mPref.get23() + time);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onPostExecute(List<AppData> list) {
      // Runs on the UI thread after every app has been processed; the callback receives no data.
      mCallback.onDone();
    }

    /**
     * Runs on the thread pool with no arguments, because doInBackground takes none.
     */
    public void executeTask() {
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface OnLineChartback {
        void onDone();
    }
}
