package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.List;

/**
 * Declares the per-app screen's contract: the presenter loads one package's data, its data from a
 * custom start date, or its timeline, and the view gets the record with its rank, a no-data
 * signal, or the timeline.
 */
public class AppUsageContract {
    public interface View extends BaseView {
        void getAppSpecificData(AppData usageData, int rank, int usageType);

        void noDataFetch();

        void getAppTimeline(List<List<AppData>> appData);
    }

    public interface Presenter extends BasePresenter {
        void fetchAppSpecificData(Context context, String packageName, int usageType);

        void fetchCustomDateData(Context context, String packageName, String startDate, int usageType);

        void fetchAppTimeline(Context context, String packageName, int usageType);
    }
}
