package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.List;

/**
 * The presenter loads pie chart data for a usage type, and the view gets the AppData list plus a
 * long value named lastUnlock.
 */
public class PieChartContract {
    public interface View extends BaseView {
        void pieChartData(List<AppData> pieChartData, long lastUnlock);
    }

    public interface Presenter extends BasePresenter {
        void fetchPieChartData(Context context, int usageType);
    }
}
