/*
 * Fills AppUsagePromptActivity's save and remove buttons, seek bar and usage label from the view
 * tree by id, and nulls them on unbind. The activity's onCreate dereferences all four right after
 * binding, so each lookup is required and fails loudly if an id is missing.
 */
package com.rennelia.appmonitor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.warkiz.widget.IndicatorSeekBar;

public class AppUsagePromptActivity_ViewBinding implements Unbinder {
  private AppUsagePromptActivity target;

  public AppUsagePromptActivity_ViewBinding(AppUsagePromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUsagePromptActivity_ViewBinding(AppUsagePromptActivity target, View source) {
    this.target = target;

    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", Button.class);
    target.mBtnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'mBtnRemove'", Button.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    target.mSetUsagetext = Utils.findRequiredViewAsType(source, R.id.setUsageText, "field 'mSetUsagetext'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUsagePromptActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.mBtnRemove = null;
    target.seekBar = null;
    target.mSetUsagetext = null;
  }
}
