/*
 * Connects HomeFragment's view fields to views in an inflated layout, hooks one view's clicks to a
 * HomeFragment method, and copies two string arrays from resources. The constructor writes
 * straight into the fragment's fields, looking up each view under the given root. unbind later
 * clears the same fields and detaches the click listener. The binding is one-shot: after unbind,
 * target is null and a second unbind throws IllegalStateException.
 */
package com.rennelia.appmonitor.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.util.VerticalTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind tells that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Holds the one view that gets a click listener, so unbind can remove that listener again.
   */
  private View view7f090325;

  /**
   * source must be the root view that contains every id looked up below, and the call must happen
   * on the UI thread. Fields are assigned directly, so HomeFragment must keep them reachable from
   * this package.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. If the
    // view is absent or has another type, it throws, and the quoted text names the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srcTopOne = Utils.findRequiredViewAsType(source, R.id.iv_topOne, "field 'srcTopOne'", ImageView.class);
    target.srcTopTwo = Utils.findRequiredViewAsType(source, R.id.iv_topTwo, "field 'srcTopTwo'", ImageView.class);
    target.srcTopThree = Utils.findRequiredViewAsType(source, R.id.iv_topThree, "field 'srcTopThree'", ImageView.class);
    target.nameTopOne = Utils.findRequiredViewAsType(source, R.id.name_topOne, "field 'nameTopOne'", TextView.class);
    target.nameTopTwo = Utils.findRequiredViewAsType(source, R.id.name_topTwo, "field 'nameTopTwo'", TextView.class);
    target.nameTopThree = Utils.findRequiredViewAsType(source, R.id.name_topThree, "field 'nameTopThree'", TextView.class);
    target.pbTopOne = Utils.findRequiredViewAsType(source, R.id.pb_topOne, "field 'pbTopOne'", ProgressBar.class);
    target.pbTopTwo = Utils.findRequiredViewAsType(source, R.id.pb_topTwo, "field 'pbTopTwo'", ProgressBar.class);
    target.pbTopThree = Utils.findRequiredViewAsType(source, R.id.pb_topThree, "field 'pbTopThree'", ProgressBar.class);
    target.timeTopOne = Utils.findRequiredViewAsType(source, R.id.time_topOne, "field 'timeTopOne'", TextView.class);
    target.timeTopTwo = Utils.findRequiredViewAsType(source, R.id.time_topTwo, "field 'timeTopTwo'", TextView.class);
    target.timeTopThree = Utils.findRequiredViewAsType(source, R.id.time_topThree, "field 'timeTopThree'", TextView.class);
    target.rlTopOne = Utils.findRequiredViewAsType(source, R.id.rl_topOne, "field 'rlTopOne'", RelativeLayout.class);
    // rl_topThree here and rl_TopThree further down are separate fields bound to separate ids that
    // differ only in letter case. Only rl_TopThree gets the click handler.
    target.rl_topTwo = Utils.findRequiredViewAsType(source, R.id.rl_topTwo, "field 'rl_topTwo'", RelativeLayout.class);
    target.rl_topThree = Utils.findRequiredViewAsType(source, R.id.rl_topThree, "field 'rl_topThree'", RelativeLayout.class);
    target.unlockCount = Utils.findRequiredViewAsType(source, R.id.unlockCount, "field 'unlockCount'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.totalUsage = Utils.findRequiredViewAsType(source, R.id.totalUsage, "field 'totalUsage'", TextView.class);
    target.speedView = Utils.findRequiredViewAsType(source, R.id.speedView, "field 'speedView'", SpeedView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.target_time = Utils.findRequiredViewAsType(source, R.id.target_time, "field 'target_time'", TextView.class);
    target.total_usage = Utils.findRequiredViewAsType(source, R.id.total_usage, "field 'total_usage'", TextView.class);
    // Lookup and cast are split so the same view object can be kept for the field, for the click
    // listener, and for unbind. The message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_TopThree, "field 'rl_TopThree' and method 'onTopThreeClicked'");
    target.rl_TopThree = Utils.castView(view, R.id.rl_TopThree, "field 'rl_TopThree'", RelativeLayout.class);
    view7f090325 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to
    // onTopThreeClicked. This anonymous class captures target, so the fragment stays referenced
    // until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopThreeClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortText'", LinearLayout.class);
    target.noListData = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'noListData'", TextView.class);
    target.btnTotalAppUseGraph = Utils.findRequiredViewAsType(source, R.id.toggleAppUsage, "field 'btnTotalAppUseGraph'", Button.class);
    target.btnCountUsageGraph = Utils.findRequiredViewAsType(source, R.id.toggleLaunchCount, "field 'btnCountUsageGraph'", Button.class);
    target.mBottomLayoutUsage = Utils.findRequiredViewAsType(source, R.id.bottom_layout_usage, "field 'mBottomLayoutUsage'", LinearLayout.class);
    target.mViewAllUsageList = Utils.findRequiredViewAsType(source, R.id.view_all_text, "field 'mViewAllUsageList'", TextView.class);
    target.mTotalLockCount = Utils.findRequiredViewAsType(source, R.id.total_lock_count, "field 'mTotalLockCount'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTime'", TextView.class);
    target.mTotalLockCountUsage = Utils.findRequiredViewAsType(source, R.id.totalLockCountUsage, "field 'mTotalLockCountUsage'", TextView.class);
    target.mLinearLockCount = Utils.findRequiredViewAsType(source, R.id.linear_lock_count, "field 'mLinearLockCount'", LinearLayout.class);
    target.verticalTextView = Utils.findRequiredViewAsType(source, R.id.vertical_text, "field 'verticalTextView'", VerticalTextView.class);
    target.horizontal_text = Utils.findRequiredViewAsType(source, R.id.horizontal_text, "field 'horizontal_text'", TextView.class);
    target.verticalBarTextView = Utils.findRequiredViewAsType(source, R.id.vertical_text_bar, "field 'verticalBarTextView'", VerticalTextView.class);
    target.horizontalBarTextView = Utils.findRequiredViewAsType(source, R.id.horizontal_text_bar, "field 'horizontalBarTextView'", TextView.class);
    target.mUsageInHours = Utils.findRequiredViewAsType(source, R.id.usage_in_hours, "field 'mUsageInHours'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_app_usage2, "field 'linearLayout'", LinearLayout.class);
    target.lock_card = Utils.findRequiredViewAsType(source, R.id.lock_card, "field 'lock_card'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);
    target.spinner_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'spinner_arrow'", ImageView.class);
    // Bound as a plain View, with no cast to a narrower type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");

    // The arrays come from the layout's own context, so they follow that context's locale and
    // configuration. unbind does not clear sorting_options or days.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.sorting_options = res.getStringArray(R.array.sort_list);
    target.days = res.getStringArray(R.array.days);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Rejects a second unbind. The first call already set this.target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its hold on the fragment even if a later
    // step throws.
    this.target = null;

    // Nulling each field stops the fragment from holding views of a layout that is being torn
    // down.
    target.recyclerView = null;
    target.srcTopOne = null;
    target.srcTopTwo = null;
    target.srcTopThree = null;
    target.nameTopOne = null;
    target.nameTopTwo = null;
    target.nameTopThree = null;
    target.pbTopOne = null;
    target.pbTopTwo = null;
    target.pbTopThree = null;
    target.timeTopOne = null;
    target.timeTopTwo = null;
    target.timeTopThree = null;
    target.rlTopOne = null;
    target.rl_topTwo = null;
    target.rl_topThree = null;
    target.unlockCount = null;
    target.lineChart = null;
    target.barChart = null;
    target.totalUsage = null;
    target.speedView = null;
    target.swipeRefresh = null;
    target.target_time = null;
    target.total_usage = null;
    target.rl_TopThree = null;
    target.scrollView = null;
    target.sortText = null;
    target.noListData = null;
    target.btnTotalAppUseGraph = null;
    target.btnCountUsageGraph = null;
    target.mBottomLayoutUsage = null;
    target.mViewAllUsageList = null;
    target.mTotalLockCount = null;
    target.mTotalTime = null;
    target.mTotalLockCountUsage = null;
    target.mLinearLockCount = null;
    target.verticalTextView = null;
    target.horizontal_text = null;
    target.verticalBarTextView = null;
    target.horizontalBarTextView = null;
    target.mUsageInHours = null;
    target.progressBar = null;
    target.linearLayout = null;
    target.lock_card = null;
    target.viewPager = null;
    target.spinner = null;
    target.tabLayout = null;
    target.spinner_arrow = null;
    target.view = null;

    // Removing the listener releases the anonymous class that captured target. Nulling the field
    // then drops the view itself.
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}
