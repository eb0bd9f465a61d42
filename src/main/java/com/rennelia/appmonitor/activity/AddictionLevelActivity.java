/*
 * Classifies the total app-usage time for a chosen period into one of four bands (ideal, habitual,
 * addicted, highly addicted) and restyles a fixed set of rows so that only the matching band
 * stands out. onCreate binds the views, creates the presenter and asks it for usage at position 0,
 * then wires up the period spinner. Each spinner choice stores its position, asks the presenter
 * again and logs an analytics event. The presenter answers through appUsageList, which reads the
 * stored spinnerPosition to pick a set of millisecond thresholds and then rewrites the colors,
 * backgrounds and visibility of all four rows. Because appUsageList takes the period from
 * spinnerPosition rather than from its arguments, that field has to be updated before each fetch.
 */
package com.rennelia.appmonitor.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.contract.AddictionLevelContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.AddictionLevelPresenter;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.List;

/**
 * It show all the information about the addiction i.e habitual,addicted,highly
 * addicted
 */

public class AddictionLevelActivity extends BaseActivity implements AddictionLevelContract.View, AdapterView.OnItemSelectedListener {
/**
 * Index of the spinner entry the current data belongs to. appUsageList reads it to pick a
 * threshold set: 0 and 1 use the same per-day limits, 2 uses them times 7 and 3 uses them times
 * 30. It starts at 0, which matches the position passed to the first fetch in onCreate, so the
 * first callback uses the first threshold set even though no selection has happened yet.
 */
private int spinnerPosition;
    /**
     * Presenter that loads usage data and answers through appUsageList. It is built in onCreate
     * before any fetch, and onItemSelected reuses it for every later fetch.
     */
    private AddictionLevelContract.Presenter mPresenter;
    /**
     * Total converted to hours by AppUtils.getAbsoluteTimeinHours. It only feeds the whole-hour
     * figure printed in appUsageList. The band choice compares the raw milliseconds in totalTime,
     * so changing this value has no effect on which row is highlighted.
     */
    private float totalUsage;
    /**
     * Custom spinner that lists the periods from the unlock_days array. Its selections call
     * onItemSelected, which is the only place where spinnerPosition changes after startup.
     */
    @BindView(R.id.spinner)
    UsageSpinner spinner;
    /**
     * Time labels for the four bands (ideal, habitual, addicted, highly addicted). Only the label
     * of the matched band gets the formatted total and the cyan_dark color. The other three keep
     * whatever text and color they had before, so a label can still hold a value from an earlier
     * period.
     */
    @BindView(R.id.ideal_time)
    TextView mIdealTime;
    @BindView(R.id.habitual_time)
    TextView mHabitualTime;
    @BindView(R.id.addicted_time)
    TextView mAddictedTimeText;
    @BindView(R.id.highly_addicted_time)
    TextView mHighlyAddictedTimeText;
    /**
     * Band titles and their descriptions. In the matched band the title turns cyan_dark and the
     * description turns white. Every other title and description is set to light_gray. Each branch
     * of appUsageList recolors all eight views, so no earlier highlight is left behind.
     */
    @BindView(R.id.ideal)
    TextView ideal;
    @BindView(R.id.habitual)
    TextView habitual;
    @BindView(R.id.addicted)
    TextView addicted;
    @BindView(R.id.addicted_descr)
    TextView addicted_desc;
    @BindView(R.id.habitual_descr)
    TextView habitual_descr;
    @BindView(R.id.ideal_descr)
    TextView idealDescription;
    @BindView(R.id.highly_addicted)
    TextView highly_addicted;
    @BindView(R.id.highly_addicted_descr)
    TextView highly_addicted_descr;
    /**
     * Arrow markers, one per band: arrow1 marks highly addicted, arrow2 addicted, arrow3 habitual
     * and arrow4 ideal. appUsageList first makes all four INVISIBLE, which keeps their space in
     * the layout, and then the matching branch shows and animates one of them.
     */
    @BindView(R.id.image_arrow1)
    ImageView image_arrow1;
    @BindView(R.id.image_arrow2)
    ImageView image_arrow2;
    @BindView(R.id.image_arrow3)
    ImageView image_arrow3;
    @BindView(R.id.image_arrow4)
    ImageView image_arrow4;
    /**
     * Row container for the ideal band. This row and the three layouts below get bg_addiction_high
     * when their band matches and bg_addicted_unselect otherwise. Each branch assigns all four
     * backgrounds, so the rows cannot show two highlights at once.
     */
    @BindView(R.id.ideal_layout)
    RelativeLayout relativelayout4;
    @BindView(R.id.highly_addictedlayout)
    RelativeLayout mHighlyAddictedLayout;
    @BindView(R.id.habitual_layout)
    RelativeLayout mHabitualLayout;
    @BindView(R.id.addicted_layout)
    RelativeLayout mAddictedLayout;
    /**
     * Containers for the per-band "your time" line. The matched band's container is made VISIBLE
     * and the other three are made GONE, so hidden rows take no space and the layout closes up
     * around the one that is shown.
     */
    @BindView(R.id.yourTimeaddictedLayout)
    LinearLayout mYourTimeAddictedLayout;
    @BindView(R.id.yourTimehighlyLayout)
    LinearLayout mYourTimehighlyLayout;
    @BindView(R.id.yourTimehabitualLayout)
    LinearLayout mYourTimeHabitualLayout;
    @BindView(R.id.yourTimeidealLayout)
    LinearLayout mYourTimeIdealLayout;
    /**
     * Short marker labels, one per band. The matched band's marker is the only one left VISIBLE
     * and is colored white. The rest are made GONE and colored light_gray, so their color only
     * matters if another branch shows them later.
     */
    @BindView(R.id.addicted_you)
    TextView mAddictedYou;
    @BindView(R.id.highlyaddicted_you)
    TextView mHighlyAddictedYou;
    @BindView(R.id.habitual_you)
    TextView mHabitualYou;
    @BindView(R.id.ideal_you)
    TextView mIdealYou;

