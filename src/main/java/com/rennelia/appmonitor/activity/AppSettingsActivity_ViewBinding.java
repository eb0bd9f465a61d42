/*
 * Connects the settings screen's password switch to AppSettingsActivity.mEnablePassword and
 * disconnects it on unbind; the one-argument constructor searches the whole window, so the layout
 * must already be set when it runs.
 */
package com.rennelia.appmonitor.activity;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class AppSettingsActivity_ViewBinding implements Unbinder {
  private AppSettingsActivity target;

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppSettingsActivity_ViewBinding(AppSettingsActivity target, View source) {
    this.target = target;

    target.mEnablePassword = Utils.findRequiredViewAsType(source, R.id.switchPassword, "field 'mEnablePassword'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    AppSettingsActivity target = this.target;
    // Nulling target before clearing the field makes a second unbind throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnablePassword = null;
  }
}
