/*
 * Builds a fixed list of label and value pairs once in onCreate by querying TelephonyManager, and
 * turns its integer codes into readable text with small switch helpers. An inner adapter shows the
 * same list, one pair per row. The serial, number and network type reads fall back to the
 * R.string.na text when the platform refuses them with a SecurityException, so the screen still
 * opens.
 */
package com.rennelia.appmonitor.tools;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The SIM's facts from TelephonyManager, in the rows of the phone details screen. Like that
 * screen it needs READ_PHONE_STATE, which the Tools tab asks for before opening it.
 */
public class SimDetailActivity extends BaseActivity {

    /**
     * Each entry holds a label at index 0 and its value at index 1.
     */
    private final List<String[]> mRows = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_phones_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar("SIM details", true);
        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mRows.add(new String[]{"SIM operator", telephony.getSimOperatorName()});
        mRows.add(new String[]{"Operator code", telephony.getSimOperator()});
        // Uppercasing with the root locale keeps the result independent of the device language.
        mRows.add(new String[]{"SIM country", telephony.getSimCountryIso().toUpperCase(Locale.ROOT)});
        mRows.add(new String[]{"SIM state", getSimState(telephony.getSimState())});
        mRows.add(new String[]{"SIM serial number", getSerial(telephony)});
        mRows.add(new String[]{"Phone number", getNumber(telephony)});
        mRows.add(new String[]{"Network operator", telephony.getNetworkOperatorName()});
        String networkType;
        // Reading the network type can throw SecurityException without the phone-state permission;
        // it then falls back like the serial and number reads.
        try {
            networkType = getNetworkType(telephony.getNetworkType());
        } catch (SecurityException e) {
            networkType = getResources().getString(R.string.na);
        }
        mRows.add(new String[]{"Network type", networkType});
        mRows.add(new String[]{"Phone type", getPhoneType(telephony.getPhoneType())});
        mRows.add(new String[]{"Roaming", telephony.isNetworkRoaming() ? "Yes" : "No"});
        ((ListView) findViewById(R.id.listView1)).setAdapter(new SimAdapter());
    }

    /**
     * Newer Android keeps the serial number from ordinary apps, and says so by throwing.
     */
    private String getSerial(TelephonyManager telephony) {
        try {
            return telephony.getSimSerialNumber();
        } catch (SecurityException e) {
            return getResources().getString(R.string.na);
        }
    }

    /**
     * A refused number read gives the R.string.na text, the same fallback as the serial.
     */
    private String getNumber(TelephonyManager telephony) {
        try {
            return telephony.getLine1Number();
        } catch (SecurityException e) {
            return getResources().getString(R.string.na);
        }
    }

    /**
     * Only five states are named; any other code, such as a SIM that is not ready yet, reads
     * Unknown.
     */
    private String getSimState(int state) {
        switch (state) {
            case TelephonyManager.SIM_STATE_READY:
                return "Ready";
            case TelephonyManager.SIM_STATE_ABSENT:
                return "No SIM";
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return "PIN required";
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return "PUK required";
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                return "Network locked";
            default:
                return "Unknown";
        }
    }

    /**
     * Groups radio codes by generation, so HSPAP gives 3G; codes not listed, such as CDMA ones,
     * read Unknown.
     */
    private String getNetworkType(int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G LTE";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "2G";
            default:
                return "Unknown";
        }
    }

    /**
     * PHONE_TYPE_NONE and any code not listed read None.
     */
    private String getPhoneType(int type) {
        switch (type) {
            case TelephonyManager.PHONE_TYPE_GSM:
                return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP:
                return "SIP";
            default:
                return "None";
        }
    }

    private class SimAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused; both texts and the icon are set again below.
                convertView = getLayoutInflater().inflate(R.layout.version_listdata, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_phone_pre)).setText(mRows.get(position)[0]);
            ((TextView) convertView.findViewById(R.id.tv_phone_post)).setText(" " + mRows.get(position)[1]);
            ((ImageView) convertView.findViewById(R.id.iv_phone)).setImageResource(R.mipmap.ic_phone_info);
            return convertView;
        }
    }
}
