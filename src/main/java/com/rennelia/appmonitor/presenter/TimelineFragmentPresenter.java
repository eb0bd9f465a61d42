/*
 * Requests the global timeline in the background and shows it to the view in groups of three.
 */
package com.rennelia.appmonitor.presenter;

import android.content.Context;

import com.google.common.collect.Lists;
import com.rennelia.appmonitor.contract.TimelineFragmentContract;
import com.rennelia.appmonitor.delegates.FetchGlobalTimelineFragmentTask;

public class TimelineFragmentPresenter implements TimelineFragmentContract.Presenter {

    private final TimelineFragmentContract.View mView;

    public TimelineFragmentPresenter(TimelineFragmentContract.View timelineFragment) {
        mView = timelineFragment;
    }

    @Override
    public void requestTimeline(Context context) {
        FetchGlobalTimelineFragmentTask timelineFragmentTask;
        // Lists.partition produces consecutive sublists of size 3 with a shorter last one: 7
        // entries give sizes 3, 3 and 1, and an empty timeline gives no groups.
        timelineFragmentTask = new FetchGlobalTimelineFragmentTask(context, timelineList -> mView.showPartitionedTimeline(Lists.partition(timelineList, 3)));
        timelineFragmentTask.executeTask();
    }
}
