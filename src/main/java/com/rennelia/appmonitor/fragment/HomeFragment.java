/*
 * Runs the home dashboard: it shows the top apps by usage, a time gauge, a line chart of usage
 * time and a bar chart of unlocks, all drawn from data the presenter delivers. onCreate builds the
 * adapter, preference store, database and presenter, and onViewCreated binds the views, sets up
 * tabs and visibility by OS version, then asks the presenter for the usage list (range 0) and the
 * unlock graph. The presenter answers through the contract callbacks appUsageList,
 * getCustomDateData, lineChartData and loadUnlockBarGraphV2, which fill the list, the top-three
 * rows, the gauge and the charts. A stored preference picks whether the usage line chart or the
 * unlock bar chart is visible, and the two toggle buttons switch and save that choice. The range
 * spinner, swipe refresh and sticky EventBus messages trigger new fetches, and the fields time and
 * value carry the last totals between callbacks and onResume.
 */
package com.rennelia.appmonitor.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anastr.speedviewlib.SpeedView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.AllAppUsageListActivity;
import com.rennelia.appmonitor.activity.BarGraphUsageActivity;
import com.rennelia.appmonitor.activity.UnlockCountActivity;
import com.rennelia.appmonitor.adapter.AppUsageAdapter;
import com.rennelia.appmonitor.application.MonitorApplication;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.contract.HomeFragmentContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.dashboard.HomeUsageAdapter;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.HomeFragmentPresenter;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.VerticalTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the click handler for the toggle buttons, the bar chart and the
 * view-all link, and as the item listener for the range spinner. The presenter holds this fragment
 * from onCreate onward, and all chart and list data comes in through the contract methods below.
 */
public class HomeFragment extends BaseFragment implements HomeFragmentContract.View, View.OnClickListener, AdapterView.OnItemSelectedListener {



