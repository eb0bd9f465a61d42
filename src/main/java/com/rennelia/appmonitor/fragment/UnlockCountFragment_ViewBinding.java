/*
 * ButterKnife binder for UnlockCountFragment. It assigns the two count buttons to the fragment's
 * fields and wires three clickable areas to their handlers through debouncing listeners. unbind
 * nulls the fragment fields and detaches each listener, and it may run only once.
 */
package com.rennelia.appmonitor.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class UnlockCountFragment_ViewBinding implements Unbinder {
    private UnlockCountFragment target;

    /**
     * Clickable views kept so unbind can detach their listeners; the number in each name is used
     * as it stands.
     */
    private View view2131296851;
    private View view2131297341;
    private View view2131297342;

    public UnlockCountFragment_ViewBinding(final UnlockCountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view is not a Button, so the
        // layout must declare both as Buttons.
        target.mTargetSet = Utils.findRequiredViewAsType(source, R.id.launch_target_set, "field 'mTargetSet'", Button.class);
        target.mLaunchCount = Utils.findRequiredViewAsType(source, R.id.launch_count, "field 'mLaunchCount'", Button.class);
        view = Utils.findRequiredView(source, R.id.linear_usage, "method 'setLinearUsage'");
        view2131296851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The bound handlers take no View argument, so the click's view is not forwarded.
                target.setLinearUsage();
            }
        });
        view = Utils.findRequiredView(source, R.id.unlock_set_layout, "method 'setUnlockCount'");
        view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUnlockCount();
            }
        });
        view = Utils.findRequiredView(source, R.id.unlock_target_layout, "method 'setmTargetSet'");
        view2131297342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setmTargetSet();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first so its fields can still be cleared after
        // this.target is nulled.
        UnlockCountFragment target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the fragment from referencing destroyed buttons after its view is
        // gone.
        target.mTargetSet = null;
        target.mLaunchCount = null;

        view2131296851.setOnClickListener(null);
        view2131296851 = null;
        view2131297341.setOnClickListener(null);
        view2131297341 = null;
        view2131297342.setOnClickListener(null);
        view2131297342 = null;
    }
}
