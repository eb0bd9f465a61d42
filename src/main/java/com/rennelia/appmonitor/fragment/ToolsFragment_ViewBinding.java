/*
 * ButterKnife binder for ToolsFragment that attaches a debouncing click listener to each of the
 * six tool rows and forwards every click to the matching handler. The constructor looks up each
 * row in the inflated view and keeps a reference to it. unbind later uses those references to
 * detach the listeners and drop them, and it may run only once.
 */
package com.rennelia.appmonitor.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class ToolsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the forwarded clicks; cleared by unbind, which also marks the binding
     * as released.
     */
    private ToolsFragment target;

    /**
     * One field per bound row, kept only so unbind can remove its listener; the number in each
     * name is used as it stands.
     */
    private View view2131296425;
    private View view2131296461;
    private View view2131296903;
    private View view2131296999;
    private View view2131297135;
    private View view2131297154;

    /**
     * findRequiredView fails with an error naming the handler if a row id is missing from the
     * layout, so every row in this constructor must exist in fragment_tools.
     */
    public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.batch_uninstaller_layout, "method 'onBatchClick'");
        view2131296461 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous click
        // has finished being handled, so a double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBatchClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_recovery_layout, "method 'onRecoveryClick'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecoveryClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_layout, "method 'onMoreApps'");
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreApps(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_detail_layout, "method 'onPhoneDetailClick'");
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sim_detail_layout, "method 'onSimDetailClick'");
        view2131297135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimDetailClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.software_update_layout, "method 'onSoftwareUpdateClick'");
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSoftwareUpdateClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws instead of failing later on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed and its view reference cleared, so neither the view nor the
        // listener holds on to the fragment after unbinding.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297135.setOnClickListener(null);
        view2131297135 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
    }
}
