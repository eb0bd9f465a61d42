package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.HashMap;
import java.util.List;

/**
 * Splits a bar-graph usage screen into a view and a presenter; the presenter is asked for lists,
 * graph data or a custom date, and the view receives either an app list with its total or an
 * Integer-keyed map of Long usage per graph range.
 */
public class BarGraphUsageContract {
    public interface View extends BaseView {
        void appUsageList(List<AppData> appDataList, long totalUsage, int usageType);
        void getCustomDateData(List<AppData> appDataList, long totalUsage, int usageType);
        void getHourlyData(List<String> hours);
        void generateSingleDayGraph(HashMap<Integer, Long> hourlyData, int usage);
        void generateCustomDayGraph(HashMap<Integer, Long> customDayUsage, int usage);
        /**
         * Unlike the other graph callbacks, the weekly one takes no usage argument.
         */
        void generateWeeklyGraph(HashMap<Integer, Long> customDayUsage);
        void generateMonthlyGraph(HashMap<Integer, Long> customDayUsage, int usage);
    }
    public interface Presenter extends BasePresenter {
        void fetchAppUsageList(Context context, int usageType);
        void fetchBarGraphData(Context context, int usageType);
        void fetchCustomDateData(Context context, String startDate, int usageType);
        void refreshAppUsageList(Context context, int usageType);
    }
}
