/*
 * Attaches BarGraphUsageActivity's chart, list, sort control, labels, progress indicators and
 * spinner by id, then loads the days and sort option string arrays from resources. The
 * one-argument constructor searches the decor view, so the views must be in the window's layout
 * when it runs. unbind nulls only the view fields, and the two string arrays stay set. A binding
 * can be unbound once; a second call throws.
 */
package com.rennelia.appmonitor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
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

public class BarGraphUsageActivity_ViewBinding implements Unbinder {
  private BarGraphUsageActivity target;

  /**
   * The search root is the whole window decor, so the content view must already be set.
   */
  public BarGraphUsageActivity_ViewBinding(BarGraphUsageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarGraphUsageActivity_ViewBinding(BarGraphUsageActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the quoted label, so the layout and
    // the field types must agree.
    target.chart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'chart'", BarChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortText'", RelativeLayout.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNoDataText'", TextView.class);
    target.mUsageHours = Utils.findRequiredViewAsType(source, R.id.usage_in_hours, "field 'mUsageHours'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relativeLayout'", RelativeLayout.class);
    target.verticalTextView = Utils.findRequiredViewAsType(source, R.id.vertical_text, "field 'verticalTextView'", VerticalTextView.class);
    target.horizontal_text = Utils.findRequiredViewAsType(source, R.id.horizontal_text, "field 'horizontal_text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.totalNoApps = Utils.findRequiredViewAsType(source, R.id.totalNoApps, "field 'totalNoApps'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'mProgress'", ProgressBar.class);

    // The arrays are read through the source view's context, so they follow that context's
    // resource configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.days = res.getStringArray(R.array.days);
    target.sorting_options = res.getStringArray(R.array.sort_list);
  }

  @Override
  public void unbind() {
    BarGraphUsageActivity target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.chart = null;
    target.recyclerView = null;
    target.sortText = null;
    target.mNoDataText = null;
    target.mUsageHours = null;
    target.relativeLayout = null;
    target.verticalTextView = null;
    target.horizontal_text = null;
    target.progressBar = null;
    target.totalNoApps = null;
    target.spinner = null;
    target.mProgress = null;
  }
}
