/*
 * Shows device app usage as a bar chart of time per slot, with a sortable list of apps underneath.
 * onCreate sets up the chart, list and period spinner, then asks the presenter for today's data.
 * The presenter answers through the View callbacks: the generate*Graph methods rebuild the axes
 * with initializeChart and then fill the bars with setData, while appUsageList and
 * getCustomDateData fill the list through setUpScreenUI. Picking a spinner period repeats that
 * request for the chosen period. The bar set and chart data (set1, data) are created by the first
 * setData call that finds the chart empty, and onItemSelected and the value formatters rely on
 * that call having happened. EventBus registration is held between onStart and onStop, so refresh
 * events are handled only while the screen is visible.
 */
package com.rennelia.appmonitor.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.adapter.AppUsageAdapter;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.contract.BarGraphUsageContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.BarGraphUsagePresenter;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.FirebaseUtils;
import com.rennelia.appmonitor.util.VerticalTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the period spinner's listener and the chart's bar-selection
 * listener, so all three kinds of callback arrive on this one instance.
 */
public class BarGraphUsageActivity extends BaseActivity implements BarGraphUsageContract.View,
        AdapterView.OnItemSelectedListener, OnChartValueSelectedListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.barChart)
    BarChart chart;

    @BindView(R.id.relative)
    RelativeLayout relativeLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backs the period spinner, so an index into this array is the position that onItemSelected
     * branches on (0 to 4).
     */
    @BindArray(R.array.days)
    String[] days;

    /**
     * Choices in the sort dialog; each index lines up with a case of the sort switch in
     * setUpScreenUI.
     */
    @BindArray(R.array.sort_list)
    String[] sorting_options;

    @BindView(R.id.spinner)
    UsageSpinner spinner;

    @BindView(R.id.nodata)
    TextView mNoDataText;

    @BindView(R.id.sort)
    RelativeLayout sortText;

    @BindView(R.id.progress_loader)
    ProgressBar mProgress;

    @BindView(R.id.totalNoApps)
    TextView totalNoApps;
    @BindView(R.id.horizontal_text)
    TextView horizontal_text;

    @BindView(R.id.vertical_text)
    VerticalTextView verticalTextView;
    @BindView(R.id.usage_in_hours)
    TextView mUsageHours;

    /**
     * Created in initalize before the presenter exists, so presenter callbacks always find an
     * adapter to update.
     */
    private AppUsageAdapter mAdapter;
    private BarGraphUsageContract.Presenter mPresenter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The only bar data set on the chart; it is built on the first setData and later only
     * relabelled, or given new values.
     */
    BarDataSet set1;
    /**
     * Last period reached through positions 0 to 3; the custom-date branch leaves it unchanged so
     * that cancelling the date picker can go back to it.
     */
    private int lastSpinnerPos;
    /**
     * Analytics event name for the current spinner pick; a position outside 0 to 4 would leave the
     * previous name in place.
     */
    private String btnName;
    /**
     * Current spinner index, later passed to the adapter in getHourlyData and to the presenter
     * when a refresh event arrives.
     */
    private int spinnerposition;
    /**
     * Keeps the chosen sort order across visits, so the sort dialog opens with the last choice
     * ticked.
     */
    private AppPreference mPrefernce;
    private int sortPosition;
    private int newvalue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolBar("App Usage", true);
        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        mPrefernce = new AppPreference(this);
        // Sets up the axes for today before any data arrives: x from 0 to the current hour plus
        // one, y from 0 to 60.
        initializeChart(AppUtils.getCurrentHour(), 60, 0);
        initalize();
        spinnerlayout();
        mPresenter = new BarGraphUsagePresenter(this);
        // Offset 0 is today; the graph request and the list request are separate and come back
        // through different callbacks.
        mPresenter.fetchBarGraphData(this, 0);
        mPresenter.fetchAppUsageList(this, 0);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Tints the list loader white; it stays visible until setUpScreenUI hides it once list
        // data arrives.
        mProgress.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    private void spinnerlayout() {
        // The spinner is a custom subclass, so the listener goes through its own setter rather
        // than the standard one.
        spinner.setOnItemSelectedMonitorListener(this);
        ArrayAdapter<String> myAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, days);
        myAdapter.setDropDownViewResource(R.layout.spinner_text_color);
        spinner.setAdapter(myAdapter);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_usage_detail;
    }

    /**
     * Sets the axis captions for the default today view; onItemSelected replaces them when the
     * period changes.
     */
    private void initalize() {
        verticalTextView.setText("Minutes");
        horizontal_text.setText("Timeline(12AM/12PM)");
        mAdapter = new AppUsageAdapter(getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // Swaps the divider's default drawable for the app's own, using the application theme to
        // resolve it.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, getApplicationContext().getTheme()));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {
    }

    private final RectF onValueSelectedRectF = new RectF();
    @Override
    public void hideProgress() {
    }

    @Override
    public void appUsageList(List<AppData> apps, long totalTimeSpent, int pos) {
        setUpScreenUI(apps,totalTimeSpent,pos);
    }

    /**
     * An empty list shows the no-data text with a count of 0. A non-empty list fills the adapter
     * and sets up the sort button. The click listener captures this call's apps list, so sorting
     * reorders that list in place and then calls notifyDataSetChanged. A later non-empty call
     * replaces the listener.
     */
    private void setUpScreenUI(List<AppData> apps, long totalTimeSpent, int offsetPosition) {

        if (apps.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            totalNoApps.setText(" 0");

        } else if (apps.size() != 0) {
            mProgress.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            mNoDataText.setVisibility(View.GONE);
            // The leading space separates the count from the label text before it.
            totalNoApps.setText(" " + String.valueOf(apps.size()));
            mAdapter.updateData(apps, totalTimeSpent, offsetPosition);
            System.out.println("Ding things " + AppUtils.formatMilliSeconds(totalTimeSpent));

            sortText.setOnClickListener(v -> {
                FirebaseUtils.onClickButtonFirebaseAnalytics(BarGraphUsageActivity.this, "AN_app_usage_sorting");

                new AlertDialog.Builder(BarGraphUsageActivity.this)
                        .setTitle(R.string.sort_app)
                        .setSingleChoiceItems(sorting_options, mPrefernce.getSortPositionKey(), (dialog, which) -> {
                            sortPosition = which;
                            mPrefernce.setSortPositionKey(sortPosition);
                            // 0 and 1 sort by usage time (most and least first), 2 and 3 by
                            // mCount, and 4 and 5 by total data, which is the sum of mWifi and
                            // mMobile.
                            switch (sortPosition) {
                                case 0:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            // Comparing o2 to o1 reverses the natural order; for
                                            // example, usage times of 10 and 30 compare as
                                            // positive, so the 30 entry is placed first.
                                            return Long.valueOf(o2.mUsageTime).compareTo(o1.mUsageTime);
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 1:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            return Long.valueOf(o1.mUsageTime).compareTo(o2.mUsageTime);
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            // A positive difference puts o2 first, so the highest
                                            // mCount leads the list.
                                            return (o2.mCount - o1.mCount);
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 3:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            return (o1.mCount - o2.mCount);
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 4:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            // Each app is ranked by the sum of its Wi-Fi and
                                            // mobile counters, largest first; case 5 is the same
                                            // ranking in reverse.
                                            return Long.valueOf(o2.mWifi + o2.mMobile).compareTo((o1.mWifi + o1.mMobile));
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 5:
                                    Collections.sort(apps, new Comparator<AppData>() {
                                        @Override
                                        public int compare(AppData o1, AppData o2) {
                                            return Long.valueOf(o1.mWifi + o1.mMobile).compareTo((o2.mWifi + o2.mMobile));
                                        }
                                    });
                                    mAdapter.notifyDataSetChanged();
                                    break;
                            }
                            // Closes the dialog after any choice, so each sort needs a fresh tap
                            // on the sort button.
                            dialog.dismiss();
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                        .create()
                        .show();
            });
        }
    }

    @Override
    public void generateSingleDayGraph(HashMap<Integer, Long> stats, int offsetPosition) {
        System.out.println("size of true map is day " +stats.size());
        if (offsetPosition == 0) {
            initializeChart(AppUtils.getCurrentHour(), 60, offsetPosition);
        } else if (offsetPosition == 1) {
            initializeChart(24, 60, offsetPosition);
        }
        setData(stats.size(), 4, stats, offsetPosition);
        chart.invalidate();
    }

    @Override
    public void generateWeeklyGraph(HashMap<Integer, Long> stats) {
        System.out.println("size of true map is week " +stats.size());
        initializeChart(6, 24, 2);
        setData(stats.size(), 4, stats, 2);
        chart.invalidate();
    }

    @Override
    public void generateMonthlyGraph(HashMap<Integer, Long> stats, int offsetPosition) {
        // The x range follows the length of the current month; for a 30-day month the maximum is
        // 30 + 1 + 1 = 32. The y maximum is 24.
        initializeChart(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) + 1, 24, offsetPosition);
        setData(stats.size(), 4, stats, offsetPosition);
        System.out.println("SpinnerPositiondhdhdhd"+offsetPosition);
        chart.invalidate();
    }

    @Override
    public void generateCustomDayGraph(HashMap<Integer, Long> stats, int offsetPosition) {
        switch (offsetPosition) {
            case 0:
                initializeChart(AppUtils.getCurrentHour(), 60, offsetPosition);
                setData(stats.size(), 4, stats, offsetPosition);
                System.out.println("MapSizeaaa"+stats.size());
                chart.invalidate();
                break;
            case 1:
                initializeChart(23, 60, offsetPosition);
                setData(stats.size(), 4, stats, offsetPosition);
                System.out.println("MapSizebbb"+stats.size());
                chart.invalidate();
                break;
            case 4:
                initializeChart(23, 60, offsetPosition);
                setData(stats.size(), 4, stats, offsetPosition);
                System.out.println("MapSizecc"+stats.size());
                chart.invalidate();
                break;
        }
    }

    /**
     * xValue + 1 becomes the x axis maximum and yValue the left axis maximum. spinnerPosition
     * picks the x label style: 2 shows dates by index over the past week, 3 shows dates by index
     * over the past month, and anything else shows the plain slot number. It runs again before
     * each redraw, so the settings for the latest period replace earlier ones.
     */
    private void initializeChart(int xValue, int yValue, int spinnerPosition) {
        chart.setOnChartValueSelectedListener(BarGraphUsageActivity.this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // The animation is started on every call, so each period change replays it.
        chart.animateX(500);
        chart.animateY(500);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = chart.getAxisLeft();
        xAxis.setDrawGridLines(false);

        if (spinnerPosition == 2) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaxValue(xValue + 1);
            // A forced count of 8 over the week range 0 to 7 gives a step of 7 / (8 - 1) = 1, so
            // each day index gets exactly one label.
            xAxis.setLabelCount(8, true);
            xAxis.setLabelRotationAngle(0);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // The float axis position is cut down to an int index before it is turned into
                    // a date string, so 3.0 and 3.9 both label day index 3.
                    int fValue = (int) value;
                    newvalue = fValue;
                    return AppUtils.getPastDateByIndex(fValue);
                }
            });

        } else if (spinnerPosition == 3) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaxValue(xValue + 1);
            // The count is not forced here, so the library chooses up to 8 labels spread over the
            // month range.
            xAxis.setLabelCount(8, false);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            chart.setHorizontalScrollBarEnabled(true);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int fValue = (int) value;
                    newvalue = fValue;
                    System.out.println("FLoat Datajjj"+fValue);
                    return AppUtils.getPastMonthDateByIndex(fValue);
                }
            });

        } else {
            xAxis.setAxisMinValue(0f);
            xAxis.setAxisMaxValue(xValue + 1);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setLabelRotationAngle(0);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int fValue = (int) value;
                    return String.valueOf(fValue);
                }
            });
        }
        chart.getScrollX();
        xAxis.setDrawAxisLine(true);
        // Stops the label spacing from going below the axis granularity, so labels are not
        // repeated at fractional positions.
        xAxis.setGranularityEnabled(true);

        xAxis.setAxisLineColor(Color.WHITE);

        leftAxis.setLabelCount(7, false);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Fixes the left axis from 0 to yValue rather than scaling it to the data, so bar heights
        // are comparable within a period.
        leftAxis.setAxisMaxValue(yValue);
        leftAxis.setAxisMinValue(0);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setTextColor(Color.WHITE);
        rightAxis.setAxisLineColor(Color.WHITE);

        // The legend shows set1's label, which onItemSelected switches between the minutes and
        // hours texts.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(6f);
        l.setTextColor(Color.WHITE);
        l.setTextSize(11f);

        YAxis yAxis = chart.getAxisRight();
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawGridLines(false);
        yAxis.setAxisMinimum(0f);

    }

    private ArrayList<BarEntry> values;

    /**
     * The start and range arguments are not read. Each map entry becomes one bar: the key is the x
     * slot and the converted value is the height. Positions 0, 1 and 4 plot
     * getAbsoluteGraphTimeFrames, while 2 and 3 plot getAbsoluteTimeinHours. For every position,
     * an entry whose getAbsoluteGraphTimeFrames value is 0 is skipped, so those slots draw no bar.
     * Any other position adds no bars.
     */
    private void setData(int start, float range, HashMap<Integer, Long> statsUsage, int spinnerPos) {

        chart.setVisibility(View.VISIBLE);
        // Hides the chart's first-load spinner; it is never shown again by this class.
        progressBar.setVisibility(View.GONE);
        values = new ArrayList<>();
        // The bar position comes from the key, not from the loop order, so the unordered HashMap
        // iteration does not move bars around.
        for (Map.Entry<Integer, Long> entry : statsUsage.entrySet()) {
            if (spinnerPos == 0) {
                if (AppUtils.getAbsoluteGraphTimeFrames(entry.getValue()) != 0f) {
                    float val = AppUtils.getAbsoluteGraphTimeFrames(entry.getValue());
                    System.out.println("absolute values are  "+(int)val);
                    values.add(new BarEntry(
                            entry.getKey(), (float) val));

                }
            } else if (spinnerPos == 1) {
                if (AppUtils.getAbsoluteGraphTimeFrames(entry.getValue()) != 0f) {
                    float val = AppUtils.getAbsoluteGraphTimeFrames(entry.getValue());
                    System.out.println("absolute values are  "+(int)val);
                    values.add(new BarEntry(
                            entry.getKey(), (float) val));
                }
            } else if (spinnerPos == 2) {
                if (AppUtils.getAbsoluteGraphTimeFrames(entry.getValue()) != 0f) {
                    float val = AppUtils.getAbsoluteTimeinHours(entry.getValue());
                    System.out.println("absolute values are  "+(int)val);
                    values.add(new BarEntry(
                            entry.getKey(), (float) val));
                }
            } else if (spinnerPos == 3) {
                if (AppUtils.getAbsoluteGraphTimeFrames(entry.getValue()) != 0f) {
                    float val = AppUtils.getAbsoluteTimeinHours(entry.getValue());
                    System.out.println("absolute values are  "+(int)val);
                    values.add(new BarEntry(
                            entry.getKey(), (float) val));
                }
            } else if (spinnerPos == 4) {
                if (AppUtils.getAbsoluteGraphTimeFrames(entry.getValue()) != 0f) {
                    float val = AppUtils.getAbsoluteGraphTimeFrames(entry.getValue());
                    System.out.println("absolute values are  "+(int)val);
                    values.add(new BarEntry(
                            entry.getKey(), (float) val));
                }
            }
        }
        // Once a data set exists it is reused, and only its values are replaced. Its label, colour
        // and value formatter stay as they were last set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            if (values.size() == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("No Data is Available");
                alertDialogBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                // Tapping outside does not close the dialog; the Ok button or back does.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
                chart.invalidate();
            }

            // Makes the chart recount its data after setValues; the caller's invalidate then
            // redraws it.
            chart.notifyDataSetChanged();
        } else {
            // Runs only while the chart has no data set. It creates set1 and data, which
            // onItemSelected, datainMinutes and datainHours use afterwards.
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setLabel("Usage in Minutes");
            set1.setColor(getResources().getColor(R.color.cyan));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            chart.setVisibility(View.VISIBLE);
            data = new BarData(dataSets);
            data.setValueTextSize(8f);
            data.setValueTextColor(Color.WHITE);
            datainMinutes();
            // Bars are 0.9 of one x unit wide, leaving a gap of 0.1 between neighbouring slots.
            data.setBarWidth(0.9f);
            chart.setData(data);
            chart.invalidate();

        }
    }

    private BarData data;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Returns when either argument is null; otherwise it only reads the highlighted bar's x
        // position.
        if (e == null || h == null)
            return;
        float val;
        val = h.getX();

    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void getHourlyData(List<String> packageList) {
        Set<String> mSet = new HashSet<String>();
        ArrayList<String> mylist = new ArrayList<String>();
        mSet.addAll(packageList);
        mylist.clear();
        mylist.addAll(mSet);
        List<AppData> appList = new ArrayList<>();
        for (String packageNames : mylist) {
            AppData data = new AppData();
            data.mPackageName = packageNames;
            appList.add(data);
        }
        mAdapter.updateData(appList,0,spinnerposition);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerposition = position;
        if (position == 0) {
            verticalTextView.setText(getResources().getString(R.string.minutes));
            horizontal_text.setText(getResources().getString(R.string.hours));
            set1.setLabel(getResources().getString(R.string.usage_in_minutes));
            mProgress.setVisibility(View.VISIBLE);
            mPresenter.fetchBarGraphData(BarGraphUsageActivity.this, position);
            mPresenter.fetchAppUsageList(BarGraphUsageActivity.this, position);
            // Only changes how bar values are printed; the bars themselves change when the
            // presenter calls back with new data.
            datainMinutes();
            btnName = "AN_AppUsage_Today";
            lastSpinnerPos = position;
        } else if (position == 1) {
            verticalTextView.setText(getResources().getString(R.string.minutes));
            horizontal_text.setText(getResources().getString(R.string.hours));
            set1.setLabel(getResources().getString(R.string.usage_in_minutes));
            mProgress.setVisibility(View.VISIBLE);
            mPresenter.fetchBarGraphData(BarGraphUsageActivity.this, position);
            mPresenter.fetchAppUsageList(BarGraphUsageActivity.this, position);
            datainMinutes();
            btnName = "AN_AppUsage_yesterday";
            lastSpinnerPos = position;
        } else if (position == 2) {
            verticalTextView.setText(getResources().getString(R.string.hours));
            horizontal_text.setText(getResources().getString(R.string.day));
            set1.setLabel(getResources().getString(R.string.usage_in_hours));

            mProgress.setVisibility(View.VISIBLE);
            mPresenter.fetchBarGraphData(BarGraphUsageActivity.this, position);
            mPresenter.fetchAppUsageList(BarGraphUsageActivity.this, position);
            datainHours();
            btnName = "AN_AppUsage_Week";
            lastSpinnerPos = position;
        } else if (position == 3) {
            verticalTextView.setText(getResources().getString(R.string.hours));
            horizontal_text.setText(getResources().getString(R.string.day));
            set1.setLabel(getResources().getString(R.string.usage_in_hours));

            mProgress.setVisibility(View.VISIBLE);
            mPresenter.fetchBarGraphData(BarGraphUsageActivity.this, position);
            mPresenter.fetchAppUsageList(BarGraphUsageActivity.this, position);
            datainHours();
            lastSpinnerPos = position;
            btnName = "AN_AppUsage_Month";
        } else if (position == 4) {
            // The custom view plots minutes per hour, like today, so the captions and label are
            // the daily ones.
            set1.setLabel(getResources().getString(R.string.usage_in_minutes));
            datainMinutes();
            btnName = "AN_AppUsage_Custom";
            mProgress.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.minutes));
            horizontal_text.setText(getResources().getString(R.string.hours));
            final Calendar current = Calendar.getInstance();
            int cyear = current.get(Calendar.YEAR);
            int cmonth = current.get(Calendar.MONTH);
            int cday = current.get(Calendar.DAY_OF_MONTH);
            final DatePickerDialog dp = new DatePickerDialog(this, (view1, year, month, dayOfMonth) -> {
                Calendar cal = Calendar.getInstance();
                // Calendar.set only records the fields and resolves them together at getTime. The
                // three sets therefore give the picked date in any order, and the current time of
                // day is kept.
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.YEAR, year);
                String date = getSimpleDateFormatterInDays().format(cal.getTime());
                System.out.println("Offset Position"+position);
                System.out.println("Custom Date"+date);
                // Sends the formatted date with position 4; the answer comes back through
                // generateCustomDayGraph and getCustomDateData.
                mPresenter.fetchCustomDateData(BarGraphUsageActivity.this, date, position);

            }, cyear, cmonth, cday);

            // The cancel button undoes the custom pick: it hides the loader and moves the spinner
            // back to the last period.
            dp.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == DialogInterface.BUTTON_NEGATIVE) {
                        mProgress.setVisibility(View.GONE);
                        spinner.setSelection(lastSpinnerPos);
                    }
                }
            });
            // Back or a tap outside undoes it the same way.
            dp.setOnCancelListener(dialogInterface -> {
                mProgress.setVisibility(View.GONE);
                spinner.setSelection(lastSpinnerPos);
            });
            // Caps the picker at the current moment, so future days cannot be chosen.
            dp.getDatePicker().setMaxDate(System.currentTimeMillis());
            dp.show();
        }
        // Logged when the selection happens; for position 4 that is when the picker opens, whether
        // or not a date is then chosen.
        FirebaseUtils.onClickButtonFirebaseAnalytics(this, btnName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The value is cut to a whole number before the M suffix is added, so 12.7 shows as "12M".
     */
    private void datainMinutes() {
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(((int) value) + "M");
            }
        });
    }

    /**
     * Same truncation as datainMinutes, with an H suffix: 3.9 shows as "3H".
     */
    private void datainHours() {
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(((int) value) + "H");
            }
        });

    }

    @Override
    public void getCustomDateData(List<AppData> mAppList, long totalTimeSpent, int position) {

        System.out.println("ding here is here  "+mAppList.size());
        setUpScreenUI(mAppList, totalTimeSpent, position);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including the first, after onCreate has built the
        // adapter.
        mAdapter.refresh();
        super.onResume();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        switch (eventMessage.getActionType()) {
            case 3:
                mPresenter.refreshAppUsageList(BarGraphUsageActivity.this, spinnerposition);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here, together with unregistering in onStop, limits event delivery to the
        // visible period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Removing the stored sticky EventMessage, whatever its type, stops the next onStart from
        // delivering it again.
        EventMessage stickyEvent = EventBus.getDefault().getStickyEvent(EventMessage.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
