/*
 * Connects the views of AddictionLevelActivity's layout to the activity's fields, points the back
 * button at setBack, and loads the unlock_days string array into the activity's days field. The
 * constructor does all the binding at once, on the UI thread, and the views must already be in the
 * window. unbind() reverses it by nulling the same view fields and removing the click listener. A
 * second call to unbind() throws, because the target reference is the only record that the
 * bindings are still live.
 */
package com.rennelia.appmonitor.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.customview.UsageSpinner;

public class AddictionLevelActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields; it is set to null there, and a null value
   * marks the bindings as already cleared.
   */
  private AddictionLevelActivity target;

  /**
   * Holds the back view so unbind can remove its click listener afterwards.
   */
  private View viewce9;

  @UiThread
  public AddictionLevelActivity_ViewBinding(AddictionLevelActivity target) {
    // Searches the whole window through the decor view, so the activity's content must be set
    // before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddictionLevelActivity_ViewBinding(final AddictionLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id under source and casts it to the given class. A
    // missing id or a wrong view type throws, and the quoted text names the field in the error, so
    // the layout and the field types must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", RelativeLayout.class);
    target.image_arrow1 = Utils.findRequiredViewAsType(source, R.id.image_arrow1, "field 'image_arrow1'", ImageView.class);
    target.image_arrow2 = Utils.findRequiredViewAsType(source, R.id.image_arrow2, "field 'image_arrow2'", ImageView.class);
    target.image_arrow3 = Utils.findRequiredViewAsType(source, R.id.image_arrow3, "field 'image_arrow3'", ImageView.class);
    target.image_arrow4 = Utils.findRequiredViewAsType(source, R.id.image_arrow4, "field 'image_arrow4'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.highly_addicted = Utils.findRequiredViewAsType(source, R.id.highly_addicted, "field 'highly_addicted'", TextView.class);
    target.highly_addicted_descr = Utils.findRequiredViewAsType(source, R.id.highly_addicted_descr, "field 'highly_addicted_descr'", TextView.class);
    target.addicted = Utils.findRequiredViewAsType(source, R.id.addicted, "field 'addicted'", TextView.class);
    // The field name and the resource id differ here (addicted_desc against addicted_descr); the
    // error text uses the field name.
    target.addicted_desc = Utils.findRequiredViewAsType(source, R.id.addicted_descr, "field 'addicted_desc'", TextView.class);
    target.habitual = Utils.findRequiredViewAsType(source, R.id.habitual, "field 'habitual'", TextView.class);
    target.habitual_descr = Utils.findRequiredViewAsType(source, R.id.habitual_descr, "field 'habitual_descr'", TextView.class);
    target.ideal = Utils.findRequiredViewAsType(source, R.id.ideal, "field 'ideal'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", UsageSpinner.class);
    // Another field/id mismatch: idealDescription comes from ideal_descr, and on the next line
    // relativelayout4 comes from ideal_layout.
    target.idealDescription = Utils.findRequiredViewAsType(source, R.id.ideal_descr, "field 'idealDescription'", TextView.class);
    target.relativelayout4 = Utils.findRequiredViewAsType(source, R.id.ideal_layout, "field 'relativelayout4'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.mHighlyAddictedLayout = Utils.findRequiredViewAsType(source, R.id.highly_addictedlayout, "field 'mHighlyAddictedLayout'", RelativeLayout.class);
    target.mAddictedLayout = Utils.findRequiredViewAsType(source, R.id.addicted_layout, "field 'mAddictedLayout'", RelativeLayout.class);
    target.mHabitualLayout = Utils.findRequiredViewAsType(source, R.id.habitual_layout, "field 'mHabitualLayout'", RelativeLayout.class);
    target.mHighlyAddictedTimeText = Utils.findRequiredViewAsType(source, R.id.highly_addicted_time, "field 'mHighlyAddictedTimeText'", TextView.class);
    target.mAddictedTimeText = Utils.findRequiredViewAsType(source, R.id.addicted_time, "field 'mAddictedTimeText'", TextView.class);
    target.mHabitualTime = Utils.findRequiredViewAsType(source, R.id.habitual_time, "field 'mHabitualTime'", TextView.class);
    target.mIdealTime = Utils.findRequiredViewAsType(source, R.id.ideal_time, "field 'mIdealTime'", TextView.class);
    target.mYourTimehighlyLayout = Utils.findRequiredViewAsType(source, R.id.yourTimehighlyLayout, "field 'mYourTimehighlyLayout'", LinearLayout.class);
    target.mYourTimeAddictedLayout = Utils.findRequiredViewAsType(source, R.id.yourTimeaddictedLayout, "field 'mYourTimeAddictedLayout'", LinearLayout.class);
    target.mYourTimeHabitualLayout = Utils.findRequiredViewAsType(source, R.id.yourTimehabitualLayout, "field 'mYourTimeHabitualLayout'", LinearLayout.class);
    target.mYourTimeIdealLayout = Utils.findRequiredViewAsType(source, R.id.yourTimeidealLayout, "field 'mYourTimeIdealLayout'", LinearLayout.class);
    target.mHighlyAddictedYou = Utils.findRequiredViewAsType(source, R.id.highlyaddicted_you, "field 'mHighlyAddictedYou'", TextView.class);
    target.mAddictedYou = Utils.findRequiredViewAsType(source, R.id.addicted_you, "field 'mAddictedYou'", TextView.class);
    target.mHabitualYou = Utils.findRequiredViewAsType(source, R.id.habitual_you, "field 'mHabitualYou'", TextView.class);
    target.mIdealYou = Utils.findRequiredViewAsType(source, R.id.ideal_you, "field 'mIdealYou'", TextView.class);
    target.mYourHighlyAddictedUsage = Utils.findRequiredViewAsType(source, R.id.yourHighlyAddictedUsage, "field 'mYourHighlyAddictedUsage'", TextView.class);
    target.mYourAddictedUsage = Utils.findRequiredViewAsType(source, R.id.yourAddictedUsage, "field 'mYourAddictedUsage'", TextView.class);
    target.mYourHabitualUsage = Utils.findRequiredViewAsType(source, R.id.yourHabitualUsage, "field 'mYourHabitualUsage'", TextView.class);
    target.mYourIdealUsage = Utils.findRequiredViewAsType(source, R.id.yourIdealUsage, "field 'mYourIdealUsage'", TextView.class);
    // These four lookups have no cast, so the fields accept any View type the layout declares.
    target.mViewHigltyAddicted = Utils.findRequiredView(source, R.id.view_highly_addicted, "field 'mViewHigltyAddicted'");
    target.mViewAddicted = Utils.findRequiredView(source, R.id.view_addicted, "field 'mViewAddicted'");
    target.mViewhabitual = Utils.findRequiredView(source, R.id.view_habitual, "field 'mViewhabitual'");
    target.mViewIdeal = Utils.findRequiredView(source, R.id.view_ideal, "field 'mViewIdeal'");
    // The description refers to the setBack method rather than a field, so a layout without a back
    // id fails with a message naming that method.
    view = Utils.findRequiredView(source, R.id.back, "method 'setBack'");
    viewce9 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous click has
    // been handled, so a fast double tap calls setBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setBack();
      }
    });
    // The string array comes from source's context resources; days is plain data rather than a
    // view, so unbind leaves it in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.days = res.getStringArray(R.array.unlock_days);
  }

  @Override
  public void unbind() {
    AddictionLevelActivity target = this.target;
    // Guards against a second unbind; the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a later unbind hits the exception
    // above even if this one stops partway.
    this.target = null;

    target.title = null;
    target.sideBar = null;
    target.image_arrow1 = null;
    target.image_arrow2 = null;
    target.image_arrow3 = null;
    target.image_arrow4 = null;
    target.title1 = null;
    target.highly_addicted = null;
    target.highly_addicted_descr = null;
    target.addicted = null;
    target.addicted_desc = null;
    target.habitual = null;
    target.habitual_descr = null;
    target.ideal = null;
    target.spinner = null;
    target.idealDescription = null;
    target.relativelayout4 = null;
    target.scrollview = null;
    target.mHighlyAddictedLayout = null;
    target.mAddictedLayout = null;
    target.mHabitualLayout = null;
    target.mHighlyAddictedTimeText = null;
    target.mAddictedTimeText = null;
    target.mHabitualTime = null;
    target.mIdealTime = null;
    target.mYourTimehighlyLayout = null;
    target.mYourTimeAddictedLayout = null;
    target.mYourTimeHabitualLayout = null;
    target.mYourTimeIdealLayout = null;
    target.mHighlyAddictedYou = null;
    target.mAddictedYou = null;
    target.mHabitualYou = null;
    target.mIdealYou = null;
    target.mYourHighlyAddictedUsage = null;
    target.mYourAddictedUsage = null;
    target.mYourHabitualUsage = null;
    target.mYourIdealUsage = null;
    target.mViewHigltyAddicted = null;
    target.mViewAddicted = null;
    target.mViewhabitual = null;
    target.mViewIdeal = null;

    // Detaching the listener drops the anonymous class that captured target, so the back view no
    // longer holds the activity.
    viewce9.setOnClickListener(null);
    viewce9 = null;
  }
}
