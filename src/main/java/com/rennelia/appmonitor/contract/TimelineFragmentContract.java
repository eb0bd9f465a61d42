package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.List;

/**
 * The presenter is asked for a timeline from a context, and the view shows the result as a list of
 * AppData lists.
 */
public class TimelineFragmentContract {
    public interface View extends BaseView {
        void showPartitionedTimeline(List<List<AppData>> timeline);
    }

    public interface Presenter extends BasePresenter {
        void requestTimeline(Context context);
    }
}
