package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.datamanager.AppData;

import java.util.HashMap;
import java.util.List;

/**
 * Ties the home screen view to its presenter: the presenter fetches unlock bar data from a passed
 * database, the app list, a refreshed list and custom-date data, and the view receives unlock
 * counts, usage lists and a line chart total.
 */
public class HomeFragmentContract {
    public interface View extends BaseView {
        /**
         * Unlock counts arrive as Integer values, unlike the Long usage totals. The day's total
         * comes alongside the map.
         */
        void loadUnlockBarGraphV2(HashMap<Integer, Integer> usageDataList, int totalUnlockCount);
        void appUsageList(List<AppData> appDataList, long totalUsage, int usageType);
        /**
         * Receives only a total, with no per-app list.
         */
        void lineChartData(long totalUsage);
        void getCustomDateData(List<AppData> appDataList, long totalUsage, int usageType);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Unlike the other fetches, this one also needs the database instance from the caller.
         */
        void fetchUnlockBarGraphDataV2(Context context, AppMonitorDataBaseV2 database);
        void fetchAppUsageList(Context context, int usageType);
        void refreshAppUsageList(Context context, int usageType);
        void fetchCustomDateData(Context context, String startDate, int usageType);
    }
}