    /**
     * Usage labels inside the "your time" containers. appUsageList changes only their text color:
     * white for the matched band and light_gray for the others. Their text is never set in this
     * class.
     */
    @BindView(R.id.yourAddictedUsage)
    TextView mYourAddictedUsage;
    @BindView(R.id.yourHighlyAddictedUsage)
    TextView mYourHighlyAddictedUsage;
    @BindView(R.id.yourHabitualUsage)
    TextView mYourHabitualUsage;
    @BindView(R.id.yourIdealUsage)
    TextView mYourIdealUsage;
    /**
     * Header that shows the formatted total for the selected period. It is updated at the start of
     * each handled position, before any threshold is checked, so it changes whichever band
     * matches.
     */
    @BindView(R.id.title)
    TextView title;

    /**
     * Separator views, one per band. The matched band's separator takes the seperator color and
     * the other three take disable_seperator. Every branch sets all four.
     */
    @BindView(R.id.view_addicted)
    View mViewAddicted;
    @BindView(R.id.view_highly_addicted)
    View mViewHigltyAddicted;
    @BindView(R.id.view_habitual)
    View mViewhabitual;
    @BindView(R.id.view_ideal)
    View mViewIdeal;
    /**
     * Scroll container for the band rows. It is scrolled only when the ideal band matches. The
     * other bands leave the scroll position where the user left it.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Period names shown in the spinner. The position of each entry is the value that reaches
     * onItemSelected and is then stored in spinnerPosition to choose thresholds.
     */
    @BindArray(R.array.unlock_days)
String[] days;
    /**
     * Badge that names the matched band: "Highly Addicted" on color_red, "Addicted" on orange,
     * "Habitual" on green and "Ideal" on dark_green. Both the text and the background are set in
     * every branch.
     */
    @BindView(R.id.title1)
    TextView title1;
    /**
     * Side panel. onCreate gives it a four-stop vertical gradient as its background.
     */
    @BindView(R.id.sideBar)
    RelativeLayout sideBar;
    /**
     * Slide-up animation loaded once in onCreate. appUsageList does not reuse it. Each branch
     * loads its own local Animation from the same resource, with a name that hides this field
     * inside the branch.
     */
    Animation anim;
    private FirebaseAnalytics mFireBaseanalytics;
    /**
     * Analytics event name chosen in onItemSelected from the spinner position. It keeps its value
     * between calls, so a position without a matching case sends the previously chosen name.
     */
    private String btnName;
    /**
     * Bound by ButterKnife to the back view. It closes this screen with finish, which returns to
     * whatever activity started it.
     */
    @OnClick(R.id.back)
    void setBack() {
        finish();
    }
    /**
     * The setup order matters. Views and the days array are bound before anything uses them. The
     * presenter exists before the first fetch. The spinner listener is attached last, after
     * spinnerPosition already agrees with the position 0 fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and the @BindArray days, and links setBack to the back view.
        // ButterKnife looks the views up in the activity's current content, so this call has to
        // follow super.onCreate, where BaseActivity is expected to inflate the layout from
        // getLayoutID. A required view that is missing from that layout makes the bind fail.
        ButterKnife.bind(this);
        // Places a banner ad inside the adsbanner container using a helper inherited from
        // BaseActivity.
        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        // The presenter receives this activity as its view, which is how it can later call
        // appUsageList with the fetched data.
        mPresenter = new AddictionLevelPresenter(this);
        // The first load asks for position 0. That is the same value spinnerPosition holds by
        // default, so the first callback is classified with the per-day thresholds.
        mPresenter.fetchAppUsageList(this, 0);
        // Builds the side panel's background from four theme colors. GradientDrawable spreads them
        // evenly from top to bottom, so each color stop sits a third of the height after the
        // previous one.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        ContextCompat.getColor(this, R.color.gradient_top),
                        ContextCompat.getColor(this, R.color.gradient_center_top),
                        ContextCompat.getColor(this, R.color.gradient_center_bottom),
                        ContextCompat.getColor(this, R.color.gradient_bottom)
                });
        sideBar.setBackground(drawable);
      // Loads the slide-up animation into the field. appUsageList reloads the same resource for
      // each arrow it shows.
      anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
mFireBaseanalytics=FirebaseAnalytics.getInstance(this);

        // Attaches the spinner listener and its data after the first fetch has been requested.
        spinnerlayout();

    }
    /**
     * Registers this activity through UsageSpinner's own listener setter, not the standard
     * setOnItemSelectedListener. It then fills the spinner from days, using spinner_item for the
     * closed view and spinner_text_color for the rows in the dropdown.
     */
    private void spinnerlayout() {
    spinner.setOnItemSelectedMonitorListener(this);
        // A raw ArrayAdapter over the days strings. The index of each entry is the position that
        // onItemSelected later stores and passes to the presenter.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, R.layout.spinner_item, days);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_text_color);

        spinner.setAdapter(spinnerAdapter);
    }
/**
 * Required by the view contract. This screen shows no progress indicator, so both progress
 * callbacks do nothing.
 */
@Override
    public void showProgress() {

    }
@Override
    public void hideProgress() {

    }

