/*
 * Connects DashboardActivity's annotated fields to views found under a source view, and routes
 * clicks on the pulsing image to rippleImageClick. Each required lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field. unbind clears the
 * fields and the click listener. It can run once only: a second call throws IllegalStateException.
 */
package com.rennelia.appmonitor.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rennelia.appmonitor.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  private View imageView;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // The image is looked up once and kept in imageView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'rippleImageClick'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    // Forwards clicks through ButterKnife's debouncing listener, which drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rippleImageClick(p0);
      }
    });
    target.ripplePulseLayout = Utils.findRequiredViewAsType(source, R.id.layout_ripplepulse, "field 'ripplePulseLayout'", RipplePulseLayout.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.viewPager = null;
    target.drawer = null;
    target.tabLayout = null;
    target.navigationView = null;
    target.image = null;
    target.ripplePulseLayout = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
