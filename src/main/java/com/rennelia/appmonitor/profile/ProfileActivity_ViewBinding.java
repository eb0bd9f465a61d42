/*
 * Connects ProfileActivity's layout views to its fields and sends clicks on the profile picture,
 * save and proceed views to the activity's handlers. unbind later undoes all of it. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * one accepts any root view. The three clickable views are also kept in this binding's own fields,
 * so unbind can detach their listeners after it has cleared the activity's fields. Each binding
 * can be unbound once only.
 */
package com.rennelia.appmonitor.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.warkiz.widget.IndicatorSeekBar;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The next two fields serve
   * the same purpose for the save and proceed views.
   */
  private View profilePicView;
  private View saveBtnView;
  private View proceedView;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The decor view is the window's root, so every view in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Utils puts this description string in the exception it throws when the id is missing under
    // source. A layout lacking any of these ids therefore fails here, at construction.
    view = Utils.findRequiredView(source, R.id.profilePic, "field 'profilePic' and method 'onProfilePicClick'");
    target.profilePic = Utils.castView(view, R.id.profilePic, "field 'profilePic'", CircleImageView.class);
    profilePicView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfilePicClick();
      }
    });
    // Views without a click handler are found and cast in one step. The cast throws if the view is
    // not of the requested class.
    target.mEnablePassword = Utils.findRequiredViewAsType(source, R.id.switchPassword, "field 'mEnablePassword'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onSaveButtonClick'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The save and proceed handlers receive the clicked view, but the profile picture handler
        // takes no argument.
        target.onSaveButtonClick(p0);
      }
    });
    // The layout id is procced_btn, while the activity field it fills is proceed.
    view = Utils.findRequiredView(source, R.id.procced_btn, "field 'proceed' and method 'onProceedButtonClick'");
    target.proceed = Utils.castView(view, R.id.procced_btn, "field 'proceed'", Button.class);
    proceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedButtonClick(p0);
      }
    });
    target.progress_text = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progress_text'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", IndicatorSeekBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.notification_text = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notification_text'", TextView.class);
    target.mUnlockText = Utils.findRequiredViewAsType(source, R.id.unlock_text, "field 'mUnlockText'", TextView.class);
    target.phone_unlock = Utils.findRequiredViewAsType(source, R.id.phoneunlock_seekbar, "field 'phone_unlock'", IndicatorSeekBar.class);
    target.mSetPasswordRecovery = Utils.findRequiredViewAsType(source, R.id.set_password_recovery, "field 'mSetPasswordRecovery'", TextView.class);
    target.mEnableNotification = Utils.findRequiredViewAsType(source, R.id.switchNotification, "field 'mEnableNotification'", SwitchCompat.class);
    target.mUnlockLayout = Utils.findRequiredViewAsType(source, R.id.unlock_layout, "field 'mUnlockLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call fails fast here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released along with the activity.
    target.profilePic = null;
    target.mEnablePassword = null;
    target.save_btn = null;
    target.proceed = null;
    target.progress_text = null;
    target.seekBar = null;
    target.name = null;
    target.notification_text = null;
    target.mUnlockText = null;
    target.phone_unlock = null;
    target.mSetPasswordRecovery = null;
    target.mEnableNotification = null;
    target.mUnlockLayout = null;

    // Each listener object captures target, so detaching them drops the last references this
    // binding holds to the activity.
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
  }
}
