/*
 * An activity that shows usage details for one installed app and lets the user change the period
 * or act on the app. onCreate reads a DataHolder from the intent (package name, period offset,
 * rank, counts, times and data bytes), fills the summary views from it, and, unless the offset is
 * 4, asks the presenter for that period's timeline and per-app data. The contract's view callbacks
 * getAppTimeline and getAppSpecificData then refresh the timeline adapter and the summary views. A
 * spinner switches between today, yesterday, week and month (positions 0 to 3), or a single chosen
 * date (4) picked in a dialog. Buttons launch the app, open the limit screen, check for updates or
 * start uninstalling, and onActivityResult finishes the screen with a result once the package is
 * no longer installed.
 */
package com.rennelia.appmonitor.activity;

import android.app.DatePickerDialog;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.adapter.AppTimeLineAdapter;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.contract.AppUsageContract;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.model.DataHolder;
import com.rennelia.appmonitor.presenter.AppUsagePresenter;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.tools.DownloadAppDetails;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The view side of AppUsageContract, also registered as the click listener for the launch, set,
 * update-check and uninstall buttons. Its fields hold the current package, the chosen period and
 * two remembered spinner positions.
 */
public class AppUsageDetails extends BaseActivity implements View.OnClickListener, AppUsageContract.View {

    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.usage_rank)
    TextView usage_rank;
    @BindView(R.id.total_time_layout)
    CardView mTotalTimeLayout;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.total_usage_time)
    TextView mAppTotalTimeView;
    @BindView(R.id.last_launch)
    TextView mLastTimeOpen;
    @BindView(R.id.total_data_usage)
    TextView mTotalUsageData;
    @BindView(R.id.usage_time_linear)
    RelativeLayout usageTimeLayout;
    @BindView(R.id.uninstall)
    RelativeLayout mUninstallLayout;
    @BindView(R.id.uninstall_button)
    TextView mUninstallButton;
    TextView buttoncheck;
    @BindView(R.id.button_set)
    TextView setbutton;
    @BindView(R.id.contentTitle2)
    TextView mTitle;
    @BindView(R.id.contenttitle1)
    TextView mTitle1;
    @BindView(R.id.launchTime)
    TextView mLaunchTime;
    @BindView(R.id.targetTime)
    TextView targetTime;
    Button mBtnLaunch;
    //linear layout for usage data
    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    private LinearLayoutManager mLayoutManager;
    @BindArray(R.array.days)
    String[] days;
    /**
     * Period index taken from the DataHolder and used as the spinner's first selection. Values 0
     * to 3 match the fixed periods, and 4 means a single chosen date.
     */
    private int offset;
    /**
     * Zero-based rank from the DataHolder, so a rank of 0 is displayed as "1".
     */
    int used_rank;
    Map<Integer, TimeLineModel> map = new HashMap<>();
    DatePickerDialog datePickerDialog;
    private boolean onlyOnce = false;
    /**
     * Latest spinner position, written on each selection. noDataFetch reads it to choose which
     * message to show.
     */
    private int spinnerposition;
    /**
     * Request code passed when the system uninstall screen is started. onActivityResult does not
     * compare request codes, so it runs the same check for this code and for 74.
     */
    private static final int BATCH_CODE = 4097;
    AppPreference mPreference;
    private String mPackageName;
    private AppUsageContract.Presenter mPresenter;
    private AppTimeLineAdapter mAdapter;
    private LayoutInflater inflater;
    /**
     * Position handed back by the presenter in getAppSpecificData. The OK button of the no-data
     * dialog restores the spinner to it.
     */
    private int spinerlastposition;
    private int mYear, mMonth, mDay;

    /**
     * Last fixed period (0 to 3) the spinner showed. Cancelling the date picker returns the
     * spinner here, and choosing the custom date leaves it unchanged.
     */
    private int lastSpinnerPos;
    /**
     * Analytics event name sent after spinner picks and button clicks. A click branch that does
     * not assign it sends whatever value was stored last.
     */
    private String btnName;

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.name)
    TextView mAppName;

    @BindView(R.id.icon)
    ImageView mAppIcon;

    @BindView(R.id.app_version)
    TextView mAppVersion;

    @BindView(R.id.app__install_date)
    TextView mAppInstallDate;//info of installation

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.linear)
    RelativeLayout linearr;


    @BindString(R.string.na)
    String text_NA;
    @BindView(R.id.total_time)
    TextView time_used;

    @BindView(R.id.date_text)
    TextView date;

    @BindView(R.id.spinner)
    UsageSpinner mSpinnerView;

    @BindView(R.id.down_arrow)
    ImageView downarrow_spinner;

    /**
     * Tapping the back image closes this screen without setting a result.
     */
    @OnClick(R.id.back)
    void setBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come first, because every @BindView field is null until this call and the
        // lines below use them.
        ButterKnife.bind(this);
        mPreference = new AppPreference(this);    //Restore preference

        // Clears translucent status so the window draws its own status bar background, which the
        // next call makes black.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.BLACK);

        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        // The presenter receives this activity as its view, so its results come back through the
        // contract methods below.
        mPresenter = new AppUsagePresenter(this);
        inflater = LayoutInflater.from(this);
        mAdapter = new AppTimeLineAdapter(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager);
        // With reverse layout, adapter position 0 is drawn at the bottom. stackFromEnd makes the
        // list start from that end.
        mLayoutManager.setReverseLayout(true);
        mLayoutManager.setStackFromEnd(true);
        recycler.setAdapter(mAdapter);
        linearr.setOnClickListener(this);

        Intent intent = getIntent();

        // onCreate requires the "dataholder" extra. Without it dataHolder is null and the next
        // line throws NullPointerException.
        DataHolder dataHolder = intent.getParcelableExtra("dataholder");

        /*After above intent we get packagename , this below source code used to get application details*/
        mPackageName = dataHolder.getmPackageName();
        offset = dataHolder.getOffset();
        used_rank= dataHolder.getRank();
        // Offset 4 is the custom-date period, and no date has been picked yet, so nothing is
        // fetched. The summary then comes only from the DataHolder.
        if (offset != 4) {
            mPresenter.fetchAppTimeline(this, mPackageName, offset);
            mPresenter.fetchAppSpecificData(this, mPackageName, offset);
        }
        // Sets up the spinner and selects the position equal to offset, so the period shown
        // matches the one passed in.
        spinnerlayout();

        if (intent != null) {
            // Both helpers return null when the package is not installed, and the text views then
            // show empty text.
            mAppName.setText(getPackageDetail(mPackageName));
              mAppVersion.setText(getVersion(mPackageName));

            mBtnLaunch = findViewById(R.id.btnLaunch);
            mBtnLaunch.setOnClickListener(this);

            buttoncheck = findViewById(R.id.buttoncheck);
            buttoncheck.setOnClickListener(this);

            // this app itself can not be launched or uninstalled from here
            if(mPackageName.equals("com.rennelia.appmonitor")){
                mUninstallLayout.setVisibility(View.GONE);
                mBtnLaunch.setVisibility(View.GONE);
            }
            else{
                mUninstallButton.setOnClickListener(this);
                mUninstallLayout.setVisibility(View.VISIBLE);
                mBtnLaunch.setVisibility(View.VISIBLE);
            }
            setbutton.setOnClickListener(this);
            // The icon is looked up once and handed to Glide, which shows it with a cross-fade.
            Drawable getPackageIcon = AppUtils.getPackageIcon(this, mPackageName);
            Glide.with(this)
                    .load(getPackageIcon)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(mAppIcon);


            //Below conditions fill the views for the period passed in with the intent
            if(offset==0){
                // The five offset branches fill the same views from the DataHolder. They differ
                // only in that cardView is hidden for the week and month periods (2 and 3), and
                // offset 4 also shows the event date.
                mLaunchTime.setText(String.valueOf(dataHolder.getmCount()));
                //addition of mobile and wifi usage data and showing it in case of install on SDK_Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Data usage is mobile plus Wi-Fi bytes. For example, 1,000,000 plus 500,000
                    // gives 1,500,000 bytes, which is passed to humanReadableByteCount. Below
                    // Marshmallow the code shows "NA" instead.
                    mTotalUsageData.setText(AppUtils.humanReadableByteCount(dataHolder.getmMobile() + dataHolder.getmWifi()));
                } else {
                    mTotalUsageData.setText("NA");
                }
                mAppInstallDate.setText(getAppInstallationDate(mPackageName));
                // Adds one to the zero-based rank, so rank 0 is shown as 1.
                usage_rank.setText(String.valueOf(used_rank + 1));
                mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(dataHolder.getmUsageTime()));   //usage time value
                // "hh:mm a" gives the 12-hour time followed by the AM/PM marker, for example 02:05
                // PM.
                mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));  // last time open by user.
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);

            }
            else if(offset==1){
                mLaunchTime.setText(String.valueOf(dataHolder.getmCount()));
                //addition of mobile and wifi usage data and showing it in case of install on SDK_Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mTotalUsageData.setText(AppUtils.humanReadableByteCount(dataHolder.getmMobile() + dataHolder.getmWifi()));
                } else {
                    mTotalUsageData.setText("NA");
                }
                mAppInstallDate.setText(getAppInstallationDate(mPackageName));
                usage_rank.setText(String.valueOf(used_rank + 1));
                mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(dataHolder.getmUsageTime()));   //usage time value
                mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));  // last time open by user.
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
            }
            else if(offset==2){
                mLaunchTime.setText(String.valueOf(dataHolder.getmCount()));
                //addition of mobile and wifi usage data and showing it in case of install on SDK_Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mTotalUsageData.setText(AppUtils.humanReadableByteCount(dataHolder.getmMobile() + dataHolder.getmWifi()));
                } else {
                    mTotalUsageData.setText("NA");
                }
                mAppInstallDate.setText(getAppInstallationDate(mPackageName));
                usage_rank.setText(String.valueOf(used_rank + 1));
                mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(dataHolder.getmUsageTime()));   //usage time value
                mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));  // last time open by user.
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                // For the week period the card is hidden, while the summary layout stays visible.
                cardView.setVisibility(View.GONE);

            }
            else if(offset==3){
                mLaunchTime.setText(String.valueOf(dataHolder.getmCount()));
                //addition of mobile and wifi usage data and showing it in case of install on SDK_Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mTotalUsageData.setText(AppUtils.humanReadableByteCount(dataHolder.getmMobile() + dataHolder.getmWifi()));
                } else {
                    mTotalUsageData.setText("NA");
                }
                mAppInstallDate.setText(getAppInstallationDate(mPackageName));
                usage_rank.setText(String.valueOf(used_rank + 1));
                mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(dataHolder.getmUsageTime()));   //usage time value
                mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));  // last time open by user.
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);

            }
            else if(offset==4){
                mLaunchTime.setText(String.valueOf(dataHolder.getmCount()));
                //addition of mobile and wifi usage data and showing it in case of install on SDK_Marshmallow
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mTotalUsageData.setText(AppUtils.humanReadableByteCount(dataHolder.getmMobile() + dataHolder.getmWifi()));
                } else {
                    mTotalUsageData.setText("NA");
                }
                mAppInstallDate.setText(getAppInstallationDate(mPackageName));
                usage_rank.setText(String.valueOf(used_rank + 1));
                mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(dataHolder.getmUsageTime()));   //usage time value
                mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));  // last time open by user.
                mTotalTimeLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
                // Only the custom-date period writes the event time as a date, using a two-digit
                // day and month followed by the year, separated by dots.
                date.setText(String.format(Locale.getDefault(),"%s",new SimpleDateFormat("dd.MM.yyyy",Locale.getDefault()).format(new Date(dataHolder.getmEventTime()))));

            }

        }

        // When a limit is stored for this package, the button becomes "Edit" and shows the stored
        // hours. For example, a timer of 2 gives the text " 2Hours". Otherwise the button reads
        // "Set" and the titles are shown.
        if (mPreference.getAppSwitchStatus(mPackageName)) {
            setbutton.setText("Edit");
            usageTimeLayout.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
            mTitle1.setVisibility(View.GONE);
            targetTime.setText(" " + String.valueOf(mPreference.getSpecificAppTimer(mPackageName)) + "Hours");
        }
        else {
            setbutton.setText("Set");
            usageTimeLayout.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            mTitle1.setVisibility(View.VISIBLE);
        }
        ads_showFullAds();
    }

    /**
     * Wires the arrow to open the spinner, fills the spinner from the days array and reacts to
     * each selection. The array order must match the switch below: 0 today, 1 yesterday, 2 week, 3
     * month, 4 custom.
     */
    private void spinnerlayout() {
        downarrow_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow is a separate view, so tapping it forwards a click to open the
                // spinner's dropdown.
                mSpinnerView.performClick();
            }
        });
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_item, days);
        adapter.setDropDownViewResource(R.layout.spinner_text_color);
        mSpinnerView.setAdapter(adapter);
        System.out.println("check value offset"+offset);
        // Seeds the restore position with the initial period, so a cancelled date picker has
        // somewhere to return to.
        lastSpinnerPos = offset;
        mSpinnerView.setSelection(offset);
        mSpinnerView.setOnItemSelectedMonitorListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Stored before any fetch, so that a later noDataFetch shows the message for this
                // period.
                spinnerposition = position;

                System.out.println("check  value inside spinn  " + position);
                // Cases 0 to 3 run the same path. Each fetches data and timeline with the position
                // as the period offset, hides the date text and remembers the position. They
                // differ only in whether cardView is shown.
                switch (position) {
                    case 0:
                        // Today
                        btnName = "AN_AppInfo_Today";
                        mPresenter.fetchAppSpecificData(AppUsageDetails.this, mPackageName, position);
                        mPresenter.fetchAppTimeline(AppUsageDetails.this, mPackageName, position);
                        linear_data.setVisibility(View.VISIBLE);
                        mTotalTimeLayout.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.VISIBLE);
                            date.setVisibility(View.INVISIBLE);
                        lastSpinnerPos = position;
                        break;

                    case 1:
                        // Yesterday
                        btnName = "AN_AppInfo_Yesterday";
                        mPresenter.fetchAppSpecificData(AppUsageDetails.this, mPackageName, position);
                        mPresenter.fetchAppTimeline(AppUsageDetails.this, mPackageName, position);
                        linear_data.setVisibility(View.VISIBLE);
                        mTotalTimeLayout.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.VISIBLE);
                        date.setVisibility(View.INVISIBLE);
                        lastSpinnerPos = position;

                        break;

                    case 2:
                        // Week
                        btnName = "AN_AppInfo_Week";
                        mPresenter.fetchAppSpecificData(AppUsageDetails.this, mPackageName, position);
                        mPresenter.fetchAppTimeline(AppUsageDetails.this, mPackageName, position);
                        linear_data.setVisibility(View.VISIBLE);
                        mTotalTimeLayout.setVisibility(View.VISIBLE);
                        // Week and month hide the card, as onCreate does for offsets 2 and 3.
                        cardView.setVisibility(View.GONE);
                        date.setVisibility(View.INVISIBLE);
                        lastSpinnerPos = position;

                        break;

                    case 3:
                        // Month
                        btnName = "AN_AppInfo_Month";
                        mPresenter.fetchAppSpecificData(AppUsageDetails.this, mPackageName, position);
                        mPresenter.fetchAppTimeline(AppUsageDetails.this, mPackageName, position);
                        linear_data.setVisibility(View.VISIBLE);
                        mTotalTimeLayout.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.GONE);
                        date.setVisibility(View.INVISIBLE);
                        lastSpinnerPos = position;

                        break;

                    // Custom does not fetch right away. It opens a date picker, and data is
                    // requested only when a date is set. lastSpinnerPos stays on the previous
                    // fixed period so that cancelling can return to it.
                    case 4:
                        // Custom
                            btnName = "AN_AppInfo_Custom";
                            date.setVisibility(View.VISIBLE);
                            mTotalTimeLayout.setVisibility(View.VISIBLE);
                            cardView.setVisibility(View.VISIBLE);
                            linear_data.setVisibility(View.VISIBLE);
                        Calendar calendar = Calendar.getInstance();
                        int currentYear = calendar.get(Calendar.YEAR);
                        int currentMonth = calendar.get(Calendar.MONTH);

                        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog.OnDateSetListener dateSetListener = (view1, year, month, dayOfMonth) ->{
                                // Starts from the current moment and replaces only day, month and
                                // year. The time of day is kept, and month is zero-based as
                                // DatePicker delivers it.
                                Calendar datePost = Calendar.getInstance();
                                datePost.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                datePost.set(Calendar.MONTH, month);
                                datePost.set(Calendar.YEAR, year);
                                // The same day is formatted twice: once as the period key sent to
                                // the presenter, and once as the text shown to the user.
                                String timePeriod = getSimpleDateFormatterInDays().format(datePost.getTime());
                                String dateToView = getDateFormatterInDays().format(datePost.getTime());
                                date.setText(dateToView);
                                // Position 4 is passed with the formatted day so the presenter can
                                // tell this request apart from the fixed periods.
                                mPresenter.fetchCustomDateData(AppUsageDetails.this, timePeriod, mPackageName, position);
                        };
                        // The picker opens on today's date.
                        DatePickerDialog dateDialog = new DatePickerDialog(AppUsageDetails.this, dateSetListener, currentYear, currentMonth, currentDayOfMonth);
                                    // Caps the picker at the current moment, so days after today
                                    // cannot be chosen.
                                    dateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                                    dateDialog.show();

                                    // going back to the previous selection when the picker is cancelled
                                    dateDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Only the negative button restores the spinner to the
                                            // last fixed period.
                                            if (i == DialogInterface.BUTTON_NEGATIVE) {
                                                mSpinnerView.setSelection(lastSpinnerPos);
                                            }
                                        }
                                    });


                            break;
                            }

                // Logs an analytics event on every selection, including custom before any date is
                // chosen.
                FirebaseUtils.onClickButtonFirebaseAnalytics(getApplicationContext(), btnName);

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    //get application version
    private  String getVersion(String mPackageName){
        // Returns the package's versionName, or null when the package is not installed.
        PackageManager packageManager=getApplicationContext().getPackageManager();
        String s=null;
        try {
            PackageInfo packageInfo=packageManager.getPackageInfo(mPackageName, 0);
            s=packageInfo.versionName;
            System.out.println("this is package version "+s);
        }catch (PackageManager.NameNotFoundException e){
            System.out.println(e);
        }
        return  s;
    }
