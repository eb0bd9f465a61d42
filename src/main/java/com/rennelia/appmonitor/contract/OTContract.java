package com.rennelia.appmonitor.contract;

import android.content.Context;

/**
 * A presenter builds usage reports from a context and signals the view through onReportsCreated.
 */
public class OTContract {
    public interface View extends BaseView {
        void onReportsCreated();
    }

    public interface Presenter extends BasePresenter {
        void instantiateUsageReports(Context context);
    }
}
