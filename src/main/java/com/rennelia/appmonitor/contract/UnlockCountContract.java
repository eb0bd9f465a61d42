package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.datamanager.AppData;

import java.util.HashMap;
import java.util.List;

/**
 * Connects an unlock count screen: the presenter reads bar chart data from a given database or
 * loads and refreshes app lists, and the view gets those lists with totals or Integer-keyed unlock
 * maps for each range.
 */
public class UnlockCountContract {
    public interface View extends BaseView {
        void appUsageList(List<AppData> appDataList, long totalUsage, int usageType);
        void getCustomDateData(List<AppData> appDataList, long totalUsage, int usageType);
        /**
         * The custom, monthly and weekly graph maps hold Integer counts rather than Long
         * durations.
         */
        void getCustomBarGraphDate(HashMap<Integer, Integer> dataList, int usageType);
        void getMonthBarGraphData(HashMap<Integer, Integer> dataList, int usageType);
        void getWeeklyBarGraphData(HashMap<Integer, Integer> dataList, int usageType);
        /**
         * The daily and yesterday callbacks also take the day's unlock total. The other bar graph
         * callbacks do not.
         */
        void getDailyBarGraphData(HashMap<Integer, Integer> dataList, int max, int chartType);
        void getYesterdayBarGraphData(HashMap<Integer, Integer> dataList, int max, int chartType);
    }

    public interface Presenter extends BasePresenter {
        void fetchBarChartData(AppMonitorDataBaseV2 appMonitorDataBase, int usageType);
        void fetchAppUsageList(Context context, int usageType);
        void refreshAppUsageList(Context context, int usageType);
        /**
         * Needs both a context and the database, plus a start date string whose format this
         * contract does not fix.
         */
        void fetchCustomDateChartDate(Context context,AppMonitorDataBaseV2 appMonitorDataBase, String startDate, int usageType);
    }
}
