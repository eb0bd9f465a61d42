/*
 * Builds an hour-of-day usage map for one app. doInBackground only loads the events, with duration
 * 0. onPostExecute filters them on the UI thread like the other timeline tasks. persistData then
 * turns each event time into a local hour and adds every ACTIVITY_PAUSED event's usage time to
 * that hour's entry in usageList. The listener receives the map, a null list and a total of 0.
 */
package com.rennelia.appmonitor.delegates;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateFormat;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FetchChartData extends AsyncTask<String, Void, List<AppData>> {
    private WeakReference<Context> mContext;
    private OnChartFetched mlistener ;
    /**
     * Maps an hour of day (0 to 23, local time) to summed usage time. Hours with no pause event
     * have no key, rather than a value of zero.
     */
    private  Map<Integer,Long> usageList = new HashMap<>();
    public FetchChartData(Context mContext, OnChartFetched mlistener) {
        this.mContext = new WeakReference<>(mContext);
        this.mlistener = mlistener;
    }
    private List<AppData> finalList = new ArrayList<>();
    private long hourZero = 0,hourOne = 0,hourTwo = 0,hourThree = 0,hourFour = 0,hourFive= 0,hourSix= 0
            ,hourSeven= 0,hourEight = 0,hourNine = 0,hourTen = 0,hourEleven = 0,hourTwelve = 0,hourThirteen = 0,hourFourteen = 0,
    hourFifteen = 0,hourSixteen = 0,hourSeventeen = 0,hourEighteen = 0,hourNineteen = 0,hourTwenty = 0,hourTwentyOne = 0,
    hourTwentyTwo = 0,hourTwentyThree = 0,hourTwentyFour = 0;

    @Override
    protected List<AppData> doInBackground(String... strings) {

        List<AppData> list = DataManager.getInstance().getTargetAppTimeline(mContext.get(), strings[0], 0);

        return list;

    }

    @Override
    protected void onPostExecute(List<AppData> list) {
        super.onPostExecute(list);
        System.out.println("Total COunt here 1 " + list.size());
        List<AppData> newList = new ArrayList<>();
        for (AppData cd : list) {

            if (cd.mEventType != UsageEvents.Event.USER_INTERACTION && cd.mEventType != UsageEvents.Event.NONE) {
                long diff = cd.mUsageTime;

                // The -1 copy is added here but never counted later, because persistData only
                // totals events still typed ACTIVITY_PAUSED.
                if (cd.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    AppData data = cd.copy();
                    data.mEventType = -1;
                    newList.add(data);
                }
                newList.add(cd);
            }
        }

        System.out.println("Total COunt here 2 " + newList.size());

        persistData(newList);

    }

    private void persistData(List<AppData> newList) {

            for (AppData book : newList){
            // Sets the usage hour from the event time
            getDate(book.mEventTime);
            // getDate must run first: it stores this event's hour in h, and getUsageHour reads
            // that hour back.
            if (book.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                // Example: pauses at 14:20 with 60000 ms and at 14:50 with 30000 ms leave
                // usageList holding 14 -> 90000.
                hourOfDay(getUsageHour(),book.mUsageTime,book.mName);
                System.out.println("final size of data1 " +usageList.size());
            }
            System.out.println("final size of data2 " +usageList.size());


        }
        mlistener.onChartFetched(usageList,null,0);

    }

    public void hourOfDay(int day,long time,String appName){

        switch (day) {
            // Hour 12 accumulates in the hourTwelve field, and that field's value is written to
            // the map. While only this method writes key 12, this gives the same total as the
            // default branch.
            case 12:
                hourTwelve = hourTwelve+time;
                usageList.put(12,hourTwelve);
                break;

            default:
                // Every other hour keeps its running total in the map itself.
                Long total = usageList.get(day);
                usageList.put(day, (total == null ? 0 : total) + time);
        }

    }


    /**
     * persistData ignores the returned string; the call matters only for the hour it stores in h.
     */
    private String getDate(long time) {
        // Calendar uses the device's default time zone, so HOUR_OF_DAY is a local hour from 0 to
        // 23; the locale does not change it.
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time);
        setUsageHour(cal.get(Calendar.HOUR_OF_DAY));
        String date_AM_PM = DateFormat.format("HH:mm:ss", cal).toString();// 09:30:23
        return date_AM_PM;
    }
    /**
     * Hour of the event most recently passed to getDate, shared between getDate and getUsageHour.
     */
    private int h;
    private void setUsageHour(int h){
        this.h = h;
    }
    private int getUsageHour(){
        return h;
    }
    public interface OnChartFetched {
        void onChartFetched(Map<Integer,Long> list,List<AppData> finalList,long total);
    }
}
