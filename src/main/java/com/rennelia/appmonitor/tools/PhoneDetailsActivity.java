/*
 * Shows a single list of device facts (model, maker, screen size, device id, OS name, API level,
 * network country) for the running phone. onCreate sets up the toolbar and obtains the telephony
 * service, display and inflater. It then calls init_Data to fill data with eight strings in a
 * fixed order and attaches AdptView, which pairs each entry by index with a label and an icon. The
 * row at index 2 is turned into the nativeads layout instead of a fact. The remaining helpers each
 * read Build, TelephonyManager, WifiManager, Settings.Secure or PackageManager and return a
 * display string or a boolean.
 */
package com.rennelia.appmonitor.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhoneDetailsActivity extends BaseActivity

{
    private static final String TAG = "RootFragment";
    Context context;
    ListView list;
    private AdptView adapter;
    ArrayList<String> data;
    LayoutInflater inflater;
    ImageLoader image;
    private LinearLayout adslayout1;
    public int ad_counter;
    /**
     * Static, so it is shared by every instance; it starts at 800 and is overwritten with the real
     * display height each time onCreate runs.
     */
    public static int DEVICE_H = 800;
    Display mDisplay;
    private AppSharedPreferences appSharedPreferences;
    private FirebaseAnalytics mFirebaseAnalytics;
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Load ad header
        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        permissions();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setTitle(getResources().getString(R.string.phone_details));
        toolbar.setTitleTextColor(Color.WHITE);

        // context must be set before the getSystemService calls below, and telephonyManager and
        // mDisplay must exist before init_Data, because getImei, getNetworkCountryIso and the
        // resolution entry read them.
        context = this;
        image = new ImageLoader(this);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        data = new ArrayList<String>();
        mDisplay = getWindowManager().getDefaultDisplay();
        DEVICE_H = mDisplay.getHeight();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        appSharedPreferences = new AppSharedPreferences(this);

        list = findViewById(R.id.listView1);
        permissions();
        // data is filled before the adapter is attached, so the first layout already has all eight
        // rows; refreshRoot then asks the list to redraw from data.
        init_Data();
        adapter = new AdptView();
        list.setAdapter(adapter);
        refreshRoot();
        String osver=getAndroidVersion();
        System.out.println("my device version "+ " "+osver);
        System.out.println("my device manifacture "+ " "+getDeviceName());
        ads_showFullAds();
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.print("2017 frag20 onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("groot onresume");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        System.out.println("groot onSaveInstanceState");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_phones_detail;
    }

    private void doEngineWork(View view) {
    }

    /**
     * Only needed after data changes; the adapter reads data directly in getCount and getView.
     */
    public void refreshRoot() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Entry order must match the text and icon arrays in AdptView, since rows are matched to
     * labels by index. Index 2 holds the Vendor value, but that row is shown as the nativeads
     * slot, so it is never displayed. Each value gets a leading space, so a null becomes " null".
     * Each call appends, so a second call would make 16 entries against 8 labels.
     */
    public void init_Data() {
        data.add(" " + Build.MODEL);//model number
        data.add(" " + Build.MANUFACTURER);
        data.add(" " + Vendor());
        // Gives e.g. " 1080 * 1920" for a 1080-wide, 1920-high display.
        data.add(" " + mDisplay.getWidth() + " * " + mDisplay.getHeight());
        data.add(" " + getImei());
        data.add(" " + AndroidOSName());
        data.add(" " + getAndroidVersion());
        data.add(" " + getNetworkCountryIso());

    }

    /**
     * The platform requires the phone-state permission for this call and throws SecurityException
     * without it, as it does for third-party apps on current versions; the id is then null. A null
     * result shows as " null" in the list.
     */
    public String getImei() {
        String imeis = null;
        try {
            imeis = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            System.out.println("PhoneDetailsActivity.getImei " + e);
        }
        return imeis;
    }

    public String getSoftwareV() {
        return telephonyManager.getDeviceSoftwareVersion();
    }

    /**
     * Upper-cases the country code the telephony service reports, so "us" becomes "US".
     */
    public String getNetworkCountryIso() {
        return telephonyManager.getNetworkCountryIso().toUpperCase();
    }

    public String getAPI() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public String getDataState() {
        TelephonyManager telephoneInfo = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int ds = telephoneInfo.getDataState();
        System.out.println("Got data as " + ds);
        // The connecting and suspended states both report "Disabled".
        if (ds == TelephonyManager.DATA_CONNECTED) {
            return ("Enabled");
        } else {
            return ("Disabled");
        }

    }

    public String getIP() {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String mac = wifiInfo.getMacAddress();
        return mac;
    }

    public String getMac() {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String mac = wifiInfo.getMacAddress();
        return mac;
    }

    /**
     * Reads the user's data-roaming setting, not whether the phone is roaming now. getInt without
     * a default throws when the key is absent; that or any other failure makes the method return
     * null. Any stored value other than 1 gives "Not Roaming".
     */
    public String isRoaming() {
        boolean isRoam = false;

        try {
            if (Settings.Secure.getInt(context.getContentResolver(),
                    "data_roaming") == 1) {
                isRoam = true;
            }
        } catch (Exception e) {
            return null;
        }

        if (isRoam) {
            return ("Roaming Enabled");
        } else {
            return ("Not Roaming");
        }


    }

    public String AndroidOS() {
        return Build.VERSION.SDK;
    }

    /**
     * Matches the string SDK level against 8 to 28. For example "24" gives "Nougat", "22" gives
     * "LOLLIPOP_MR1", and "29" or "7" falls through to "Not Found".
     */
    public String AndroidOSName() {
        String sdk = Build.VERSION.SDK;
        System.out.println("here is my os " + sdk);

        if (sdk.equals("28"))
            return "Pie";
        else if (sdk.equals("27"))
            return "Oreo";
        else if (sdk.equals("26"))
            return "Oreo";
        else if (sdk.equals("25"))
            return "Nougat";
        else if (sdk.equals("24"))
            return "Nougat";
        else if (sdk.equals("23"))
            return "Marshmallow";
        else if (sdk.equals("21"))
            return "Lollipop";
        else if (sdk.equals("22"))
            return "LOLLIPOP_MR1";
        else if (sdk.equals("20"))
            return "KitKat";
        else if (sdk.equals("19"))
            return "KitKat";
        else if (sdk.equals("18"))
            return "Jelly Bean";
        else if (sdk.equals("17"))
            return "Jelly Bean";
        else if (sdk.equals("16"))
            return "Jelly Bean";
        else if (sdk.equals("15"))
            return "Ice Cream Sandwich";
        else if (sdk.equals("14"))
            return "Ice Cream Sandwich";
        else if (sdk.equals("13"))
            return "Honeycomb";
        else if (sdk.equals("12"))
            return "Honeycomb";
        else if (sdk.equals("11"))
            return "Honeycomb";
        else if (sdk.equals("10"))
            return "Gingerbread";
        else if (sdk.equals("9"))
            return "Gingerbread";
        else if (sdk.equals("8"))
            return "Froyo";
        else
            return "Not Found";
    }

    public String Vendor() {

        return Build.MANUFACTURER;
    }

    public String getBrand() {

        return Build.BRAND;
    }

    /**
     * Scans the installed-application list with no flags and returns true on the first exact,
     * case-sensitive name match. A null target matches nothing and gives false.
     */
    public boolean isPackageExisted(String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }


    /**
     * The home button is the up arrow enabled in onCreate; it closes the screen, and the item is
     * still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the numeric level and the release name, e.g. SDK_INT 28 with RELEASE "9" gives "28
     * (9)".
     */
    public String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " (" + release + ")";
    }

    /**
     * Avoids repeating the maker when the model already starts with it, and the startsWith check
     * is case-sensitive. Maker "abc" with model "abc x1" gives "Abc X1", while model "X1" gives
     * "Abc X1" by prefixing the capitalized maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases the first letter at the start and after each whitespace. Non-letters keep the
     * flag set, so "x 2a" becomes "X 2A". Empty or null input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Inner class so it can read data and inflater from the activity. text and icon are built when
     * the adapter is created in onCreate, and each has eight slots that line up with init_Data.
     * Slot 2 of text is empty because that row shows the nativeads layout and never sets a label.
     */
    class AdptView extends BaseAdapter {
        private String text[] = {getApplication().getResources().getString(R.string.phone_model),
                getApplication().getResources().getString(R.string.device_manufacture),
                "",
                getApplication().getResources().getString(R.string.phone_resolution),
                getApplication().getResources().getString(R.string.device_imei),
                getApplication().getResources().getString(R.string.device_os),
                getApplication().getResources().getString(R.string.api_level),
                getApplication().getResources().getString(R.string.device_network)};

        private int[] icon = { R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info,
                R.mipmap.ic_phone_info};

        private int[] color1 = {
                0xFF00FF00,
                0xFFFF00FF,
                0xFF0000FF,
                0xFF00FFFF,
                0xFF00FF00,
                0xFF000000,
                0xFFFF0000};

        /**
         * The row count comes only from data, so text and icon must have at least as many slots as
         * data has entries.
         */
        @Override
        public int getCount() {
            System.out.println("Test Got Size " + data.size());
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the data string.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled rows keep their tag Holder and skip inflation. Both branches below set the
         * visibility of every view, because a recycled view may last have been shown as the
         * index-2 slot or as a normal row. Without this, a reused row could show the wrong parts.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            Holder holder;
            if (convertView == null) {
                holder = new Holder();
                view = inflater.inflate(R.layout.version_listdata, null);

                holder.name = view
                        .findViewById(R.id.tv_phone_post);

                System.out.println("Setting text as " + data.get(position));
                holder.text = view.findViewById(R.id.tv_phone_pre);
                holder.icon = view.findViewById(R.id.iv_phone);
                holder.appLayout = view.findViewById(R.id.linearLayout1);
                holder.quant_ad = view.findViewById(R.id.quant_ad);
                holder.nativeads = view.findViewById(R.id.nativeads);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
                // Index 2 hides the fact views and shows nativeads; the label and value text are
                // not set for this row.
                if (position == 2) {
                    System.out.print("Call from Root f");
                    holder.nativeads.setVisibility(View.VISIBLE);
                    holder.name.setVisibility(View.GONE);
                    holder.quant_ad.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.GONE);
                    holder.appLayout.setVisibility(View.GONE);
                    holder.name.setVisibility(View.GONE);


                } else {

                    holder.name.setVisibility(View.VISIBLE);
                    holder.quant_ad.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.appLayout.setVisibility(View.VISIBLE);
                    holder.name.setVisibility(View.VISIBLE);
                    holder.nativeads.setVisibility(View.GONE);

                    // data, text and icon are all indexed by the same position, which relies on
                    // the order set in init_Data.
                    holder.name.setText(data.get(position));
                    holder.text.setText(text[position]);
                    holder.icon.setImageDrawable(getResources().getDrawable(icon[position]));
                }

            return view;
        }
    }

    /**
     * Holds the looked-up child views of one inflated row, stored as its tag, so getView skips
     * findViewById when the row is reused.
     */
    public class Holder {
        TextView name, text;
        TextView quant_ad;
        ImageView icon;
        LinearLayout appLayout, nativeads;

    }
}
