/*
 * Fills TimelineFragment's parent and progressBar fields from the inflated view, and throws if
 * either id is missing from the layout. unbind clears both fields, and a second call throws
 * because target is already null.
 */
package com.rennelia.appmonitor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class TimelineFragment_ViewBinding implements Unbinder {
  private TimelineFragment target;

  public TimelineFragment_ViewBinding(TimelineFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimelineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.progressBar = null;
  }
}
