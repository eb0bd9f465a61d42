/*
 * Shows the stored unlock target and today's unlock total from the database on two buttons, and
 * sends taps on three areas to UnlockCountActivity. Both values are read in onViewCreated and read
 * again in onResume, so they are current when the user comes back from the other screen. Every tap
 * logs the same analytics event before navigating.
 */
package com.rennelia.appmonitor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.UnlockCountActivity;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.FirebaseUtils;

public class UnlockCountFragment extends BaseFragment {

    /**
     * The stored unlock target is shown here, as a number followed by "Times".
     */
    @BindView(R.id.launch_target_set)
    Button mTargetSet;

    /**
     * Today's unlock total from the database is shown here.
     */
    @BindView(R.id.launch_count)
    Button mLaunchCount;

    private AppMonitorDataBaseV2 db;

    AppPreference appPreference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unlockcount, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The preference and database helpers are created after binding; onResume relies on them,
        // and in the fragment lifecycle it runs after onViewCreated.
        appPreference = new AppPreference(getActivity());
        db = new AppMonitorDataBaseV2(getActivity());

        // No space is put before the suffix: a target of 50 is shown as "50Times".
        mTargetSet.setText(String.valueOf(appPreference.getTotalLockCount())+"Times");
        mLaunchCount.setText(Integer.toString(db.getTodayTotalUnlockCount())+"Times");
    }

    @OnClick(R.id.linear_usage)
    void setLinearUsage()
    {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Unlock_count_click");
        startActivity(new Intent(getActivity(), UnlockCountActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, because the values may change while UnlockCountActivity is in
        // front.
        mTargetSet.setText(String.valueOf(appPreference.getTotalLockCount())+"Times");
        mLaunchCount.setText(Integer.toString(db.getTodayTotalUnlockCount())+"Times");
    }

    @OnClick(R.id.unlock_set_layout)
    void setUnlockCount(){
        // All three handlers log the same event name and open the same activity, so analytics
        // cannot tell which area was tapped.
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Unlock_count_click");
        startActivity(new Intent(getActivity(), UnlockCountActivity.class));
    }

    @OnClick(R.id.unlock_target_layout)
    void setmTargetSet(){
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Unlock_count_click");
        startActivity(new Intent(getActivity(), UnlockCountActivity.class));
    }
}
