/*
 * Shows how often the phone was unlocked over a chosen period, as a per-app list in a RecyclerView
 * and as a bar chart. Choosing an item in the spinner shows the progress bar and asks the
 * presenter for list and chart data for that period; the presenter answers through the
 * UnlockCountContract.View callbacks. Those callbacks fill the shared adapter, or configure the
 * chart axes through initializeChart and load bars through setDataForBarGraph. EventBus is
 * registered in onStart and unregistered in onStop. A sticky EventMessage of action type 3 reloads
 * the list for the spinner position chosen last.
 */
package com.rennelia.appmonitor.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.adapter.AppUsageAdapter;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.contract.UnlockCountContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.UnlockCountPresenter;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.FirebaseUtils;
import com.rennelia.appmonitor.util.VerticalTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the contract's view and as the spinner's selection listener, so period changes and
 * presenter results meet in this one class.
 */
public class UnlockCountActivity extends BaseActivity implements UnlockCountContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Keeps the sort choice across launches, so the sort dialog opens with the last choice already
     * selected.
     */
    AppPreference mPrefernce;
    @BindView(R.id.progress_loader)
    ProgressBar mProgressBar;
    @BindView(R.id.nodata)
    TextView mNoDataText;
    /**
     * Holds the sort index tapped last in the sort dialog; the saved preference is what preselects
     * the dialog.
     */
    int sortPosition;
    @BindView(R.id.spinner)
    UsageSpinner spinner;
    @BindArray(R.array.sort_list)
    String[] sorting_options;
    @BindArray(R.array.days)
    String[] days;
    @BindView(R.id.sort)
    LinearLayout sortText;
    /**
     * Created once in initalize and then refilled by setUpScreenUI for every period, so the
     * RecyclerView never gets a new adapter.
     */
    AppUsageAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.barChart)
    BarChart chart;
    @BindView(R.id.nodatatext)
    TextView nodatatext;
    @BindView(R.id.relative)
    RelativeLayout relativeLayout;
    @BindView(R.id.linear_bar)
    LinearLayout linear_bar;
    @BindView(R.id.vertical_text)
    VerticalTextView verticalTextView;
    @BindView(R.id.horizontal_text)
    TextView horizontal_text;
    private UnlockCountContract.Presenter mPresenter;
    private AppMonitorDataBaseV2 db;
    private String btnName;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView or @BindArray field is used below, or those
        // fields are still null.
        ButterKnife.bind(this);
        setUpToolBar(getResources().getString(R.string.unlock_count), true);
        mPrefernce = new AppPreference(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        //Setting up database
        db = new AppMonitorDataBaseV2(this);
        //Attaching view with presenter
        mPresenter = new UnlockCountPresenter(this);

        // Fetching data from presenter
        mPresenter.fetchAppUsageList(this, 0);

        mPresenter.fetchBarChartData(db, 0);

        // Tints the loader's progress drawable white so it shows on the screen's dark look; the
        // chart text is white for the same reason.
        mProgressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // setup spinner layout
        spinnerlayout();

        // setup RecyclerView layout
        initalize();
    }

    /**
     * Sets up the chart for one period: maxValue is the last x index, max is the y ceiling and
     * chartType picks the x label format. The x range runs from 0 to maxValue + 1, so the last bar
     * is not cut off at the edge. For example, a week passes maxValue 6, which gives an x range of
     * 0 to 7.
     */
    private void initializeChart(int maxValue, int max, int chartType) {
        this.chart.setDrawBarShadow(false);
        this.chart.setDrawValueAboveBar(true);
        this.chart.getDescription().setEnabled(false);

        // Both axes animate over 500 ms, so the bars grow in every time new data arrives.
        this.chart.animateX(500);
        this.chart.animateY(500);
        // Zoom and scaling are turned off, so the fixed axis ranges set below are always the
        // ranges shown.
        this.chart.setPinchZoom(false);
        this.chart.setScaleEnabled(false);
        this.chart.setDrawGridBackground(false);
        XAxis xAxis = this.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setAxisMaxValue(maxValue + 1);
        xAxis.setDrawAxisLine(true);

        // Type 2 forces exactly 8 evenly spaced labels. Over the week range 0 to 7 that gives one
        // label at each whole index from 0 to 7, and each index is turned into a date text by
        // AppUtils.getPastDateByIndex.
        if (chartType == 2) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaxValue(maxValue + 1);
            xAxis.setLabelCount(8, true);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return AppUtils.getPastDateByIndex((int) value);
                }
            });
        } else if (chartType == 3) {
            xAxis.setAxisMinimum(0f);
            xAxis.setAxisMaxValue(maxValue + 1);
            xAxis.setLabelCount(8, false);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            this.chart.setHorizontalScrollBarEnabled(true);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    System.out.println("FLoat Datajjj" + (int) value);
                    return AppUtils.getPastMonthDateByIndex((int) value);
                }
            });
        } else {
            xAxis.setAxisMinValue(0f);
            xAxis.setAxisMaxValue(maxValue + 1);
            xAxis.setAvoidFirstLastClipping(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
        }
        // Only the left axis shows counts: up to 6 labels, with the range fixed from 0 to the
        // ceiling passed in as max.
        YAxis leftAxis = this.chart.getAxisLeft();
        leftAxis.setLabelCount(6, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setAxisMaxValue(max);
        leftAxis.setAxisMinValue(0f);
        this.chart.getAxisRight().setEnabled(false);

        // The legend sits below the chart, outside the drawing area, in white so it shows on the
        // dark background.
        Legend l = this.chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setXEntrySpace(4f);

        YAxis rightAxis = this.chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(1f);
    }

    /**
     * Spinner layout
     */
    private void spinnerlayout() {
        spinner.setOnItemSelectedMonitorListener(this);
        ArrayAdapter ad = new ArrayAdapter<>(this, R.layout.spinner_item, days);
        ad.setDropDownViewResource(R.layout.spinner_text_color);
        spinner.setAdapter(ad);

    }

    /**
     * Builds the vertical list with a custom divider drawable between rows. The adapter gets the
     * application context, not the activity.
     */
    private void initalize() {
        mAdapter = new AppUsageAdapter(getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider, getApplicationContext().getTheme());
        dividerItemDecoration.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_unlock_count;
    }

    /**
     * Remembers the chosen spinner index so that onEvent can refresh the same period later.
     */
    private int spinnerposition;

    /**
     * For positions 0 to 3 the presenter is called with the position itself as the period index,
     * and the x axis caption changes by period. In every branch btnName is set before the
     * analytics call at the end, so each selection is logged once.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinnerposition = position;
        if (position == 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.unlock_census));
            horizontal_text.setText(getResources().getString(R.string.timeline));
            mPresenter.fetchAppUsageList(this, position);
            mPresenter.fetchBarChartData(db, position);
            btnName = "AN_Unlock_Today ";

        } else if (position == 1) {
            mProgressBar.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.unlock_census));
            horizontal_text.setText(getResources().getString(R.string.timeline));
            mPresenter.fetchAppUsageList(this, position);
            mPresenter.fetchBarChartData(db, position);
            btnName = "AN_Unlock_Yesterday";
        } else if (position == 2) {
            btnName = "AN_Unlock_Week";
            mProgressBar.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.unlock_census));
            horizontal_text.setText(getResources().getString(R.string.day));
            mPresenter.fetchAppUsageList(this, position);
            mPresenter.fetchBarChartData(db, position);
        } else if (position == 3) {
            btnName = "AN_Unlock_Month";
            mProgressBar.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.unlock_census));
            horizontal_text.setText(getResources().getString(R.string.day));
            mPresenter.fetchAppUsageList(this, position);
            mPresenter.fetchBarChartData(db, position);
        } else {
            btnName = "AN_Unlock_Custom";
            mProgressBar.setVisibility(View.VISIBLE);
            verticalTextView.setText(getResources().getString(R.string.unlock_census));
            horizontal_text.setText(getResources().getString(R.string.timeline));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The picker's month is zero-based, like Calendar.MONTH, so it can be set directly.
            // The calendar keeps the current time of day, and only the date is formatted. The
            // chosen day is sent with index 4, and the result comes back through getCustomDateData
            // and getCustomBarGraphDate.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view1, y, m, d) -> {
                String dateText;
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.DAY_OF_MONTH, d);
                calendar1.set(Calendar.MONTH, m);
                calendar1.set(Calendar.YEAR, y);
                // Setting up screen with custom ui selected date
                dateText = getSimpleDateFormatterInDays().format(calendar1.getTime());
                mPresenter.fetchCustomDateChartDate(this, db, dateText, 4);
            }, year, month, day);
            // Cancel hides the progress bar again, because no request was made that would hide it
            // later.
            datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

            });
            // Back or a tap outside loads nothing either.
            datePickerDialog.setOnCancelListener(dialog -> mProgressBar.setVisibility(View.GONE));
            // Dates after now cannot be picked, so a custom day is always today or earlier.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        FirebaseUtils.onClickButtonFirebaseAnalytics(this, btnName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Left empty because this activity sets the progress bar's visibility itself, in
     * onItemSelected, the picker listeners and setUpScreenUI.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * List data for the preset periods and for a custom date both end in setUpScreenUI, so the two
     * paths render the same way.
     */
    @Override
    public void appUsageList(List<AppData> appDataList, long chartTime, int dateIndex) {
        setUpScreenUI(appDataList, chartTime, dateIndex);
    }

    /**
     * Fills the adapter and then shows the list or the no-data text, depending on whether the list
     * is empty. The progress bar becomes INVISIBLE in both cases, so it keeps its place in the
     * layout. The sort click listener is set again on each call, so it always works on the list
     * from the latest call.
     */
    private void setUpScreenUI(List<AppData> appDataList, long chartTime, int dateIndex) {
        mAdapter.updateData(appDataList, chartTime, dateIndex);

        if (appDataList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            mNoDataText.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.INVISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        sortText.setOnClickListener(v -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Unlock_Sort");
            // A single-choice dialog: tapping an option saves it to preferences, sorts the list in
            // place right away, notifies the adapter and closes the dialog. No confirm button is
            // needed.
            new AlertDialog.Builder(UnlockCountActivity.this)
                    .setTitle(R.string.sort_app)
                    .setSingleChoiceItems(sorting_options, mPrefernce.getSortPositionKey(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    sortPosition = i;
                                    mPrefernce.setSortPositionKey(sortPosition);
                                    // Options come in pairs. 0 and 1 sort by usage time, 2 and 3
                                    // by unlock count, and 4 and 5 by Wi-Fi plus mobile data; the
                                    // first of each pair puts the largest first. For example,
                                    // counts 3, 9, 5 become 9, 5, 3 under option 2.
                                    switch (i) {
                                        case 0:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return Long.valueOf(o2.mUsageTime).compareTo(Long.valueOf(o1.mUsageTime));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 1:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return Long.valueOf(o1.mUsageTime).compareTo(Long.valueOf(o2.mUsageTime));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 2:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return o2.mCount - o1.mCount;
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 3:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return o1.mCount - o2.mCount;
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 4:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return Long.valueOf(o2.mWifi + o2.mMobile).compareTo(Long.valueOf(o1.mWifi + o1.mMobile));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 5:
                                            Collections.sort(appDataList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    return Long.valueOf(o1.mWifi + o1.mMobile).compareTo(Long.valueOf(o2.mWifi + o2.mMobile));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;

                                    }
                                    dialogInterface.dismiss();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> {
                        dialogInterface.cancel();
                    }).create().show();
        });
    }

    /**
     * The x axis stops at the current hour, and the y ceiling adds 10 to the largest count to
     * leave room for the value labels. For example, at 14:00 with a largest count of 25 the chart
     * spans hours 0 to 15 and counts 0 to 35.
     */
    @Override
    public void getDailyBarGraphData(HashMap<Integer, Integer> appData, int max, int chartType) {
        System.out.println("map size is " + appData.size() + " " + max);
        initializeChart(AppUtils.getCurrentHour(), max + 10, chartType);
        setDataForBarGraph(appData);
        chart.invalidate();
    }

    /**
     * The ceiling starts at 80 and rises to the largest count plus 10. For example, counts 30 and
     * 95 give max(80, 40, 105) = 105.
     */
    @Override
    public void getWeeklyBarGraphData(HashMap<Integer, Integer> appData, int chartType) {
        // The week view uses indices 0 to 6 and a y ceiling of 80, raised above a taller day.
        int max = 80;
        for (int count : appData.values()) {
            max = Math.max(max, count + 10);
        }
        initializeChart(6, max, chartType);
        setDataForBarGraph(appData);
        chart.invalidate();
    }

    /**
     * Same ceiling rule as the week view. Index 32 as the last x value plus the extra 1 from
     * initializeChart gives the x range 0 to 33.
     */
    @Override
    public void getMonthBarGraphData(HashMap<Integer, Integer> appData, int chartType) {
        // The month view uses indices 0 to 32 and a y ceiling of 80, raised above a taller day.
        int max = 80;
        for (int count : appData.values()) {
            max = Math.max(max, count + 10);
        }
        initializeChart(32, max, chartType);
        setDataForBarGraph(appData);
        chart.invalidate();
    }

    /**
     * A custom day uses 24 hourly slots, 0 to 23, with a fixed count ceiling of 60.
     */
    @Override
    public void getCustomBarGraphDate(HashMap<Integer, Integer> appData, int chartType) {
        initializeChart(23, 60, chartType);
        setDataForBarGraph(appData);
        chart.invalidate();
    }

    /**
     * The list for a custom date goes through the same screen setup as the preset periods.
     */
    @Override
    public void getCustomDateData(List<AppData> appDataList, long chartTime, int dateIndex) {
        setUpScreenUI(appDataList, chartTime, dateIndex);
    }

    /**
     * Yesterday uses hours 0 to 23 with a fixed ceiling of 50.
     */
    @Override
    public void getYesterdayBarGraphData(HashMap<Integer, Integer> appData, int max, int chartType) {
        initializeChart(23, 50, chartType);
        setDataForBarGraph(appData);
        chart.invalidate();
    }

    /**
     * Turns the index-to-count map into bar entries, with the map key as x and the count as the
     * bar height. Zero counts are skipped, so empty slots draw no bar and no value label. If the
     * chart already has a data set, it is reused and only its values change; otherwise the first
     * data set and its styling are built.
     */
    private void setDataForBarGraph(HashMap<Integer, Integer> appData) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : appData.entrySet()) {
            if (entry.getValue() != 0f) {
                yValues.add(new BarEntry(entry.getKey(), entry.getValue()));
            }
        }
        // Reuse path: when every count is zero there are no entries, and the chart and both axis
        // captions are hidden in favour of the no-data text.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yValues);
            if (yValues.size() == 0) {
                chart.setVisibility(View.GONE);
                horizontal_text.setVisibility(View.GONE);
                verticalTextView.setVisibility(View.GONE);
                nodatatext.setVisibility(View.VISIBLE);
            } else {
                chart.setVisibility(View.VISIBLE);
                horizontal_text.setVisibility(View.VISIBLE);
                verticalTextView.setVisibility(View.VISIBLE);
                nodatatext.setVisibility(View.INVISIBLE);
            }
            // Both the data object and the chart must be told about the new values; otherwise the
            // chart keeps its earlier bounds and cached state.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First load: one cyan data set labelled for the legend.
            BarDataSet set1 = new BarDataSet(yValues, "");
            set1.setDrawIcons(false);
            set1.setLabel("Unlock Count");
            set1.setColor(getResources().getColor(R.color.cyan));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 on x steps of 1 leaves a small gap between neighbouring bars.
            data.setBarWidth(0.9f);
            chart.setData(data);
            chart.invalidate();
            chart.getRendererXAxis().getPaintAxisLabels().setTextAlign(Paint.Align.CENTER);
            data.setValueTextColor(Color.WHITE);
            // Bar values are shown as whole numbers; for example, a float count of 7.0 is drawn as
            // 7.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) value);
                }
            });
        }
    }

    /**
     * Sticky delivery means an event posted while the activity was stopped is still received when
     * onStart registers again. Action type 3 reloads the list for the period that was chosen last.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.getActionType() == 3) {
            mPresenter.refreshAppUsageList(this, spinnerposition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * After unregistering, the sticky EventMessage is removed, so the same event is not delivered
     * again on the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        EventMessage stickyEvent = EventBus.getDefault().getStickyEvent(
                EventMessage.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

}
