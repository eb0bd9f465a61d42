/*
 * Runs a FetchAppUsageTask on AsyncTask's shared thread pool, so it can run alongside other tasks
 * instead of queueing behind them. The task's list and total usage time go straight to the view.
 * history is passed through as the task's second argument after 0, and the presenter keeps no
 * other state.
 */
package com.rennelia.appmonitor.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.AddictionLevelContract;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;

public class AddictionLevelPresenter implements AddictionLevelContract.Presenter{

    private final AddictionLevelContract.View mView;

    public AddictionLevelPresenter(AddictionLevelContract.View view) {
        mView = view;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void fetchAppUsageList(Context context, int history) {
        FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (list, totalUsageTime) ->
                mView.appUsageList(list,totalUsageTime));
      fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
    }

}
