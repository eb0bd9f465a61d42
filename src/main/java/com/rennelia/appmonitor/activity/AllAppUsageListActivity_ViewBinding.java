/*
 * Connects AllAppUsageListActivity's recycler view, sort row, spinner and progress bar to its
 * fields, and copies the days and sort_list string arrays into it. unbind() nulls only the four
 * views; the two arrays stay, since they hold no view references. A second unbind throws.
 */
package com.rennelia.appmonitor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.customview.UsageSpinner;

public class AllAppUsageListActivity_ViewBinding implements Unbinder {
  private AllAppUsageListActivity target;

  @UiThread
  public AllAppUsageListActivity_ViewBinding(AllAppUsageListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAppUsageListActivity_ViewBinding(AllAppUsageListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, with the quoted text naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortText = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sortText'", RelativeLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.days = res.getStringArray(R.array.days);
    target.sorting_options = res.getStringArray(R.array.sort_list);
  }

  @Override
  public void unbind() {
    AllAppUsageListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sortText = null;
    target.spinner = null;
    target.progressBar = null;
  }
}
