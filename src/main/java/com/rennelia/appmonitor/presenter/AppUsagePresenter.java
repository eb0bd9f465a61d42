/*
 * Fetches usage data for a single app and reports it to the view. fetchAppTimeline hands a
 * package's timeline straight from FetchAppTimelineTask to the view. fetchAppSpecificData and
 * fetchCustomDateData both load the full usage list, by history or by date key, and scan it for
 * packageName. Each match is passed to the view with its list index; if no entry matches,
 * noDataFetch is called instead. Both scans share the otherPackageCount and mlistcount fields,
 * which are zeroed before each task starts.
 */
package com.rennelia.appmonitor.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.AppUsageContract;
import com.rennelia.appmonitor.delegates.FetchAppTimelineTask;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateUsageTask;
import com.rennelia.appmonitor.util.AppPreference;

    public class AppUsagePresenter implements AppUsageContract.Presenter {
        private AppPreference appPreference;
        private AppUsageContract.View mView;
        private int otherPackageCount;
        private int mlistcount;
        private boolean checkPackage;


        public AppUsagePresenter(AppUsageContract.View view) {
            mView = view;
        }



        @SuppressLint("StaticFieldLeak")
        @Override
        public void fetchAppTimeline(Context context, String packageName, int history) {
            FetchAppTimelineTask appTimelineTask = new FetchAppTimelineTask(context,
                data -> mView.getAppTimeline(data), history);
            appTimelineTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, packageName);
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void fetchAppSpecificData(Context context, String packageName, int history) {
            // Zeroed here, before the task runs, because the callback only increments
            // otherPackageCount and never resets it.
            otherPackageCount =0;
            mlistcount=0;
            FetchAppUsageTask appUsageTask = new FetchAppUsageTask(context, (appUsageData, totalUsageTime)
                    -> {

                 // mlistcount is the list size, and otherPackageCount counts entries whose package
                 // differs.
                 mlistcount = appUsageData.size();

                for (int i = 0; i < appUsageData.size(); i++) {
                    System.out.println("Package "+appUsageData.get(i).mPackageName);
                    if (appUsageData.get(i).mPackageName.equals(packageName)) {
                        // Every matching entry is reported, so a package appearing twice would
                        // reach the view twice, each time with its own index.
                        mView.getAppSpecificData(appUsageData.get(i),i,history);
                        System.out.println("Package matched "+appUsageData.get(i).mPackageName);
                    } else {
                        otherPackageCount++;
                    }
                }

                // True when nothing matched, including an empty list, where both counts are 0. For
                // example, a 5-entry list with the package at index 2 gives 4 against 5, so
                // noDataFetch is skipped.
                if(otherPackageCount == mlistcount){

                    mView.noDataFetch();

                }

                System.out.println("AppUsagePresenter.fetchAppSpecificData "+otherPackageCount+" "+mlistcount);
                });
            appUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
        }

        @SuppressLint("StaticFieldLeak")
        @Override
        public void fetchCustomDateData(Context context, String key, String packageName, int cutoffSet) {
            otherPackageCount =0;
            mlistcount=0;
            FetchCustomDateUsageTask fetchAppUsageTask = new FetchCustomDateUsageTask(context, (appUsageData, totalUsageTime)
                    -> {
                mlistcount = appUsageData.size();
                for (int i = 0; i < appUsageData.size(); i++) {
                    if (appUsageData.get(i).mPackageName.equals(packageName)) {
                        mView.getAppSpecificData(appUsageData.get(i),i,cutoffSet);
                    } else {
                        otherPackageCount++;
                    }
                }
                if(otherPackageCount == mlistcount){
                    mView.noDataFetch();

                }

            });
            fetchAppUsageTask.executeTask(key);
        }

     private class MyRunnable implements Runnable {

         @Override
         public void run() {

         }
     }

    }
