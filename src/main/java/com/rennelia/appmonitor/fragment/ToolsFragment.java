/*
 * Tools menu screen: each tapped row logs a named analytics event and opens a tool screen, or a
 * more-apps page through Utils. ButterKnife connects the rows to the handlers in onViewCreated,
 * and that is also where analytics is set up and the inherited ads_showFullAds is called. The
 * phone and SIM detail rows first store which of the two was chosen in AppSharedPreferences. Then
 * they open the screen only when the read-phone-state check passes, and otherwise hand off to
 * checkPermissions.
 */
package com.rennelia.appmonitor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.serviceprovider.Utils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.tools.AppRecoveryActivity;
import com.rennelia.appmonitor.tools.BatchUninstaller;
import com.rennelia.appmonitor.tools.PhoneDetailsActivity;
import com.rennelia.appmonitor.tools.SimDetailActivity;
import com.rennelia.appmonitor.tools.SoftwareUpdateActivity;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.FirebaseUtils;

public class ToolsFragment extends BaseFragment {
    /**
     * Filled in onViewCreated from getActivity(), so it is null until the view has been created.
     */
    Context context;
    /**
     * Shared preference store that records whether the phone or the SIM detail row was tapped
     * last; both detail handlers write it.
     */
    private AppSharedPreferences appSharedPreferences;

    private FirebaseAnalytics mfirebaseAnalytics;
    private String btnName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here, before the layout is returned, so it exists before onViewCreated binds the
        // click handlers that write to it.
        appSharedPreferences = new AppSharedPreferences(getActivity());
        return inflater.inflate(R.layout.fragment_tools, container,false);
    }

    @OnClick(R.id.batch_uninstaller_layout)
    public void onBatchClick(View view)
    {
        startActivity(new Intent(getActivity(), BatchUninstaller.class));
        // Logged after the activity start, unlike the phone, SIM and update handlers, which log
        // before navigating.
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Batch_Unistaller");
    }

    @OnClick(R.id.app_recovery_layout)
    public void onRecoveryClick(View view)
    {
        startActivity(new Intent(getActivity(), AppRecoveryActivity.class));
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_app_recovery");
    }

    @OnClick(R.id.more_layout)
    public void onMoreApps(View view)
    {
        new Utils().moreApps(getActivity());
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_more_details");
    }

    @OnClick(R.id.phone_detail_layout)
    public void onPhoneDetailClick(View view)
    {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Phone_Details");

        // Both flags are written on every tap so that exactly one of them is true. The choice is
        // stored before the permission branch, so it is kept whichever branch runs.
        appSharedPreferences.setFromPhone(true);
        appSharedPreferences.setFromSim(false);
        // Without the permission the screen is not opened on this tap; checkPermissions is called
        // instead.
        if (isReadPhoneStatePermissionGranted())
        {
            startActivity(new Intent(getActivity(), PhoneDetailsActivity.class));
        }
        else
        {
            checkPermissions();
        }
    }

    @OnClick(R.id.sim_detail_layout)
    public void onSimDetailClick(View view)
    {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Sim_details");
        // Mirror of the phone handler with the flags swapped: fromSim true, fromPhone false.
        appSharedPreferences.setFromSim(true);
        appSharedPreferences.setFromPhone(false);
        if (isReadPhoneStatePermissionGranted())
        {
            startActivity(new Intent(getActivity(), SimDetailActivity.class));
        }
        else
        {
            checkPermissions();
        }
    }

    @OnClick(R.id.software_update_layout)
    public void onSoftwareUpdateClick(View view)
    {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(),"AN_Software_update");
        startActivity(new Intent(getActivity(), SoftwareUpdateActivity.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen here, after the view exists; until then no row has a click listener.
        ButterKnife.bind(this, view);

        context = getActivity();

        mfirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Both the screen name and the screen class override are reported as "ToolsFragment".
        mfirebaseAnalytics.setCurrentScreen(getActivity(), "ToolsFragment", "ToolsFragment");

        ads_showFullAds();
    }
}
