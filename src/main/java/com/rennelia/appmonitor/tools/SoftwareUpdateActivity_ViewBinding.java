/*
 * Connects SoftwareUpdateActivity's @BindView fields to views in its layout and clears them again.
 * ButterKnife.bind(this) builds it, which uses the activity's decor view as the root for each
 * lookup.
 */
package com.rennelia.appmonitor.tools;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;

public class SoftwareUpdateActivity_ViewBinding implements Unbinder {
  private SoftwareUpdateActivity target;

  public SoftwareUpdateActivity_ViewBinding(SoftwareUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoftwareUpdateActivity_ViewBinding(SoftwareUpdateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message, so binding fails at once rather than leaving a null field.
    target.pending_update = Utils.findRequiredViewAsType(source, R.id.pending_update, "field 'pending_update'", RelativeLayout.class);
    target.downloadApps = Utils.findRequiredViewAsType(source, R.id.download_apps, "field 'downloadApps'", RelativeLayout.class);
    target.system_apps = Utils.findRequiredViewAsType(source, R.id.system_apps, "field 'system_apps'", RelativeLayout.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", RelativeLayout.class);
    target.update_pending_tasks = Utils.findRequiredViewAsType(source, R.id.update_pending_text, "field 'update_pending_tasks'", TextView.class);
  }

  @Override
  public void unbind() {
    SoftwareUpdateActivity target = this.target;
    // A second unbind() throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pending_update = null;
    target.downloadApps = null;
    target.system_apps = null;
    target.settings = null;
    target.update_pending_tasks = null;
  }
}
