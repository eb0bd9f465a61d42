package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.List;

/**
 * Defines the view and presenter sides of an all-apps usage screen: presenter fetch, refresh and
 * custom-date requests take a usage type, and view callbacks return a list, its total and that
 * type.
 */
public class AllAppUsageContract {
    public interface View extends BaseView {
        void appUsageList(List<AppData> appDataList, long totalUsage, int usageType);
        void getCustomDateData(List<AppData> appDataList, long totalUsage, int usageType);
    }

    public interface Presenter extends BasePresenter {
        void fetchAppUsageList(Context context, int usageType);
        void fetchCustomDateData(Context context, String startDate, int usageType);
        void refreshAppUsageList(Context context, int usageType);
    }
}
