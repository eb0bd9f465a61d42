/*
 * Butter Knife binding for UnlockCountActivity. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields, then loads two string arrays from
 * resources into the activity. unbind later clears the view fields. The activity's layout must
 * already be in place before binding, because every lookup is required.
 */
package com.rennelia.appmonitor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.util.VerticalTextView;

public class UnlockCountActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which marks the binding as cleared.
   */
  private UnlockCountActivity target;

  public UnlockCountActivity_ViewBinding(UnlockCountActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockCountActivity_ViewBinding(UnlockCountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.linear_bar = Utils.findRequiredViewAsType(source, R.id.linear_bar, "field 'linear_bar'", LinearLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'chart'", BarChart.class);
    target.nodatatext = Utils.findRequiredViewAsType(source, R.id.nodatatext, "field 'nodatatext'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoDataText'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortText'", LinearLayout.class);
    target.verticalTextView = Utils.findRequiredViewAsType(source, R.id.vertical_text, "field 'verticalTextView'", VerticalTextView.class);
    target.horizontal_text = Utils.findRequiredViewAsType(source, R.id.horizontal_text, "field 'horizontal_text'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'mProgressBar'", ProgressBar.class);

    // The arrays are read through the root view's context, so they follow that context's resource
    // configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.days = res.getStringArray(R.array.days);
    target.sorting_options = res.getStringArray(R.array.sort_list);
  }

  @Override
  public void unbind() {
    UnlockCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw,
    // rather than run twice.
    this.target = null;

    // Only the view fields are nulled; days and sorting_options stay set on the activity.
    target.linear_bar = null;
    target.chart = null;
    target.nodatatext = null;
    target.recyclerView = null;
    target.mNoDataText = null;
    target.relativeLayout = null;
    target.sortText = null;
    target.verticalTextView = null;
    target.horizontal_text = null;
    target.spinner = null;
    target.mProgressBar = null;
  }
}
