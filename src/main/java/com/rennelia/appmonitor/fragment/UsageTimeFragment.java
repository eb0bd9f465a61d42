/*
 * Shows the daily phone-usage target from AppPreference and today's measured screen time, and
 * sends taps on three areas to BarGraphUsageActivity. The target text is set in onViewCreated and
 * set again in onResume. Time spent is filled in once per view creation, through the callback of
 * FetchAppUsageTask.
 */
package com.rennelia.appmonitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BarGraphUsageActivity;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.FirebaseUtils;

public class UsageTimeFragment extends BaseFragment {

    /**
     * Shows the usage target as a number followed by " Hour".
     */
    @BindView(R.id.target_set)
    Button target_set;

    /**
     * Starts with the layout's text and is updated only when FetchAppUsageTask delivers its total.
     */
    @BindView(R.id.time_spent)
    Button mTimeSpent;

    @BindView(R.id.linear_usage)
    LinearLayout linear_usage;

    /**
     * Created in onViewCreated and read again in onResume, which runs after it in the fragment
     * lifecycle.
     */
    AppPreference appPreference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_usagetime, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        appPreference = new AppPreference(getActivity());

        // A stored timer of 3 is shown as "3 Hour".
        target_set.setText(String.valueOf(appPreference.getPhoneUsageTimer())+" Hour");
        System.out.println("UsageTimeFragment.onViewCreated");

        // The callback gets both a list and a total in milliseconds; only the total is shown,
        // formatted by AppUtils.formatMilliSeconds.
        FetchAppUsageTask appUsageTask = new FetchAppUsageTask(getActivity(), (list, usageTimeInMilli) -> {
            mTimeSpent.setText(AppUtils.formatMilliSeconds(usageTimeInMilli));
        });
        // Time spent is not fetched again in onResume, so it stays as computed when the view was
        // created.
        appUsageTask.execute(0, AppConstants.TODAY);
    }

    @OnClick(R.id.linear_usage)
    void setLinearUsage()
    {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Usage_time_click");
        startActivity(new Intent(getActivity(), BarGraphUsageActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the target is refreshed on resume, picking up any change made in
        // BarGraphUsageActivity.
        target_set.setText(String.valueOf(appPreference.getPhoneUsageTimer())+" Hour");
    }

    @OnClick(R.id.usage_set)
    void setUsage(){
        // All three handlers log the same event and open the same activity.
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Usage_time_click");
        startActivity(new Intent(getActivity(), BarGraphUsageActivity.class));
    }

    @OnClick(R.id.usage_target)
    void setUsageTarget(){
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Usage_time_click");
        startActivity(new Intent(getActivity(), BarGraphUsageActivity.class));
    }


}