//get installation date.
    private String getAppInstallationDate(String mPackageName) {
        // The date shown is the last-modified time of the APK file at sourceDir, formatted as
        // day/month/year. The method returns null when the package is not found.
        String s=null;
        PackageManager packageManager=getApplicationContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo=packageManager.getApplicationInfo(mPackageName,0);
            String appFile=applicationInfo.sourceDir;
            long installed= new File(appFile).lastModified();
            Date date=new Date(installed);
            s=new SimpleDateFormat("dd/MM/yyyy").format(date);
            System.out.println("this is package name "+s);
        }catch (PackageManager.NameNotFoundException e){
            System.out.println(e);
        }
        return  s;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }
        // getting information from applicaiton.
    private String getPackageDetail(String mPackageName) {
        // Returns the app's user-visible label, or null when the package is not installed.
        String label = null;
        ApplicationInfo ai;
        PackageManager packageManager = getApplicationContext().getPackageManager();

        try {
            ai = packageManager.getApplicationInfo(mPackageName, PackageManager.GET_META_DATA);
            label = packageManager.getApplicationLabel(ai).toString();
            System.out.println("this is package name " + label);
        }
        catch (PackageManager.NameNotFoundException exp) {
            System.out.println(exp);
        }
        return label;
    }

    // used in buttons
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("AppUsageDetailsButtonID", view.getId());
        switch (view.getId()) {
            // When the package has no launchable activity, the null intent is turned into an
            // exception that is caught, so the click does nothing.
            case R.id.btnLaunch:
                PackageManager packageManager = getPackageManager();
                try {
                    Intent intent = packageManager.getLaunchIntentForPackage(mPackageName);
                    if(intent!=null){
                        startActivity(intent);
                    }else {
                        throw new PackageManager.NameNotFoundException();
                    }
                } catch (PackageManager.NameNotFoundException ex){

                }
                System.out.println("Button ready to lunch");
                break;
                // opens the usage limit screen.
            case R.id.button_set:
                btnName = "AN_AppInfo_Set_Usage_Limit";
                // Opens the limit screen with the package name, label and icon as a bitmap. Its
                // result comes back to onActivityResult, which only checks whether the package is
                // still present.
                Intent setIntent = new Intent(getApplicationContext(),SetActivity.class);
                setIntent.putExtra("package_name",mPackageName);
                setIntent.putExtra("apps_name",getPackageDetail(mPackageName));
                setIntent.putExtra("apps_icon",MessageAlarmReciever.drawableToBitmap(AppUtils.getPackageIcon(this, mPackageName)));
                System.out.println("package name is here "+mPackageName);
                startActivityForResult(setIntent, 74);
                break;
                // button used to check for updates.
            case R.id.buttoncheck:
                // The update check needs an active connection. Without one, only a toast is shown.
                if (isInternetConnected()) {
                    btnName = "AN_AppInfo_Check_Update";
                    Intent checkup = new Intent(getApplicationContext(),DownloadAppDetails.class);
                    checkup.putExtra("PackageName",mPackageName);
                    System.out.println("package name is here "+mPackageName);
                    startActivityForResult(checkup, 74);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                }
                break;
                // button used to uninstall the application.
            case R.id.uninstall_button:
                // Starts the system uninstall flow. This screen reacts to the outcome in
                // onActivityResult.
                btnName = "AN_AppInfo_Uninstall";
                startUnistallation(mPackageName);
                break;

        }

        // Sends one analytics event for each click handled here.
        FirebaseUtils.onClickButtonFirebaseAnalytics(this, btnName);
    }
    //used to check internet connection.
    private boolean isInternetConnected(){
        // Online means an active network exists and reports itself connected. No active network
        // counts as offline.
        ConnectivityManager manager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        return  activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
        // start uninstall process
    private void startUnistallation(String mPackageName) {
        // ACTION_DELETE with a "package:" URI asks the system to uninstall that package, after
        // confirmation.
        Uri packageUri = Uri.parse("package:" + mPackageName);
        Intent uninstall = new Intent(Intent.ACTION_DELETE, packageUri);
        startActivityForResult(uninstall, BATCH_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs after any started activity returns. If the package is gone, for example after a
        // confirmed uninstall, it returns isUninstalled=true with RESULT_OK, posts a sticky
        // EventMessage(3) and finishes. The sticky post lets subscribers that register later still
        // receive the message.
        super.onActivityResult(requestCode, resultCode, data);

        if (isAppPresent(mPackageName,this)){   //check here if app present or not in phone.
            System.out.println("chcking inside if");
        }
        else {
            System.out.println("chcking inside else");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isUninstalled", true);
            setResult(RESULT_OK, returnIntent);
            EventBus.getDefault().postSticky(new EventMessage(3));
            finish();
        }
    }
    //check application is in phone or not.
    public boolean isAppPresent(String mPackageName,Context context){
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is turned into false.
        try {
            context.getPackageManager().getApplicationInfo(mPackageName, 0);
            return  true;
        }catch (PackageManager.NameNotFoundException exp){
            return  false;
        }
    }
    @Override
    public int getLayoutID() {
        // Layout this activity is built from.
        return R.layout.activity_app_usage;
    }

    @Override
    public void getAppTimeline(List<List<AppData>> appData) {
        // Passes the period's timeline, a list of lists of AppData, straight to the adapter.
        mAdapter.updateData(appData);
    }

    private void initialize(List<AppData> list) {
        // This method is use to get the data from list.
        LinearLayout linearLayout = null;
        for (int i = 0; i < list.size(); i++) {
            // Only MOVE_TO_FOREGROUND events produce a row. Other event types in the list are
            // skipped.
            if (list.get(i).mEventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // for fetching out all data we create layout for loading data into it
                LinearLayout rowLayout = new LinearLayout(this);
                rowLayout.setGravity(Gravity.CENTER);
                /*adding some margins*/
                LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.setMargins(10, 10, 10, 10);
                rowLayout.setLayoutParams(rlp);


                View view = inflater.inflate(R.layout.item_app_timeline, null, false);
                // The first row added to the container has its line view hidden.
                if (linearLayout.getChildCount() == 0) {
                    /*removing line if only one object is in layout*/
                    TextView lineView = view.findViewById(R.id.line);
                    lineView.setVisibility(View.GONE);
                }

                TextView appOpenTimeView = view.findViewById(R.id.appOpenTime);
                TextView appNameView = view.findViewById(R.id.appName);
                ImageView appIconView = view.findViewById(R.id.appIcon);
                TextView usedTime = view.findViewById(R.id.usedTime);

                // The open time is shown in full, using 24-hour time, for example 2024.01.05
                // 14:03:09.
                appOpenTimeView.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(new Date(list.get(i).mEventTime)));
                /*filling data in holder*/
                appNameView.setText("" + list.get(i).mName);
                usedTime.setText(AppUtils.formatMilliSeconds(list.get(i).mUsageTime));
                loadImageWithGlide(list.get(i).mPackageName,appIconView);
                rowLayout.addView(view);
                linearLayout.addView(rowLayout);//adding the created view to main view
            }
        }
    }

    @Override
    public void getAppSpecificData(AppData item, int rank,int spinnerLastPosition) {
        spinerlastposition = spinnerLastPosition;
        Log.d("AppUsageDetails", "Hello getAppSpecificData rank is " + rank);
        /*Loading data in view*/
        usage_rank.setText(String.valueOf(rank + 1));
        mLaunchTime.setText(String.valueOf(item.mCount));
        mLastTimeOpen.setText(String.format(Locale.getDefault(), "%s", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(item.mEventTime))));
        mAppTotalTimeView.setText(AppUtils.formatMilliSeconds(item.mUsageTime));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // As in onCreate, data usage is the sum of mobile and Wi-Fi bytes, and "NA" is shown
            // below Marshmallow.
            mTotalUsageData.setText(AppUtils.humanReadableByteCount(item.mMobile + item.mWifi));
        } else {
            mTotalUsageData.setText("NA");
        }
        System.out.println("LaunchTime" + String.valueOf(item.mCount));
        System.out.println("AppTotalTime" + AppUtils.formatMilliSeconds(item.mUsageTime));
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    /**
     * Shows a message chosen by spinnerposition. A value outside 0 to 4 leaves the dialog without
     * a message. OK moves the spinner back to the position the presenter last reported. Touching
     * outside does not close the dialog, so the user must press OK.
     */
    public void noDataFetch() {
       AlertDialog.Builder alert = new AlertDialog.Builder(this);

        switch (spinnerposition) {
            case 0:
                // Today
                alert.setMessage(R.string.today_text);
                break;

            case 1:
                // Yesterday
                alert.setMessage(R.string.yesterday_text);
                break;

            case 2:
                // week
                alert.setMessage(R.string.week_text);
                break;
            case 3:
                // Month
                alert.setMessage(R.string.month_text);
                break;

            case 4:
                // Custom
                alert.setMessage(R.string.custom_text);
                break;

        }
        alert.setNegativeButton(R.string.ok
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mSpinnerView.setSelection(spinerlastposition);
                        System.out.println("Spinner Last Position" +  lastSpinnerPos);
                        onlyOnce = true;
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Builds the same dialog as noDataFetch, with the same per-period message and the same OK
     * behaviour.
     */
    private void showPrompt() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        switch (spinnerposition) {
            case 0:
                // Today
                alert.setMessage(R.string.today_text);
                break;

            case 1:
                // Yesterday
                alert.setMessage(R.string.yesterday_text);
                break;

            case 2:
                // week
                alert.setMessage(R.string.week_text);
                break;
            case 3:
                // Month
                alert.setMessage(R.string.month_text);
                break;

            case 4:
                // Custom
                alert.setMessage(R.string.custom_text);
                break;

        }
        alert.setNegativeButton(R.string.ok
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mSpinnerView.setSelection(spinerlastposition);
                        System.out.println("Spinner Last Position" +  lastSpinnerPos);
                        onlyOnce = true;
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Plain holder of three text values, used as the value type of the map field.
     */
    public class TimeLineModel {
        public String used;
        public String start;
        public String end;
    }

}
