package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.List;

/**
 * Pairs a view that receives an app list with its summed usage and a presenter asked to load that
 * list by usage type.
 */
public class AddictionLevelContract {
    public interface View extends BaseView {
        void appUsageList(List<AppData> appDataList, long totalUsage);
    }

    public interface Presenter extends BasePresenter {
        void fetchAppUsageList(Context context, int usageType);
    }
}
