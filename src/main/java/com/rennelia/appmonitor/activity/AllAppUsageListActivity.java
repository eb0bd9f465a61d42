/*
 * Shows the per-app usage list in a RecyclerView for a time range picked in a spinner. Spinner
 * positions 0–3 ask the presenter for a range by index. Position 4 first opens a date picker and
 * then requests that single date. Both presenter callbacks, appUsageList and getCustomDateData,
 * end in setUpScreenUI, which feeds the adapter or shows a "no list" dialog. A sort dialog
 * reorders the received list in place and saves the chosen index in AppPreference. While the
 * activity is started, an EventBus EventMessage with action type 3 reloads the range that is
 * currently selected.
 */
package com.rennelia.appmonitor.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.adapter.AppUsageAdapter;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.contract.AllAppUsageContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.presenter.AllAppUsagePresenter;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllAppUsageListActivity extends BaseActivity implements AllAppUsageContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Created in onCreate after the views are bound; every fetch goes through it, and results come
     * back through the two callbacks.
     */
    private AllAppUsageContract.Presenter mPresenter;
    private AppUsageAdapter mAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Last spinner index chosen. The EventBus refresh reuses it so a reload keeps the same range;
     * it starts at 0 to match the first fetch in onCreate.
     */
    private int spinnerposition = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sort)
    RelativeLayout sortText;
    @BindView(R.id.spinner)
    UsageSpinner spinner;
    /**
     * Today's date, used to preset the picker when position 4 is chosen.
     */
    private int mYear, mMonth, mDay;
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Filled from R.array.days by the generated binding; the spinner's index into this array is
     * the position passed to the presenter.
     */
    @BindArray(R.array.days)
    String days[];
    private String btnName;
    private AppPreference mPrefernce;
    /**
     * Latest sort index picked in the dialog; it is also written to AppPreference.
     */
    private int sortPosition;
    @BindArray(R.array.sort_list)
    String sorting_options[];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initalize and spinnerlayout, because both use the bound
        // recyclerView and spinner.
        ButterKnife.bind(this);
        setUpToolBar();
        mPrefernce = new AppPreference(this);
        initalize();
        spinnerlayout();

        mPresenter = new AllAppUsagePresenter(this);
        // The first load requests range 0 directly, so the list starts filling without a spinner
        // selection.
        mPresenter.fetchAppUsageList(this, 0);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    private void spinnerlayout() {

        // UsageSpinner's own listener hook; selections arrive in onItemSelected below.
        spinner.setOnItemSelectedMonitorListener(this);

        // The spinner shows the days array unchanged, so item order in that array decides which
        // index each choice sends to the presenter.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, days);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
    }

    private void initalize() {
        mAdapter = new AppUsageAdapter(getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable is resolved against the application theme and drawn between
        // vertical items.
        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.divider, getApplicationContext().getTheme()));
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void appUsageList(List<AppData> mList, long time, int spinnerposition) {
        setUpScreenUI(mList, time, spinnerposition);
    }

    private void setUpScreenUI(final List<AppData> mList, final long time, int spinnerposition) {
        // An empty result hides the progress bar and shows a dialog instead of updating the
        // adapter.
        if (mList.size() != 0) {
            progressBar.setVisibility(View.GONE);
            // The adapter gets the list, the total time and the range index together.
            mAdapter.updateData(mList, time, spinnerposition);
            System.out.println("Ding things " + AppUtils.formatMilliSeconds(time));
            // A new listener is attached each time a non-empty list arrives, and it captures that
            // mList, so sorting acts on the latest result.
            sortText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog alertDialog = new AlertDialog.Builder(AllAppUsageListActivity.this)
                            .setTitle(R.string.sort_app)
                            .setSingleChoiceItems(sorting_options, mPrefernce.getSortPositionKey(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    sortPosition = i;
                                    // The index is saved before sorting, so the next dialog opens
                                    // with it checked.
                                    mPrefernce.setSortPositionKey(sortPosition);
                                    // Index order must match R.array.sort_list: 0 and 1 sort by
                                    // mUsageTime descending and ascending, 2 and 3 by mCount, and
                                    // 4 and 5 by mWifi plus mMobile. Each case sorts mList in
                                    // place and then notifies the adapter.
                                    switch (i) {
                                        case 0:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    // Comparing o2 to o1 puts larger values first: with
                                                    // o1 = 2000 and o2 = 5000 the result is positive, so
                                                    // o1 goes after o2.
                                                    return Long.valueOf(o2.mUsageTime).compareTo(Long.valueOf(o1.mUsageTime));
                                                }
                                            });

                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 1:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {

                                                    return Long.valueOf(o1.mUsageTime).compareTo(Long.valueOf(o2.mUsageTime));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 2:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {

                                                    // With o1.mCount 3 and o2.mCount 7 the result is 4,
                                                    // which is positive, so the higher count comes
                                                    // first.
                                                    return o2.mCount - o1.mCount;
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 3:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {

                                                    return o1.mCount - o2.mCount;
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 4:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {
                                                    // Orders by the combined mWifi and mMobile value,
                                                    // largest first; case 5 reverses it.
                                                    return Long.valueOf(o2.mWifi + o2.mMobile).compareTo(Long.valueOf(o1.mWifi + o1.mMobile));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        case 5:
                                            Collections.sort(mList, new Comparator<AppData>() {
                                                @Override
                                                public int compare(AppData o1, AppData o2) {

                                                    return Long.valueOf(o1.mWifi + o1.mMobile).compareTo(Long.valueOf(o2.mWifi + o2.mMobile));
                                                }
                                            });
                                            mAdapter.notifyDataSetChanged();
                                            break;
                                        // An unknown index leaves the order unchanged, but the
                                        // dialog is still dismissed below.
                                        default:
                                            break;
                                    }
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel leaves both the list order and the saved index as
                                    // they were.
                                    dialog.cancel();
                                }
                            })
                            .create();
                    alertDialog.show();
                }
            });

        } else {
            // INVISIBLE keeps the bar's space in the layout, unlike GONE in the non-empty branch.
            progressBar.setVisibility(View.INVISIBLE);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(R.string.no_list_available);
            alertDialogBuilder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            // The dialog ignores touches outside it, so it is closed with OK or with the back key.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }


    @Override
    public void getCustomDateData(List<AppData> mDateList, long time, int spinnerpositon) {
        System.out.println("ding here is offset  " + spinnerpositon);
        System.out.println("ding here is here  " + mDateList.size());
        setUpScreenUI(mDateList, time, spinnerpositon);
    }

    /**
     * Both hooks are empty; the progress bar is driven directly by onItemSelected and
     * setUpScreenUI instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {

    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_all_app_usage_list;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Recorded before fetching, so a later EventBus refresh asks for this same range.
        this.spinnerposition = position;
        // Positions 0–3 only differ in the index passed on, which the presenter interprets. The
        // progress bar stays visible until setUpScreenUI hides it.
        if (position == 0) {
            mPresenter.fetchAppUsageList(this, position);
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mPresenter.fetchAppUsageList(this, position);
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            mPresenter.fetchAppUsageList(this, position);
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            mPresenter.fetchAppUsageList(this, position);
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 4) {

            // For position 4 nothing is fetched until a date is chosen; the picker opens on
            // today's date.
            progressBar.setVisibility(View.VISIBLE);
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this,
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // The picked day, month and year overwrite today's calendar fields. The
                        // result is formatted with BaseActivity's day formatter, then sent as a
                        // string together with position 4.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.YEAR, year);
                        String selectedDate = getSimpleDateFormatterInDays().format(cal.getTime());
                        mPresenter.fetchCustomDateData(this, selectedDate, position);

                    }, mYear, mMonth, mDay);
            // Replaces the negative button so that Cancel hides the progress bar; otherwise it
            // would stay visible, because no fetch follows.
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // Caps the picker at the current moment, so future dates can't be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onResume() {
        // The adapter is refreshed before super.onResume on every return to the screen.
        mAdapter.refresh();
        super.onResume();

    }

    /**
     * A sticky subscription on the main thread: an event posted while this activity was stopped is
     * delivered when it registers again in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // action type 3 asks for the usage list to be reloaded
        if (event.getActionType() == 3) {
            mPresenter.refreshAppUsageList(this, spinnerposition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the activity is
        // started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // After unregistering, the sticky EventMessage is removed so the same event isn't replayed
        // at the next onStart. This removes it for every subscriber, not only this one.
        EventMessage event = EventBus.getDefault().getStickyEvent(EventMessage.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
