/*
 * Binds EditProfileActivity's views to its fields and click handlers, in the pattern ButterKnife
 * generates. The constructor finds each required view under a root view and fails if one is
 * missing. It then attaches debounced listeners that pass profile-picture and save-button taps on
 * to the activity. unbind undoes all of this, and only once.
 */
package com.rennelia.appmonitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.profile.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View viewProfilePic;

  private View viewSaveBtn;

  /**
   * With no root view given, the activity's window decor view is searched, so the content view
   * must already be set.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.adsbanner = Utils.findRequiredViewAsType(source, R.id.adsbanner, "field 'adsbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profilePic, "field 'profilePic' and method 'onProfilePicClick'");
    target.profilePic = Utils.castView(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    viewProfilePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePicClick();
      }
    });
    // The save button is held only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'setSaveButton'");
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSaveButton();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.adsbanner = null;
    target.profilePic = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewProfilePic.setOnClickListener(null);
    viewProfilePic = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
  }
}