    @BindView(R.id.nodata)
    TextView noListData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_all_text)
    TextView mViewAllUsageList;
    @BindView(R.id.totalUsage)
    TextView totalUsage;
    @BindView(R.id.total_usage)
    TextView total_usage;
    @BindView(R.id.iv_topOne)
    ImageView srcTopOne;
    @BindView(R.id.iv_topTwo)
    ImageView srcTopTwo;
    @BindView(R.id.rl_topOne)
    RelativeLayout rlTopOne;
    @BindView(R.id.rl_topTwo)
    RelativeLayout rl_topTwo;
    @BindView(R.id.name_topOne)
    TextView nameTopOne;
    @BindView(R.id.name_topTwo)
    TextView nameTopTwo;
    @BindView(R.id.pb_topOne)
    ProgressBar pbTopOne;
    @BindView(R.id.pb_topTwo)
    ProgressBar pbTopTwo;
    @BindView(R.id.time_topOne)
    TextView timeTopOne;
    @BindView(R.id.time_topTwo)
    TextView timeTopTwo;
    @BindView(R.id.iv_topThree)
    ImageView srcTopThree;
    @BindView(R.id.rl_topThree)
    RelativeLayout rl_topThree;
    @BindView(R.id.name_topThree)
    TextView nameTopThree;
    @BindView(R.id.pb_topThree)
    ProgressBar pbTopThree;
    @BindView(R.id.time_topThree)
    TextView timeTopThree;
    @BindView(R.id.toggleAppUsage)
    Button btnTotalAppUseGraph;
    @BindView(R.id.toggleLaunchCount)
    Button btnCountUsageGraph;
    @BindView(R.id.totalLockCountUsage)
    TextView mTotalLockCountUsage;
    @BindView(R.id.total_lock_count)
    TextView mTotalLockCount;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.speedView)
    SpeedView speedView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.total_time)
    TextView mTotalTime;
    @BindView(R.id.usage_in_hours)
    TextView mUsageInHours;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_Layout)
    TabLayout tabLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.linear_lock_count)
    LinearLayout mLinearLockCount;
    @BindView(R.id.bottom_layout_usage)
    LinearLayout mBottomLayoutUsage;
    @BindView(R.id.rl_TopThree)
    RelativeLayout rl_TopThree;
    @BindView(R.id.unlockCount)
    TextView unlockCount;
    @BindView(R.id.linear_app_usage2)
    LinearLayout linearLayout;
    @BindView(R.id.lock_card)
    CardView lock_card;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.horizontal_text)
    TextView horizontal_text;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.sort)
    LinearLayout sortText;
    @BindView(R.id.down_arrow)
    ImageView spinner_arrow;
    /**
     * Labels for the range spinner; positions 0 to 3 are passed straight to the presenter as the
     * range, and position 4 opens a date picker instead.
     */
    @BindArray(R.array.days)
    String[] days;
    /**
     * Labels for the sort dialog; the chosen index is saved as the home sort key and picked as a
     * case in the switch inside setUpScreenUI.
     */
    @BindArray(R.array.sort_list)
    String[] sorting_options;
    @BindView(R.id.vertical_text)
    VerticalTextView verticalTextView;
    @BindView(R.id.horizontal_text_bar)
    TextView horizontalBarTextView;
    @BindView(R.id.vertical_text_bar)
    VerticalTextView verticalBarTextView;
    @BindView(R.id.target_time)
    TextView target_time;
    @BindView(R.id.spinner)
    UsageSpinner spinner;


    /**
     * Whole value from AppUtils.getAbsoluteTimeFrames of the last total, stored by updateTopApps
     * and only read back when swipe refresh moves the gauge needle.
     */
    private long total;
    /**
     * Last total active time in seconds. Both updateTopApps and updateChartData overwrite it, and
     * it picks the gauge scale and the line chart's minutes-or-hours mode. It is 0 before the
     * first callback, which means seconds mode.
     */
    private long time;
    /**
     * Last total active time in milliseconds from updateTopApps; setAppUsage reads it to restore
     * the total label when switching back to the usage graph.
     */
    private long value;
    /**
     * Last range chosen in the spinner. EventBus refetches reuse it, and its default of 0 matches
     * the range of the first fetch in onViewCreated.
     */
    private int spinnerposition;


    private float needlePosition;
    private int count;
    private int newvalue;


    Activity context;

    private AppUsageAdapter mAdapter;
    private AppPreference mPreference;
    private XAxis xAxis;
    private BarData data;
    HomeUsageAdapter adapter;
    /**
     * Built in onCreate with this fragment as its view; every fetch goes through it, and results
     * return through the contract callbacks.
     */
    private HomeFragmentContract.Presenter mPresenter;
    private int sortPosition;
    private String btnName;
    /**
     * Mirrors the graph-mode preference, holding either "total_lock_count" or "total_app_usage"
     * once a mode has been chosen or restored.
     */
    private String Count = "";



    /**
     * Opened in onCreate; read directly for today's unlock total and handed to the presenter for
     * the hourly unlock graph.
     */
    private AppMonitorDataBaseV2 db;
    private FirebaseAnalytics mFirebaseAnalytics;


    String position;


    /**
     * Creates only objects that need no views, because the layout is not inflated yet; they
     * outlive view recreation, so a returning fragment reuses the same adapter and presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new AppUsageAdapter(getActivity());
        mPreference = new AppPreference(getActivity());
        db = new AppMonitorDataBaseV2(getActivity());
        mPresenter = new HomeFragmentPresenter(this, mPreference);

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        System.out.println("HomeFragment.onCreateView"+position);
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    /**
     * The order matters: views are bound first, then listeners and visibility are configured, and
     * only after that are fetches started whose callbacks write into those views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), "HomeFragment", "HomeFragment");
        System.out.println("HomeFragment.onViewCreated");
        initalize();
        // setupViewPager must come before setupTabIcons because the tabs only exist after
        // setupWithViewPager, and getTabAt would return null before that.
        setupViewPager();
        setupTabIcons();
        // Loads range 0 at once so the list and gauge have data without waiting for a spinner
        // choice.
        mPresenter.fetchAppUsageList(getActivity(), 0);
        // Fetches the hourly unlock data; the result arrives through loadUnlockBarGraphV2.
        mPresenter.fetchUnlockBarGraphDataV2(getActivity(), db);
        spinnerLayout();
        swipeRefreshLayout();
    }

    /**
     * Makes the arrow icon open the same dropdown as the spinner and routes selections to
     * onItemSelected through the spinner's own monitor listener.
     */
    private void spinnerLayout() {
        spinner_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();

            }
        });

        spinner.setOnItemSelectedMonitorListener(this);

        // This ArrayAdapter constructor needs spinner_item to be a layout whose root is a
        // TextView; onItemSelected depends on that when it casts the selected view.
        ArrayAdapter spinner_adapter = new ArrayAdapter(getActivity(), R.layout.spinner_item, days);

        spinner_adapter.setDropDownViewResource(R.layout.spinner_text_color);

        spinner.setAdapter(spinner_adapter);
    }

    /**
     * The branch mirrors setupViewPager. On O and later there is one page, so only tab 0 exists
     * and gets an icon; below O a second tab for unlock counts exists as well.
     */
    private void setupTabIcons() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tabLayout.getTabAt(0).setIcon(R.mipmap.select_usage_time);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            tabLayout.getTabAt(0).setIcon(R.mipmap.select_usage_time);
            tabLayout.getTabAt(1).setIcon(R.mipmap.select_launch_count);
        }

    }

    /**
     * Fills the pager with one usage-time page on O and later, or with usage-time and unlock-count
     * pages below O, then links the tab strip to the pager.
     */
    private void setupViewPager() {
        adapter = new HomeUsageAdapter(
                getChildFragmentManager());
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
           adapter.addFrag(new UsageTimeFragment(), "USAGE TIME");
       }else {
           adapter.addFrag(new UsageTimeFragment(), "USAGE TIME");
           adapter.addFrag(new UnlockCountFragment(), "UNLOCK COUNT");
       }

        System.out.println("HomeFragment.setupViewPager");

        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);

        // ViewPagerOnTabSelectedListener already moves the pager to the tapped tab; each override
        // only calls super, so tab taps behave as that class defines.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);

            }
        });

    }


    /**
     * Scrolls past the top three toward the full list. With recyclerView top at 1200,
     * DEVICE_HEIGHT at 1920 and a toolbar of 168 pixels, the target is 1200 + 1920 - 504 = 2616.
     */
    @OnClick(R.id.rl_TopThree)
    public void onTopThreeClicked(View view) {
        scrollView.smoothScrollTo(0, recyclerView.getTop() + (MonitorApplication.DEVICE_HEIGHT - getToolbarHeight() * 3));

    }

    /**
     * Resolves the theme's actionBarSize attribute into pixels for the current display, or returns
     * 0 when the theme does not define it. requireNonNull throws if the fragment is not attached.
     */
    private int getToolbarHeight() {
        TypedValue tv = new TypedValue();
        return Objects.requireNonNull(getActivity()).getTheme().
                resolveAttribute(android.R.attr.actionBarSize, tv, true) ? TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics()) : 0;
    }

    /**
     * Sets only the chart's base look: bottom X axis, no right axis, no description, touch on.
     * updateChartData repeats these settings and adds data, colors and axis ranges.
     */
    private void setUpLineChart() {
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setNoDataText("");
        lineChart.setPinchZoom(false);
        lineChart.setClickable(true);
        lineChart.getDescription().setEnabled(false);

    }


    /**
     * Wires list and click handlers, picks the layout by OS version, then restores the graph mode
     * that was saved last.
     */
    private void initalize() {
        mViewAllUsageList.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.divider,getActivity().getTheme()));

        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(mAdapter);
        // On O and later the toggle buttons and lock card are hidden and the second usage layout
        // is shown; below O it is the other way round.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            btnCountUsageGraph.setVisibility(View.GONE);
            btnTotalAppUseGraph.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            lock_card.setVisibility(View.GONE);
        }
        else {
            btnCountUsageGraph.setVisibility(View.VISIBLE);
            btnTotalAppUseGraph.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            lock_card.setVisibility(View.VISIBLE);
        }
        btnTotalAppUseGraph.setOnClickListener(this);
        btnCountUsageGraph.setOnClickListener(this);
        mBottomLayoutUsage.setOnClickListener(this);
        mLinearLockCount.setOnClickListener(this);
        // The usage-time button starts styled as selected; the lock-count branch below reverses
        // that when the lock-count mode was stored.
        btnTotalAppUseGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_color));
        btnTotalAppUseGraph.setTextColor(getResources().getColor(R.color.appUsage_button_selected_color));

        // An empty stored value skips both branches, which leaves the graph views as the layout
        // defines them.
        Count = mPreference.getGraphAppUsage();
        // Any exception in this block, including a null preference value reaching
        // equalsIgnoreCase, is caught and ignored; the views keep whatever state had been set
        // before it was thrown.
        try {
            if (!Count.equalsIgnoreCase("")) {
                if (mPreference.getGraphAppUsage().equalsIgnoreCase("total_lock_count")) {
                    Count = "total_lock_count";
                    // Both branches write back the value they just read, so the preference and
                    // Count agree.
                    mPreference.setGraphAppUsage("total_lock_count");
                    showLaunchCountBarGraph();
                    lineChart.setVisibility(View.GONE);
                    barChart.setVisibility(View.VISIBLE);
                    mTotalTime.setText(getResources().getString(R.string.total_unlock_count));
                    verticalTextView.setVisibility(View.GONE);
                    horizontal_text.setVisibility(View.GONE);
                    mTotalLockCountUsage.setVisibility(View.VISIBLE);
                    totalUsage.setVisibility(View.GONE);
                    // With zero unlocks today the bar chart axis labels are hidden, since no bars
                    // will be drawn.
                    if (db.getTodayTotalUnlockCount() == 0){
                        horizontalBarTextView.setVisibility(View.GONE);
                        verticalBarTextView.setVisibility(View.GONE);

                    }else{
                        verticalBarTextView.setText(getResources().getString(R.string.unlock_census));
                        verticalBarTextView.setVisibility(View.VISIBLE);
                        horizontalBarTextView.setVisibility(View.VISIBLE);
                    }
                    mUsageInHours.setVisibility(View.GONE);
                    mTotalLockCountUsage.setText(Integer.toString(db.getTodayTotalUnlockCount()));
                    btnCountUsageGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_color));
                    btnCountUsageGraph.setTextColor(getResources().getColor(R.color.appUsage_button_selected_color));

                    btnTotalAppUseGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_round_corner_edittext_style));
                    btnTotalAppUseGraph.setTextColor(getResources().getColor(R.color.appUsage_unselected_color));
                } else if (mPreference.getGraphAppUsage().equalsIgnoreCase("total_app_usage")) {
                    Count = "total_app_usage";
                    setUpLineChart();
                    mPreference.setGraphAppUsage(Count);
                    barChart.setVisibility(View.GONE);
                    verticalTextView.setVisibility(View.VISIBLE);
                    verticalTextView.setTextColor(Color.RED);
                    horizontal_text.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    mUsageInHours.setVisibility(View.VISIBLE);
                    mTotalTime.setText(getResources().getString(R.string.total_time));
                    horizontalBarTextView.setVisibility(View.GONE);
                    verticalBarTextView.setVisibility(View.GONE);
                    mTotalLockCountUsage.setVisibility(View.GONE);
                    btnTotalAppUseGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_color));
                    btnTotalAppUseGraph.setTextColor(getResources().getColor(R.color.appUsage_button_selected_color));

                    btnCountUsageGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_round_corner_edittext_style));
                    btnCountUsageGraph.setTextColor(getResources().getColor(R.color.appUsage_unselected_color));

                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Presenter callback for a range fetch; it renders in the same way as a custom-date result.
     */
    @Override
    public void appUsageList(List<AppData> packageStats, long time, int width) {
        setUpScreenUI(packageStats, time, width);

    }

    /**
     * Keeps at most the first 10 entries in the presenter's order. The same trimmed list feeds
     * both the adapter and the top-three rows, so the rows show entries 0 to 2 of it.
     */
    private void setUpScreenUI(List<AppData> list, long totalActiveTime, int width) {
        List<AppData> secondsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i < 10) {
                secondsList.add(list.get(i));
            }
        }
        mAdapter.updateData(secondsList, totalActiveTime, width);
        updateTopApps(secondsList, totalActiveTime);
        // Log line that prints the formatted total to standard output.
        System.out.println("Ding things " + AppUtils.formatMilliSeconds(totalActiveTime));

        // A new listener is set on every call, replacing the old one, so the dialog always sorts
        // the most recently loaded list.
        sortText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                // The dialog pre-checks the saved sort key; a tap saves the new index before
                // sorting, so the choice persists even though the list is only re-sorted here.
                builder.setTitle(R.string.sort_app).setSingleChoiceItems(sorting_options, mPreference.getHomeSortKey(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        sortPosition = i;

                        mPreference.setHomeSortKey(sortPosition);

                        // Cases 0 and 1 sort by usage time, descending then ascending. Cases 2 and
                        // 3 sort by launch count, descending then ascending. Cases 4 and 5 sort by
                        // wifi plus mobile data, descending then ascending. Any other index sorts
                        // nothing.
                        switch (i) {
                            case 1:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        return Long.valueOf(appData.mUsageTime).compareTo(Long.valueOf(t1.mUsageTime));
                                    }
                                });
                                // Sorts secondsList, the list given to mAdapter.updateData, in
                                // place, then asks the adapter to redraw.
                                mAdapter.notifyDataSetChanged();

                                break;

                            case 0:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        return Long.valueOf(t1.mUsageTime).compareTo(Long.valueOf(appData.mUsageTime));
                                    }
                                });
                                mAdapter.notifyDataSetChanged();
                                break;

                            case 3:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        // Subtracting the two counts gives a negative result when
                                        // the first count is smaller, so lower counts come first;
                                        // 3 and 8 compare as -5.
                                        return appData.mCount - t1.mCount;
                                    }

                                });
                                mAdapter.notifyDataSetChanged();
                                break;

                            case 2:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        return t1.mCount - appData.mCount;
                                    }
                                });
                                mAdapter.notifyDataSetChanged();
                                break;

                            case 4:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        // Each app's data total is wifi plus mobile; totals of 300
                                        // and 500 put the 500 first, because the arguments are
                                        // compared in reverse.
                                        return Long.valueOf((t1.mWifi + t1.mMobile)).compareTo(Long.valueOf((appData.mWifi + appData.mMobile)));
                                    }
                                });
                                mAdapter.notifyDataSetChanged();
                                break;

                            case 5:
                                Collections.sort(secondsList, new Comparator<AppData>() {
                                    @Override
                                    public int compare(AppData appData, AppData t1) {
                                        return Long.valueOf((appData.mWifi + appData.mMobile)).compareTo(Long.valueOf((t1.mWifi + t1.mMobile)));
                                    }
                                });
                                mAdapter.notifyDataSetChanged();
                                break;


                        }
                        // Closes the dialog right after the sort, so one tap both selects and
                        // applies.
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

    }

    /**
     * Presenter callback for the date picked in the spinner's position 4; it reuses the same
     * rendering as a range fetch.
     */
    @Override
    public void getCustomDateData(List<AppData> packageStats, long time, int width) {
        setUpScreenUI(packageStats, time, width);

    }

    /**
     * Stores the totals for later use, sets the total labels and gauge, and fills the top-three
     * rows from the first three list entries.
     */
    private void updateTopApps(List<AppData> usageStatsList, long totalActiveTime) {
        this.value = totalActiveTime;
        totalUsage.setText(AppUtils.formatMilliSeconds(totalActiveTime));
        total_usage.setText(AppUtils.formatMilliSeconds(totalActiveTime));
        mTotalLockCount.setText(String.valueOf(mPreference.getTotalLockCount()));
        // The int cast narrows whatever getAbsoluteTimeFrames returns; swipe refresh later moves
        // the gauge needle to this stored number.
        total = (int) AppUtils.getAbsoluteTimeFrames(totalActiveTime);
        // Milliseconds to whole seconds, with truncation: 5,400,999 ms becomes 5400 s.
        time = totalActiveTime / 1000;


        // the gauge is scaled to seconds, minutes or hours depending on the total time
        if (time < 60) {
            // Seconds scale, with the dial max set to the target hours times 3600. With a 2-hour
            // target the max is 7200, and 45 s puts the needle at 45.
            speedView.setMaxSpeed(3600 * (mPreference.getPhoneUsageTimer()));
            speedView.speedTo((int) time);
        }
        // Minutes scale: 1500 s is 25 minutes, shown against a max of 60 times the target, which
        // is 120 for a 2-hour target.
        if (time >= 60 && time < 3600) {
            float mintuesneedlePosition = (float) time / 60;
            speedView.setMaxSpeed(60 * (mPreference.getPhoneUsageTimer()));
            speedView.speedTo((int) mintuesneedlePosition);

        }
        // Hours scale, with the max equal to the target hours. 9000 s is 2.5 h, and the int cast
        // puts the needle at 2.
        if (time >= 3600) {
            speedView.setMaxSpeed((mPreference.getPhoneUsageTimer()));
            float hoursneedlePosition = (float) time / 3600;
            speedView.speedTo((int) hoursneedlePosition);

        }

        // A null list leaves every row and the empty-state text as they were. Otherwise the rows
        // are hidden and one is shown for each app, or the empty-state text for an empty list.
        if (usageStatsList != null) {
            rlTopOne.setVisibility(View.GONE);
            rl_topTwo.setVisibility(View.GONE);
            rl_topThree.setVisibility(View.GONE);
            if (usageStatsList.size() == 0) {
                noListData.setVisibility(View.VISIBLE);
            }

            if (usageStatsList.size() >= 1) {
                noListData.setVisibility(View.GONE);
                rlTopOne.setVisibility(View.VISIBLE);
                nameTopOne.setText(usageStatsList.get(0).mName);
                timeTopOne.setText(AppUtils.getTimeinHours(usageStatsList.get(0).mUsageTime));
                // Loads the app icon for the package into the first row's image view.
                loadImageWithGlide(usageStatsList.get(0).mPackageName, srcTopOne);
                if (totalActiveTime > 0) {
                    // Each row's bar is that app's share of the total as a whole percent, worked
                    // out in long arithmetic and then cast: 1,800,000 of 7,200,000 ms gives 25.
                    // The check for a total above 0 prevents division by zero.
                    pbTopOne.setProgress((int) (usageStatsList.get(0).mUsageTime * 100 / totalActiveTime));

                } else {
                    pbTopOne.setProgress(0);

                }

            }

            if (usageStatsList.size() >= 2) {
                rl_topTwo.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
                nameTopTwo.setText(usageStatsList.get(1).mName);
                timeTopTwo.setText(AppUtils.getTimeinHours(usageStatsList.get(1).mUsageTime));
                loadImageWithGlide(usageStatsList.get(1).mPackageName, srcTopTwo);
                if (totalActiveTime > 0) {
                    pbTopTwo.setProgress((int) (usageStatsList.get(1).mUsageTime * 100 / totalActiveTime));

                } else {
                    pbTopTwo.setProgress(0);

                }

            }

            if (usageStatsList.size() >= 3) {
                rl_topThree.setVisibility(View.VISIBLE);
                noListData.setVisibility(View.GONE);
                nameTopThree.setText(usageStatsList.get(2).mName);
                timeTopThree.setText(AppUtils.getTimeinHours(usageStatsList.get(2).mUsageTime));
                loadImageWithGlide(usageStatsList.get(2).mPackageName, srcTopThree);
                if (totalActiveTime > 0) {
                    pbTopThree.setProgress((int) (usageStatsList.get(2).mUsageTime * 100 / totalActiveTime));

                } else {
                    pbTopThree.setProgress(0);

                }

            }
        }

    }


    /**
     * Required by the contract but does nothing; the progressBar view is shown and hidden directly
     * in onItemSelected, updateChartData and the date dialog handlers.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Positions 0 to 3 request that range from the presenter at once. Position 4 lets the user
     * pick a single day, and the result comes back through getCustomDateData. In both paths the
     * progress bar stays up until updateChartData hides it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int spinnerposition, long id) {
        this.spinnerposition = spinnerposition;
        ((TextView) spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.light_white));
        if (spinnerposition == 0) {
            mPresenter.fetchAppUsageList(getActivity(), spinnerposition);
            progressBar.setVisibility(View.VISIBLE);
        } else if (spinnerposition == 1) {
            mPresenter.fetchAppUsageList(getActivity(), spinnerposition);
            progressBar.setVisibility(View.VISIBLE);
        } else if (spinnerposition == 2) {
            mPresenter.fetchAppUsageList(getActivity(), spinnerposition);
            progressBar.setVisibility(View.VISIBLE);
        } else if (spinnerposition == 3) {
            mPresenter.fetchAppUsageList(getActivity(), spinnerposition);
            progressBar.setVisibility(View.VISIBLE);
        } else if (spinnerposition == 4) {
            // Shown before the dialog opens. Confirming a date leaves it up until data arrives,
            // and Cancel, Back or an outside tap hide it.
            progressBar.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // Starts from the current moment and replaces only the day, month and year, so
                    // the formatter receives the chosen date with today's time of day.
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    c.set(Calendar.MONTH, monthOfYear);
                    c.set(Calendar.YEAR, year);
                    String dateFormat = getSimpleDateFormatterInDays().format(c.getTime());
                    // Passes the formatted date together with position 4, so the presenter can
                    // tell a custom-date request from the range requests.
                    mPresenter.fetchCustomDateData(getActivity(), dateFormat, spinnerposition);
                }
            }, mYear, mMonth, mDay);

            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            });

            // Back or a tap outside loads nothing either.
            datePickerDialog.setOnCancelListener(dialog -> progressBar.setVisibility(View.GONE));
            // Caps selection at the current instant, so future days cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }

    }

    /**
     * Refreshes the target label, the unlock counts and the gauge each time the screen returns,
     * using the last stored `time` rather than fetching. Before any data has arrived, `time` is 0
     * and the gauge shows 0 on the seconds scale.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The usage target is stored as a whole number of hours and shown with a fixed " Hour"
        // suffix, for example "3 Hour".
        target_time.setText(String.valueOf(mPreference.getPhoneUsageTimer()) + " Hour");
        mTotalLockCountUsage.setText(Integer.toString(db.getTodayTotalUnlockCount()));
        mTotalLockCount.setText(String.valueOf(mPreference.getTotalLockCount()));

        if (time < 60) {
            speedView.setMaxSpeed(3600 * (mPreference.getPhoneUsageTimer()));
            speedView.speedTo((int) time);
        }
        if (time >= 60 && time < 3600) {
            float minutesNeedlePosition = (float) time / 60;
            speedView.setMaxSpeed(60 * (mPreference.getPhoneUsageTimer()));
            speedView.speedTo((int) minutesNeedlePosition);

        }
        if (time >= 3600) {
            speedView.setMaxSpeed((mPreference.getPhoneUsageTimer()));
            float hoursNeedlePosition = (float) time / 3600;
            speedView.speedTo((int) hoursNeedlePosition);

        }
        // Returns the pager to the usage-time page on every resume.
        viewPager.setCurrentItem(0);
        mAdapter.refresh();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Presenter callback carrying the total active time in milliseconds for the line chart.
     */
    @Override
    public void lineChartData(long totalActiveTimeInMillis) {
        updateChartData(totalActiveTimeInMillis);


    }

    /**
     * Shows and styles the line chart, sizes the X axis to the current hour and the Y axis to the
     * total, then adds the cumulative points through setData.
     */
    private void updateChartData(long totalActiveTimeInMillis) {

        lineChart.setVisibility(View.VISIBLE);
        // Hides the spinner-triggered progress bar; this is the only data callback in this code
        // that does so.
        progressBar.setVisibility(View.GONE);

        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.animateX(1500);
        lineChart.setScaleEnabled(false);


        Legend l = lineChart.getLegend();
        lineChart.getDescription().setEnabled(false);
        l.setForm(Legend.LegendForm.LINE);
        lineChart.setPinchZoom(false);
        l.setTextColor(Color.RED);
        lineChart.setNoDataTextColor(Color.BLACK);
        l.setDrawInside(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setClickable(true);
        // Tapping the chart opens the bar graph usage screen.
        lineChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BarGraphUsageActivity.class));
            }
        });
        lineChart.setNoDataText("");
        lineChart.getDescription().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.RED);
        // The X axis runs from 0 to the current hour; at 14:00 it spans 0 to 14.
        xAxis.setAxisMaxValue(AppUtils.getCurrentHour());
        xAxis.setAxisMinValue(0.0f);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(Color.RED);
        // Overwrites the `time` field set by updateTopApps. setData reads it to choose minutes or
        // hours mode, and onResume reads it to scale the gauge.
        time = totalActiveTimeInMillis / 1000;

        // Under an hour the Y axis is a fixed 0 to 60 to match the minutes label. Otherwise it is
        // the total in hours plus 1, so the top point is not clipped.
        if (time < 3600) {
            yAxis.setAxisMaxValue(60f);
        } else {
            yAxis.setAxisMaxValue(AppUtils.getAbsoluteTimeinHours(totalActiveTimeInMillis) + 1f);
        }


        yAxis.setAxisMinValue(0);

        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);

        int hours = AppUtils.getCurrentHour();
        setData(hours);

        lineChart.invalidate();


    }

    /**
     * Entries are running totals of getByIndex for each hour before `hours`; the current hour
     * itself is excluded. Per-hour values 30, 45 and 20 give points 30, 75 and 95. In hours mode
     * each point is divided by 60, giving 0.5, 1.25 and about 1.58. At hour 0 no points are added.
     */
    private void setData(int hours) {
        ArrayList<Entry> values = new ArrayList<>();


        float val = 0f;
        for (int i = 0; i < hours; i++) {
            val += mPreference.getByIndex(i);
            System.out.println("total time is here  " + AppUtils.formatMilliSeconds((long) val));

            // The axis titles are rewritten on every point, so at hour 0, when the loop never
            // runs, they keep their previous text.
            if (time < 3600) {
                values.add(new Entry(i, val));
                verticalTextView.setText(getResources().getString(R.string.minutes));
                verticalTextView.setTextColor(Color.RED);
                horizontal_text.setText(getResources().getString(R.string.timeline));
            } else {
                values.add(new Entry(i, val / 60));
                horizontal_text.setText("Timeline(12 AM/12 PM)");
                verticalTextView.setText("Hours");
                verticalTextView.setTextColor(Color.RED);


            }

        }


        // Reusing the existing data set swaps in the values only. The label and colors set when it
        // was first created stay, so the minutes-or-hours label is chosen once per chart.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);

            set1.setValues(values);

            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.RED);
            set1.setCircleColor(Color.RED);
            set1.setLineWidth(2f);

            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());

            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);


            // create a data object with the data sets
            LineData data = new LineData(set1);
            // Transparent value text hides the number printed beside each point while still
            // drawing the line and circles.
            data.setValueTextColor(Color.TRANSPARENT);
            data.setValueTextSize(5f);

            // The label follows the mode at creation time: "usage in minutes" under 3600 s, "Usage
            // in Hours" from 3600 s up.
            if (time < 3600) {
                set1.setLabel(getResources().getString(R.string.usage_in_minutes));
            } else {
                set1.setLabel("Usage in Hours");
            }

            // set data
            lineChart.setData(data);
        }
    }


    /**
     * A pull re-shows the chart that matches the saved graph mode, moves the needle to the stored
     * `total`, and requests range 0 again, whatever range the spinner currently shows.
     */
    private void swipeRefreshLayout() {
        swipeRefresh.setOnRefreshListener(() -> {
            // A null preference skips the chart switch but still refreshes the gauge and the list.
            if (mPreference.getGraphAppUsage() != null) {
                if (mPreference.getGraphAppUsage().equals("total_lock_count")) {
                    showLaunchCountBarGraph();
                    mTotalLockCountUsage.setText(Integer.toString(db.getTodayTotalUnlockCount()));
                    lineChart.setVisibility(View.GONE);
                    barChart.setVisibility(View.VISIBLE);

                } else {
                    lineChart.setVisibility(View.VISIBLE);
                    barChart.setVisibility(View.GONE);
                    setUpLineChart();
                }
            }
            speedView.speedTo(total);
            mPresenter.fetchAppUsageList(getActivity(), 0);
            // The indicator is cleared as soon as the fetch is requested, not when its data
            // arrives.
            swipeRefresh.setRefreshing(false);
        });
    }


    /**
     * Sticky and delivered on the main thread, so registering in onStart at once replays the last
     * posted message. Type 1 reloads the list for the current range, 2 reloads the unlock graph, 3
     * asks the presenter to refresh the list, and other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getActionType()) {
            case 1:
                mPresenter.fetchAppUsageList(getActivity(), spinnerposition);
                break;
            case 2:
                mPresenter.fetchUnlockBarGraphDataV2(getActivity(), db);
                break;

            case 3:
                mPresenter.refreshAppUsageList(getActivity(),spinnerposition);
                break;


            default:
                break;
        }
    }

    /**
     * Registration covers only the visible span between onStart and onStop, and any sticky message
     * waiting is delivered on registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * After unregistering, the pending sticky message is removed so the next onStart does not
     * replay an event that was already handled.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        EventMessage stickyEvent = EventBus.getDefault().getStickyEvent(EventMessage.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }


    /**
     * Routes bar chart taps to onClick, which opens the unlock count screen, and swaps the visible
     * chart from line to bar.
     */
    private void showLaunchCountBarGraph() {
        barChart.setOnClickListener(this);
        lineChart.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);


    }

    /**
     * Builds a single bar at x = 0 whose height is the given count. It updates the existing data
     * set when the chart already has one, and otherwise creates one with whole-number labels and
     * stores it in the `data` field.
     */
    private void setDataForBarGraph1(int unlockCount) {

        ArrayList<BarEntry> values = new ArrayList<>();

        float val = unlockCount;

        values.add(new BarEntry(0, val));


        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);

            set1.setValues(values);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // create a data object with the data sets
            data = new BarData(dataSets);
            data.setValueTextSize(6f);
            // Drops the fraction from each bar label, so 12.0 prints as "12"; each call also
            // overwrites the `newvalue` field.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    newvalue = (int) value;
                    return String.valueOf(newvalue);
                }
            });

            data.setBarWidth(.9f);

            barChart.setData(data);
        }


    }

    /**
     * Same axis and legend setup as initializeBarChart, except that value labels are capped by the
     * current hour and scaling is left enabled. The axis ranges are 0 to maxX + 1 and 0 to maxY.
     */
    private void initializeBarChart1(int maxX, int maxY) {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);

        barChart.getDescription().setEnabled(false);

        // The chart draws value labels only while the number of visible entries stays below this
        // limit, which grows with the current hour.
        barChart.setMaxVisibleValueCount(AppUtils.getCurrentHour());

        barChart.animateX(500);
        barChart.animateY(500);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7);

        xAxis.setAxisMinValue(0.0f);
        xAxis.setAxisMaxValue(maxX + 1);
        xAxis.setDrawAxisLine(true);


        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setLabelCount(6, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setAxisMaxValue(maxY);
        yAxis.setAxisMinValue(0.0f);

        barChart.getAxisRight().setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);


    }


    /**
     * Shared handler for the bar chart, the two toggle buttons and the view-all link; other views
     * that have this listener fall through without action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_chart:

                startActivity(new Intent(getActivity(), UnlockCountActivity.class));
                break;

            case R.id.toggleAppUsage:
                setAppUsage();
                break;

            case R.id.toggleLaunchCount:
                setcountUsage();
                break;


            case R.id.view_all_text:
                startActivity(new Intent(getActivity(), AllAppUsageListActivity.class));
                break;
        }

    }

    /**
     * Switches to the usage-time line chart and saves that mode, so initalize restores it on the
     * next view creation. The total label is restored from `value`, which is 0 before the first
     * load.
     */
    private void setAppUsage() {
        Count = "total_app_usage";
        mPreference.setGraphAppUsage("total_app_usage");
        setUpLineChart();
        mUsageInHours.setVisibility(View.VISIBLE);
        barChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.VISIBLE);
        horizontalBarTextView.setVisibility(View.GONE);
        verticalBarTextView.setVisibility(View.GONE);
        verticalTextView.setVisibility(View.VISIBLE);
        verticalTextView.setTextColor(Color.RED);
        horizontal_text.setVisibility(View.VISIBLE);
        mTotalLockCountUsage.setVisibility(View.GONE);
        totalUsage.setText(AppUtils.formatMilliSeconds(value));
        totalUsage.setVisibility(View.VISIBLE);
        mTotalTime.setText(getResources().getString(R.string.total_time));
        btnTotalAppUseGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_color));
        btnTotalAppUseGraph.setTextColor(getResources().getColor(R.color.appUsage_button_selected_color));

        btnCountUsageGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_round_corner_edittext_style));
        btnCountUsageGraph.setTextColor(getResources().getColor(R.color.appUsage_unselected_color));

    }

    /**
     * Switches to the unlock bar chart, saves that mode, swaps the button styles, and fills the
     * unlock total from the database; the axis labels stay hidden when today's count is 0.
     */
    private void setcountUsage() {
        Count = "total_lock_count";
        mPreference.setGraphAppUsage("total_lock_count");
        showLaunchCountBarGraph();
        lineChart.setVisibility(View.GONE);
        barChart.setVisibility(View.VISIBLE);
        mUsageInHours.setVisibility(View.GONE);
        btnCountUsageGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_color));
        btnCountUsageGraph.setTextColor(getResources().getColor(R.color.appUsage_button_selected_color));
        btnTotalAppUseGraph.setBackgroundDrawable(getResources().getDrawable(R.drawable.appusage_round_corner_edittext_style));
        btnTotalAppUseGraph.setTextColor(getResources().getColor(R.color.appUsage_unselected_color));
        horizontalBarTextView.setText(getResources().getString(R.string.timeline));
        horizontal_text.setVisibility(View.GONE);
        verticalTextView.setVisibility(View.GONE);
        mTotalLockCountUsage.setVisibility(View.VISIBLE);
        totalUsage.setVisibility(View.GONE);
        if (db.getTodayTotalUnlockCount() == 0){
            horizontalBarTextView.setVisibility(View.GONE);
            verticalBarTextView.setVisibility(View.GONE);

        }else{
            verticalBarTextView.setText(getResources().getString(R.string.unlock_census));
            verticalBarTextView.setVisibility(View.VISIBLE);
            horizontalBarTextView.setVisibility(View.VISIBLE);
        }

        mTotalTime.setText(getResources().getString(R.string.total_unlock_count));

        mTotalLockCountUsage.setText(Integer.toString(db.getTodayTotalUnlockCount()));

    }

    /**
     * Presenter callback with hour-to-count pairs and the day's total. The Y axis leaves 10 units
     * above the total, so 37 unlocks give a maximum of 47.
     */
    @Override
    public void loadUnlockBarGraphV2(HashMap<Integer, Integer> graphMap, int totalUnlockCount) {
        System.out.println("map size home  " + graphMap.size() + " " + totalUnlockCount);
        unlockCount.setText("" + totalUnlockCount);
        initializeBarChart(AppUtils.getCurrentHour(), totalUnlockCount + 10);
        setDataForBarGraph(graphMap);
        barChart.invalidate();
    }

    /**
     * Sets fixed ranges with zoom and scaling off, so bars keep their hour positions. X runs from
     * 0 to maxX + 1 and Y from 0 to maxY.
     */
    private void initializeBarChart(int maxX, int maxY) {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.animateX(500);
        barChart.animateY(500);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7);
        xAxis.setAxisMinValue(0.0f);
        // The extra unit leaves room for the bar at the current hour: at hour 14 the axis ends at
        // 15.
        xAxis.setAxisMaxValue(maxX + 1);
        xAxis.setDrawAxisLine(true);


        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setLabelCount(6, false);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setAxisMaxValue(maxY);
        yAxis.setAxisMinValue(0.0f);

        barChart.getAxisRight().setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

    }

    /**
     * Draws one bar at x = 0 with the given count, reusing the chart's existing data set when one
     * exists; unlike the map overload it sets no label formatter.
     */
    private void setDataForBarGraph(int unlockCount) {

        ArrayList<BarEntry> values = new ArrayList<>();

        float val = unlockCount;

        values.add(new BarEntry(0, val));


        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);

            set1.setValues(values);

            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(6f);
            data.setBarWidth(.9f);

            barChart.setData(data);
        }


    }


    /**
     * Turns each hour-to-count pair into a bar at x = hour, skipping hours with no unlocks; {9=4,
     * 10=0, 11=2} yields bars at 9 and 11.
     */
    private void setDataForBarGraph(HashMap<Integer, Integer> graphMap) {

        ArrayList<BarEntry> values = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : graphMap.entrySet()) {
            // The Integer value is unboxed and compared as a float, so only a count of exactly 0
            // is skipped.
            if (entry.getValue() != 0f) {
                values.add(new BarEntry(entry.getKey(), entry.getValue()));
            }
        }


        // When the chart already has a data set, an empty result clears the bars but leaves the
        // axis titles visible.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            if (values.size() == 0) {
                System.out.println("Unlock Count is 0");
            }
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // create a dataset
            BarDataSet set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);
            set1.setLabel(getResources().getString(R.string.unlock_count));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            // create a data object with the data sets
            if (values.size() != 0) {
                BarData data = new BarData(dataSets);
                data.setValueTextSize(6f);
                data.setBarWidth(.9f);
                barChart.setData(data);
                verticalBarTextView.setText("Unlock Census");
                horizontalBarTextView.setText("Timeline(12AM/PM)");
                // Prints each bar's count without a fraction, so 4.0 shows as "4".
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) value);
                    }
                });

            } else {
                verticalBarTextView.setVisibility(View.GONE);
                horizontalBarTextView.setVisibility(View.GONE);
            }

        }


    }

    private void cardviewLayout() {

    }


}