    /**
     * Layout resource for this screen. It has to contain every id bound above, or the ButterKnife
     * bind in onCreate fails.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_addiction_level;
    }
    /**
     * Called by the presenter with the period's apps and their total time in milliseconds. Only
     * totalTime is used; the list is not read. spinnerPosition picks one of four blocks. Within
     * each block the four ranges cover every long value without overlapping, so exactly one band
     * branch runs. That branch shows one arrow, recolors all titles, descriptions, markers and
     * usage labels, sets all four row backgrounds and separators, and toggles all four containers.
     */
    @Override
    public void appUsageList(List<AppData> apps, long totalTime) {
    // Per-day thresholds: 5 h = 18,000,000 ms for highly addicted, 3 h = 10,800,000 ms for
    // addicted and 1 h = 3,600,000 ms as the upper limit of ideal.
    if (spinnerPosition==0){
        // The hours value is computed only for the debug print below. The band checks that follow
        // use totalTime in milliseconds.
        totalUsage = AppUtils.getAbsoluteTimeinHours(totalTime);
        // The header shows the full formatted total whatever band it lands in.
        title.setText(AppUtils.formatMilliSeconds(totalTime));

    // The cast drops the fraction, so a float of 2.9 hours prints as 2. This has no effect on the
    // band choice.
    int usage = (int) totalUsage;

        // Hides every arrow before the checks. If a later change lets a value match no branch, no
        // arrow is shown at all, rather than a stale one.
        image_arrow1.setVisibility(View.INVISIBLE);
        image_arrow2.setVisibility(View.INVISIBLE);
        image_arrow3.setVisibility(View.INVISIBLE);
        image_arrow4.setVisibility(View.INVISIBLE);
        // Prints to standard output as a debug trace. It does not go through the Android log API.
        System.out.println("Usage" + usage);

        // Highly addicted from 5 h up, inclusive. For example, 19,800,000 ms (5 h 30 min) passes
        // the check, and 18,000,000 ms itself also lands here.
        if ( totalTime >= 18000000) {
            mHighlyAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
            mHighlyAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
           mYourTimehighlyLayout.setVisibility(View.VISIBLE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.GONE);
            // Shows arrow1, the highly addicted marker, and repeats the INVISIBLE state for the
            // other three. This makes the branch correct even if the reset above were removed.
            image_arrow1.setVisibility(View.VISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            // The badge text and color name the band for the user. The same pair appears in every
            // highly addicted branch.
            title1.setText("Highly Addicted");
            title1.setBackgroundColor(getResources().getColor(R.color.color_red));
            highly_addicted_descr.setTextColor(Color.WHITE);
            highly_addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            // Loads a fresh slide-up animation and attaches it to arrow1 only, so the motion
            // appears on the arrow that was just shown.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow1.setAnimation(anim);
            // Highlights the highly addicted row with bg_addiction_high and gives the other three
            // rows the unselected background.
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // The marker and usage label of the matched band are white. The other bands' markers
            // and usage labels are light_gray.
            mHighlyAddictedYou.setTextColor(Color.WHITE);
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHighlyAddictedYou.setVisibility(View.VISIBLE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.GONE);
            mYourHighlyAddictedUsage.setTextColor(Color.WHITE);
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));
            // Only the highly addicted separator takes the seperator color. The other three take
            // disable_seperator.
            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
        }

        // Addicted runs from 3 h inclusive up to 5 h exclusive. 10,800,000 ms exactly lands here,
        // while 18,000,000 ms goes to the branch above.
        if (totalTime >= 10800000 && totalTime < 18000000) {
            mAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
            mAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow2 for the addicted band and hides the others again. The same reset
            // pattern is used in each branch.
            image_arrow2.setVisibility(View.VISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            addicted_desc.setTextColor(Color.WHITE);
            addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow2.setAnimation(anim);
            // The badge reads "Addicted" on an orange background.
            title1.setText("Addicted");
            title1.setBackgroundColor(getResources().getColor(R.color.orange));
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            // Only the addicted row gets the highlight background.
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the addicted "your time" container stays VISIBLE. The other three are GONE.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.VISIBLE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.GONE);

            // The addicted marker is white, and the other markers are light_gray.
            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(Color.WHITE);
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(Color.WHITE);
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));
            // Only the addicted separator takes the seperator color.
            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.VISIBLE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.GONE);

        }
        // Habitual lies strictly between 1 h and 3 h. 3,600,000 ms exactly falls to the ideal
        // check below because that check uses <=, and 10,800,000 ms falls to addicted. For
        // example, 7,200,000 ms (2 h) lands here.
        if ( totalTime > 3600000 && totalTime < 10800000) {
            mHabitualTime.setText(AppUtils.formatMilliSeconds(totalTime));
            mHabitualTime.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow3, the habitual marker, and hides the other three.
            image_arrow3.setVisibility(View.VISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            habitual_descr.setTextColor(Color.WHITE);
            habitual.setTextColor(getResources().getColor(R.color.cyan_dark));
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow3.setAnimation(anim);
            // The badge reads "Habitual" on a green background.
            title1.setText("Habitual");
            title1.setBackgroundColor(getResources().getColor(R.color.green));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
            // Only the habitual row (mHabitualLayout) gets bg_addiction_high.
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the habitual container remains visible.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.VISIBLE);
            mYourTimeIdealLayout.setVisibility(View.GONE);
            // The habitual marker and usage label are white, and the rest are light_gray.
            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(Color.WHITE);
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(Color.WHITE);
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));
            // Only the habitual separator uses the seperator color.
            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.VISIBLE);
            mIdealYou.setVisibility(View.GONE);

        }
        // Ideal covers everything up to and including 1 h, which includes 0 ms when nothing was
        // used. For example, 2,700,000 ms (45 min) lands here.
        if (totalTime <= 3600000) {
            mIdealTime.setText(AppUtils.formatMilliSeconds(totalTime));
            mIdealTime.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow4, the ideal marker, and hides the other three.
            image_arrow4.setVisibility(View.VISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow4.setAnimation(anim);
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(Color.WHITE);
            ideal.setTextColor(getResources().getColor(R.color.cyan_dark));
          // The badge reads "Ideal". Its background is set to dark_green a few lines below.
          title1.setText("Ideal");
            relativelayout4.getBottom();
            // fullScroll with FOCUS_DOWN jumps to the end of the scroll view. Only the ideal
            // branches do this, so the other bands keep the user's scroll position.
            scrollview.fullScroll(View.FOCUS_DOWN);
            title1.setBackgroundColor(getResources().getColor(R.color.dark_green));
            // relativelayout4 is the ideal row, so it receives the highlight background here.
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the ideal container stays VISIBLE.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.VISIBLE);

            // The ideal marker and usage label are white, and the rest are light_gray.
            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(Color.WHITE);
            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(Color.WHITE);
            // Only the ideal separator takes the seperator color.
            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.VISIBLE);
        }
    }
       else if (spinnerPosition==1){
        // Position 1 uses the same per-day thresholds as position 0, and its branches repeat the
        // same styling. A change to how a band looks therefore has to be made in every position
        // block, or the periods will display differently.
        totalUsage = AppUtils.getAbsoluteTimeinHours(totalTime);
        title.setText(AppUtils.formatMilliSeconds(totalTime));
        int usage = (int) totalUsage;
        // Resets all arrows before the band checks, as in the first block.
        image_arrow1.setVisibility(View.INVISIBLE);
        image_arrow2.setVisibility(View.INVISIBLE);
        image_arrow3.setVisibility(View.INVISIBLE);
        image_arrow4.setVisibility(View.INVISIBLE);
        // Prints the truncated whole-hour figure to standard output.
        System.out.println("Usage" + usage);
        // 5 h and above. For example, 25,200,000 ms (7 h) lands here.
        if ( totalTime >= 18000000) {
            mHighlyAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
            mHighlyAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows the highly addicted arrow and hides the rest.
            image_arrow1.setVisibility(View.VISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            highly_addicted_descr.setTextColor(Color.WHITE);
            highly_addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            // Attaches a newly loaded slide-up animation to arrow1.
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow1.setAnimation(anim);
            // The badge reads "Highly Addicted" on color_red.
            title1.setText("Highly Addicted");
            title1.setBackgroundColor(getResources().getColor(R.color.color_red));
            // Highlights only the highly addicted row.
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the highly addicted container is visible.
            mYourTimehighlyLayout.setVisibility(View.VISIBLE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.GONE);

            mHighlyAddictedYou.setTextColor(Color.WHITE);
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

            mYourHighlyAddictedUsage.setTextColor(Color.WHITE);
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

            // Only the highly addicted separator uses the seperator color.
            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mHighlyAddictedYou.setVisibility(View.VISIBLE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.GONE);

        }

        // 3 h inclusive up to 5 h exclusive. For example, 14,400,000 ms (4 h) lands here.
        if ( totalTime >= 10800000 && totalTime < 18000000 ) {
            mAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
            mAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow2 and hides the other arrows.
            image_arrow2.setVisibility(View.VISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            addicted_desc.setTextColor(Color.WHITE);
            addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow2.setAnimation(anim);
            // The badge reads "Addicted" on orange.
            title1.setText("Addicted");
            title1.setBackgroundColor(getResources().getColor(R.color.orange));
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            // Highlights only the addicted row.
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the addicted container is visible.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.VISIBLE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.GONE);

            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(Color.WHITE);
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(Color.WHITE);
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            // Only the addicted separator uses the seperator color.
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.VISIBLE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.GONE);
        }
        // Strictly between 1 h and 3 h. For example, 5,400,000 ms (1 h 30 min) lands here.
        if ( totalTime > 3600000 && totalTime < 10800000) {
            mHabitualTime.setText(AppUtils.formatMilliSeconds(totalTime));
            mHabitualTime.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow3 and hides the other arrows.
            image_arrow3.setVisibility(View.VISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow3.setAnimation(anim);
            habitual_descr.setTextColor(Color.WHITE);
            habitual.setTextColor(getResources().getColor(R.color.cyan_dark));
            // The badge reads "Habitual" on green.
            title1.setText("Habitual");
            title1.setBackgroundColor(getResources().getColor(R.color.green));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            ideal.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
          // Highlights only the habitual row.
          relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the habitual container is visible.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.VISIBLE);
            mYourTimeIdealLayout.setVisibility(View.GONE);

            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(Color.WHITE);
            mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(Color.WHITE);
            mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            // Only the habitual separator uses the seperator color.
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.seperator));
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.VISIBLE);
            mIdealYou.setVisibility(View.GONE);

        }
        // Up to and including 1 h. For example, 1,800,000 ms (30 min) lands here.
        if (totalTime <=3600000 ) {
            mIdealTime.setText(AppUtils.formatMilliSeconds(totalTime));
            mIdealTime.setTextColor(getResources().getColor(R.color.cyan_dark));
            // Shows arrow4 and hides the other arrows.
            image_arrow4.setVisibility(View.VISIBLE);
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            image_arrow4.setAnimation(anim);
            highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
            highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
            addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
            addicted.setTextColor(getResources().getColor(R.color.light_gray));
            habitual.setTextColor(getResources().getColor(R.color.light_gray));
            habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
            idealDescription.setTextColor(Color.WHITE);
            ideal.setTextColor(getResources().getColor(R.color.cyan_dark));
            // The badge reads "Ideal". Its background becomes dark_green below.
            title1.setText("Ideal");
            relativelayout4.getBottom();
            // Scrolls to the end of the scroll view. As in the first block, only the ideal branch
            // does this.
            scrollview.fullScroll(View.FOCUS_DOWN);
            title1.setBackgroundColor(getResources().getColor(R.color.dark_green));

            // Highlights only the ideal row.
            relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
            mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
            // Only the ideal container is visible.
            mYourTimehighlyLayout.setVisibility(View.GONE);
            mYourTimeAddictedLayout.setVisibility(View.GONE);
            mYourTimeHabitualLayout.setVisibility(View.GONE);
            mYourTimeIdealLayout.setVisibility(View.VISIBLE);
            mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
            mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
            mIdealYou.setTextColor(Color.WHITE);

            mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
            mYourIdealUsage.setTextColor(Color.WHITE);

            mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
            // Only the ideal separator uses the seperator color.
            mViewIdeal.setBackgroundColor(getResources().getColor(R.color.seperator));
            mHighlyAddictedYou.setVisibility(View.GONE);
            mAddictedYou.setVisibility(View.GONE);
            mHabitualYou.setVisibility(View.GONE);
            mIdealYou.setVisibility(View.VISIBLE);
        }
    }
       else if (spinnerPosition==2){
            // Position 2 multiplies each per-day limit by 7. 5 h × 7 = 35 h = 126,000,000 ms, 3 h
            // × 7 = 21 h = 75,600,000 ms and 1 h × 7 = 7 h = 25,200,000 ms. The same strict and
            // inclusive edges apply as in the per-day blocks.
            totalUsage = AppUtils.getAbsoluteTimeinHours(totalTime);
            title.setText(AppUtils.formatMilliSeconds(totalTime));
            int usage = (int) totalUsage;
            // Resets all arrows before the band checks.
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            System.out.println("Usage" + usage);
            // 35 h and above. For example, 144,000,000 ms (40 h) lands here.
            if ( totalTime >= 126000000) {
                mHighlyAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
                mHighlyAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows the highly addicted arrow and hides the rest.
                image_arrow1.setVisibility(View.VISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                highly_addicted_descr.setTextColor(Color.WHITE);
                highly_addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                // Attaches a new slide-up animation to arrow1.
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow1.setAnimation(anim);
                // The badge reads "Highly Addicted" on color_red.
                title1.setText("Highly Addicted");
                title1.setBackgroundColor(getResources().getColor(R.color.color_red));
                // Highlights only the highly addicted row.
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the highly addicted container is visible.
                mYourTimehighlyLayout.setVisibility(View.VISIBLE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.GONE);

                mHighlyAddictedYou.setTextColor(Color.WHITE);
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(Color.WHITE);
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

                // Only the highly addicted separator uses the seperator color.
                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.VISIBLE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.GONE);

            }

            // 21 h inclusive up to 35 h exclusive. For example, 90,000,000 ms (25 h) lands here,
            // and 75,600,000 ms exactly also lands here.
            if ( totalTime >= 75600000 && totalTime < 126000000 ) {
                mAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
                mAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow2 and hides the other arrows.
                image_arrow2.setVisibility(View.VISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                addicted_desc.setTextColor(Color.WHITE);
                addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow2.setAnimation(anim);
                // The badge reads "Addicted" on orange.
                title1.setText("Addicted");
                title1.setBackgroundColor(getResources().getColor(R.color.orange));
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                // Highlights only the addicted row.
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the addicted container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.VISIBLE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.GONE);

                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(Color.WHITE);
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(Color.WHITE);
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the addicted separator uses the seperator color.
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.VISIBLE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.GONE);

            }
            // Strictly between 7 h and 21 h. 36,000,000 ms (10 h) lands here, while 25,200,000 ms
            // exactly goes to the ideal check below.
            if ( totalTime > 25200000 && totalTime < 75600000) {
                mHabitualTime.setText(AppUtils.formatMilliSeconds(totalTime));
                mHabitualTime.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow3 and hides the other arrows.
                image_arrow3.setVisibility(View.VISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow3.setAnimation(anim);
                habitual_descr.setTextColor(Color.WHITE);
                habitual.setTextColor(getResources().getColor(R.color.cyan_dark));
                // The badge reads "Habitual" on green.
                title1.setText("Habitual");
                title1.setBackgroundColor(getResources().getColor(R.color.green));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));

                // Highlights only the habitual row.
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the habitual container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.VISIBLE);
                mYourTimeIdealLayout.setVisibility(View.GONE);
                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(Color.WHITE);
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(Color.WHITE);
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the habitual separator uses the seperator color.
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.VISIBLE);
                mIdealYou.setVisibility(View.GONE);

            }
            // Up to and including 7 h, which is seven times the per-day ideal limit. For example,
            // 18,000,000 ms (5 h) lands here, even though the same value counts as highly addicted
            // at positions 0 and 1.
            if (totalTime <= 25200000) {
                mIdealTime.setText(AppUtils.formatMilliSeconds(totalTime));
                mIdealTime.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow4 and hides the other arrows.
                image_arrow4.setVisibility(View.VISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow4.setAnimation(anim);
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(Color.WHITE);
                ideal.setTextColor(getResources().getColor(R.color.cyan_dark));
                // The badge reads "Ideal". Its background becomes dark_green below.
                title1.setText("Ideal");
                relativelayout4.getBottom();
                // Scrolls to the end of the scroll view, only for the ideal band.
                scrollview.fullScroll(View.FOCUS_DOWN);
                title1.setBackgroundColor(getResources().getColor(R.color.dark_green));
                // Highlights only the ideal row.
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the ideal container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.VISIBLE);
                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(Color.WHITE);

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(Color.WHITE);
                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the ideal separator uses the seperator color.
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.VISIBLE);
            }


        }
       else if (spinnerPosition==3){
            // Position 3 multiplies each per-day limit by 30. 5 h × 30 = 150 h = 540,000,000 ms, 3
            // h × 30 = 90 h = 324,000,000 ms and 1 h × 30 = 30 h = 108,000,000 ms. These values
            // still fit easily in the long totalTime.
            totalUsage = AppUtils.getAbsoluteTimeinHours(totalTime);
            title.setText(AppUtils.formatMilliSeconds(totalTime));

            // Here the arrows are reset before the hours cast rather than after it. The two steps
            // are independent, so the result is the same as in the other blocks.
            image_arrow1.setVisibility(View.INVISIBLE);
            image_arrow2.setVisibility(View.INVISIBLE);
            image_arrow3.setVisibility(View.INVISIBLE);
            image_arrow4.setVisibility(View.INVISIBLE);
            int usage = (int) totalUsage;
            System.out.println("Usage" + usage);

            // 150 h and above. For example, 600,000,000 ms (about 166.7 h) lands here.
            if (totalTime >= 540000000) {
                mHighlyAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
                mHighlyAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows the highly addicted arrow and hides the rest.
                image_arrow1.setVisibility(View.VISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                highly_addicted_descr.setTextColor(Color.WHITE);
                highly_addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                // Attaches a new slide-up animation to arrow1.
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow1.setAnimation(anim);
                // The badge reads "Highly Addicted" on color_red.
                title1.setText("Highly Addicted");
                title1.setBackgroundColor(getResources().getColor(R.color.color_red));
                // Highlights only the highly addicted row.
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the highly addicted container is visible.
                mYourTimehighlyLayout.setVisibility(View.VISIBLE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.GONE);

                mHighlyAddictedYou.setTextColor(Color.WHITE);
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(Color.WHITE);
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

                // Only the highly addicted separator uses the seperator color.
                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.VISIBLE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.GONE);

            }
            // 90 h inclusive up to 150 h exclusive. For example, 360,000,000 ms (100 h) lands
            // here.
            if (totalTime >= 324000000 && totalTime < 540000000) {
                mAddictedTimeText.setText(AppUtils.formatMilliSeconds(totalTime));
                mAddictedTimeText.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow2 and hides the other arrows.
                image_arrow2.setVisibility(View.VISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                addicted_desc.setTextColor(Color.WHITE);
                addicted.setTextColor(getResources().getColor(R.color.cyan_dark));
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow2.setAnimation(anim);
                // The badge reads "Addicted" on orange.
                title1.setText("Addicted");
                title1.setBackgroundColor(getResources().getColor(R.color.orange));
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                // Highlights only the addicted row.
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the addicted container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.VISIBLE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.GONE);

                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(Color.WHITE);
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(Color.WHITE);
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the addicted separator uses the seperator color.
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.VISIBLE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.GONE);

            }
            // Strictly between 30 h and 90 h. For example, 180,000,000 ms (50 h) lands here.
            if ( totalTime > 108000000 && totalTime < 324000000) {
                mHabitualTime.setText(AppUtils.formatMilliSeconds(totalTime));
                mHabitualTime.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow3 and hides the other arrows.
                image_arrow3.setVisibility(View.VISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow4.setVisibility(View.INVISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow3.setAnimation(anim);
                habitual_descr.setTextColor(Color.WHITE);
                habitual.setTextColor(getResources().getColor(R.color.cyan_dark));
                // In this block the other titles are grayed before the badge is set, not after.
                // Each call touches a different view, so the order does not change the result.
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                ideal.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(getResources().getColor(R.color.light_gray));
                // The badge reads "Habitual" on green.
                title1.setText("Habitual");
                title1.setBackgroundColor(getResources().getColor(R.color.green));
                // Highlights only the habitual row.
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the habitual container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.VISIBLE);
                mYourTimeIdealLayout.setVisibility(View.GONE);
                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(Color.WHITE);
                mIdealYou.setTextColor(getResources().getColor(R.color.light_gray));

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(Color.WHITE);
                mYourIdealUsage.setTextColor(getResources().getColor(R.color.light_gray));

                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the habitual separator uses the seperator color.
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.seperator));
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.VISIBLE);
                mIdealYou.setVisibility(View.GONE);

            }
            // Up to and including 30 h. 108,000,000 ms exactly lands here, not in habitual.
            if (totalTime <= 108000000) {
                mIdealTime.setText(AppUtils.formatMilliSeconds(totalTime));
                mIdealTime.setTextColor(getResources().getColor(R.color.cyan_dark));
                // Shows arrow4 and hides the other arrows.
                image_arrow4.setVisibility(View.VISIBLE);
                image_arrow1.setVisibility(View.INVISIBLE);
                image_arrow3.setVisibility(View.INVISIBLE);
                image_arrow2.setVisibility(View.INVISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                image_arrow4.setAnimation(anim);
                highly_addicted.setTextColor(getResources().getColor(R.color.light_gray));
                highly_addicted_descr.setTextColor(getResources().getColor(R.color.light_gray));
                addicted_desc.setTextColor(getResources().getColor(R.color.light_gray));
                addicted.setTextColor(getResources().getColor(R.color.light_gray));
                habitual.setTextColor(getResources().getColor(R.color.light_gray));
                habitual_descr.setTextColor(getResources().getColor(R.color.light_gray));
                idealDescription.setTextColor(Color.WHITE);
                ideal.setTextColor(getResources().getColor(R.color.cyan_dark));
                // The badge reads "Ideal". Its background becomes dark_green below.
                title1.setText("Ideal");
                relativelayout4.getBottom();
                // Scrolls to the end of the scroll view, only for the ideal band.
                scrollview.fullScroll(View.FOCUS_DOWN);
                title1.setBackgroundColor(getResources().getColor(R.color.dark_green));
                // Highlights only the ideal row.
                relativelayout4.setBackground(getResources().getDrawable(R.drawable.bg_addiction_high));
                mHighlyAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mHabitualLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                mAddictedLayout.setBackground(getResources().getDrawable(R.drawable.bg_addicted_unselect));
                // Only the ideal container is visible.
                mYourTimehighlyLayout.setVisibility(View.GONE);
                mYourTimeAddictedLayout.setVisibility(View.GONE);
                mYourTimeHabitualLayout.setVisibility(View.GONE);
                mYourTimeIdealLayout.setVisibility(View.VISIBLE);

                mHighlyAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mAddictedYou.setTextColor(getResources().getColor(R.color.light_gray));
                mHabitualYou.setTextColor(getResources().getColor(R.color.light_gray));
                mIdealYou.setTextColor(Color.WHITE);

                mYourHighlyAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourAddictedUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourHabitualUsage.setTextColor(getResources().getColor(R.color.light_gray));
                mYourIdealUsage.setTextColor(Color.WHITE);
                mViewHigltyAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewAddicted.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                mViewhabitual.setBackgroundColor(getResources().getColor(R.color.disable_seperator));
                // Only the ideal separator uses the seperator color.
                mViewIdeal.setBackgroundColor(getResources().getColor(R.color.seperator));
                mHighlyAddictedYou.setVisibility(View.GONE);
                mAddictedYou.setVisibility(View.GONE);
                mHabitualYou.setVisibility(View.GONE);
                mIdealYou.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Runs when the user picks a period. It records the position, asks the presenter for that
     * period's usage, which comes back through appUsageList, and then logs which period was
     * chosen.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
// This has to come before the fetch. If the presenter called back at once, appUsageList would
// otherwise still read the previous position and classify the new total against the wrong
// thresholds.
this.spinnerPosition=position;
// Passes the raw spinner index to the presenter, so the spinner order in unlock_days and the
// presenter's meaning for each index have to stay in step.
mPresenter.fetchAppUsageList(this,position);

        // Maps positions 0 to 4 to analytics event names. For any other position none of the cases
        // assigns, and btnName keeps the name from the previous selection.
        if (position==0){
btnName="AN_Addiction_today";
        }
        else if (position==1){
            btnName="AN_Addiction_yesterday";
        }
        else if (position==2){
            btnName="AN_Addiction_week";
        }
        else if (position==3){
            btnName="AN_Addiction_month";
        }
else if(position==4){
            btnName="AN_Addiction_custom";
        }
        // Sends the chosen event name through the project's FirebaseUtils helper, with this
        // activity as the context.
        FirebaseUtils.onClickButtonFirebaseAnalytics(this,btnName);

    }

    /**
     * Required by the listener interface. Nothing is done when the selection clears, so the last
     * band display stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        }
}
