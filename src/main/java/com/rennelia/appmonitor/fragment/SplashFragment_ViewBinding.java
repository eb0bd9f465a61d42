/*
 * Connects SplashFragment to its inflated view: the constructor fills the bound fields and routes
 * taps on the start button to onStartClicked, and unbind undoes both.
 */
package com.rennelia.appmonitor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rennelia.appmonitor.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  private View layoutStartView;

  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so both splash layouts must contain
    // spin_kit, adsbanner and layoutStart.
    target.spin_kit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spin_kit'", SpinKitView.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutStart, "method 'onStartClicked'");
    layoutStartView = view;
    // The debouncing listener stops a quick double tap from calling onStartClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onStartClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spin_kit = null;
    target.adsbanner = null;

    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
  }
}
