/*
 * ButterKnife binder for UsageTimeFragment. It assigns the two buttons and the usage layout to
 * fields, and wires three areas to handlers through debouncing listeners. The linear_usage view
 * serves both as a field and as a click target, so one lookup feeds both. unbind clears the fields
 * and listeners and may run only once.
 */
package com.rennelia.appmonitor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class UsageTimeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; nulled by unbind, which uses it to detect a second call.
     */
    private UsageTimeFragment target;

    /**
     * Views kept so unbind can remove their listeners; the number in each name is used as it
     * stands.
     */
    private View view2131296851;
    private View view2131297353;
    private View view2131297354;

    public UsageTimeFragment_ViewBinding(final UsageTimeFragment target, View source) {
        this.target = target;

        View view;
        target.target_set = Utils.findRequiredViewAsType(source, R.id.target_set, "field 'target_set'", Button.class);
        target.mTimeSpent = Utils.findRequiredViewAsType(source, R.id.time_spent, "field 'mTimeSpent'", Button.class);
        // One lookup serves both the field and the click handler; its description names both so a
        // missing-view error points to each.
        view = Utils.findRequiredView(source, R.id.linear_usage, "field 'linear_usage' and method 'setLinearUsage'");
        // castView fails if the view with this id is not a LinearLayout.
        target.linear_usage = Utils.castView(view, R.id.linear_usage, "field 'linear_usage'", LinearLayout.class);
        view2131296851 = view;
        // Debouncing ignores a repeated tap that arrives before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLinearUsage();
            }
        });
        view = Utils.findRequiredView(source, R.id.usage_set, "method 'setUsage'");
        view2131297353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUsage();
            }
        });
        view = Utils.findRequiredView(source, R.id.usage_target, "method 'setUsageTarget'");
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUsageTarget();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the fragment's fields be cleared after this.target has been set to
        // null.
        UsageTimeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.target_set = null;
        target.mTimeSpent = null;
        // linear_usage is cleared here as a field; its listener is removed separately through
        // view2131296851.
        target.linear_usage = null;

        // Removing each listener before nulling the reference means the views no longer call into
        // the fragment.
        view2131296851.setOnClickListener(null);
        view2131296851 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
    }
}
