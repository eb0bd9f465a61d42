/*
 * Wires the app usage details screen. The constructor looks up each view the activity keeps by id,
 * casts it to its declared type and stores it in the matching AppUsageDetails field. It also hooks
 * the back image's click to setBack and loads the days array and the NA string from resources.
 * unbind reverses this by nulling each view field and detaching the back listener, and it may be
 * called only once per binding. Every lookup is required, so the views must exist in the given
 * source tree before construction.
 */
package com.rennelia.appmonitor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.customview.UsageSpinner;

public class AppUsageDetails_ViewBinding implements Unbinder {
  /**
   * Activity being filled; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private AppUsageDetails target;

  /**
   * The back view is kept separately so unbind can remove the click listener that holds the
   * activity.
   */
  private View backView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public AppUsageDetails_ViewBinding(AppUsageDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUsageDetails_ViewBinding(final AppUsageDetails target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted label if the id is absent or the
    // view is of another type; the label only feeds that message and does not choose the field.
    target.linearr = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", RelativeLayout.class);
    target.setbutton = Utils.findRequiredViewAsType(source, R.id.button_set, "field 'button_set'", TextView.class);
    target.buttoncheck = Utils.findRequiredViewAsType(source, R.id.buttoncheck, "field 'buttoncheck'", TextView.class);
    target.mLaunchTime = Utils.findRequiredViewAsType(source, R.id.launchTime, "field 'launchTime'", TextView.class);
    target.time_used = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.name, "field 'app_name'", TextView.class);
    target.mUninstallButton = Utils.findRequiredViewAsType(source, R.id.uninstall_button, "field 'uninstall_button'", TextView.class);
    target.mAppInstallDate = Utils.findRequiredViewAsType(source, R.id.app__install_date, "field 'app_install_date'", TextView.class);
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.mAppVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'app_version'", TextView.class);
    target.usage_rank = Utils.findRequiredViewAsType(source, R.id.usage_rank, "field 'usage_rank'", TextView.class);
    target.mBtnLaunch = Utils.findRequiredViewAsType(source, R.id.btnLaunch, "field 'btnLaunch'", Button.class);
    target.mLastTimeOpen = Utils.findRequiredViewAsType(source, R.id.last_launch, "field 'last_launch'", TextView.class);
    target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.mAppTotalTimeView = Utils.findRequiredViewAsType(source, R.id.total_usage_time, "field 'total_usage_time'", TextView.class);
    target.mTotalTimeLayout = Utils.findRequiredViewAsType(source, R.id.total_time_layout, "field 'mTotalTimeLayout'", CardView.class);
    target.mUninstallLayout = Utils.findRequiredViewAsType(source, R.id.uninstall, "field 'uninstallLayout'", RelativeLayout.class);
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.mTotalUsageData = Utils.findRequiredViewAsType(source, R.id.total_data_usage, "field 'mTotalUsageData'", TextView.class);
    target.downarrow_spinner = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'spinner_arrow'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle2, "field 'contentTitle'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.contenttitle1, "field 'contentTitle1'", TextView.class);
    // The back view is looked up once and used both as the field value and as the click target, so
    // both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs setBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBack();
      }
    });
    target.usageTimeLayout = Utils.findRequiredViewAsType(source, R.id.usage_time_linear, "field 'mUsageTime'", RelativeLayout.class);
    target.targetTime = Utils.findRequiredViewAsType(source, R.id.targetTime, "field 'mTargetTime'", TextView.class);

    // Resource values are read through the source view's context and are not cleared in unbind,
    // since they hold no view references.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.days = res.getStringArray(R.array.days);
    target.text_NA = res.getString(R.string.na);
  }

  @Override
  public void unbind() {
    // Reading and then clearing target means a second call throws instead of touching the fields
    // again.
    AppUsageDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearr = null;
    target.setbutton = null;
    target.buttoncheck = null;
    target.mLaunchTime = null;
    target.time_used = null;
    target.linearLayout = null;
    target.mAppName = null;
    target.mUninstallButton = null;
    target.mAppInstallDate = null;
    target.mAppIcon = null;
    target.mAppVersion = null;
    target.usage_rank = null;
    target.mBtnLaunch = null;
    target.mLastTimeOpen = null;
    target.mSpinnerView = null;
    target.recycler = null;
    target.cardView = null;
    target.mAppTotalTimeView = null;
    target.mTotalTimeLayout = null;
    target.mUninstallLayout = null;
    target.linear_data = null;
    target.mTotalUsageData = null;
    target.downarrow_spinner = null;
    target.date = null;
    target.mTitle = null;
    target.mTitle1 = null;
    target.back = null;
    target.usageTimeLayout = null;
    target.targetTime = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // captured as the final target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
