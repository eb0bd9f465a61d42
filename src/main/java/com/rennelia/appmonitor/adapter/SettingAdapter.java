/*
 * Supplies the pages of a settings pager: a profile page and a settings page, each created once in
 * the constructor and returned on every getItem call. The page count and titles come from the
 * tabTitle string array, and getTabView builds a custom tab label from the same titles.
 */
package com.rennelia.appmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.fragment.ProfileFragment;
import com.rennelia.appmonitor.fragment.SettingFragment;
import com.rennelia.appmonitor.util.AppConstants;

public class SettingAdapter extends FragmentPagerAdapter {
    private Context context;
    private ProfileFragment profileFragment;
    private SettingFragment settingFragment;
    private String[] tabTitles;

    public SettingAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context = context;
        // getCount uses this array's length, while getItem answers only PROFILE_FRAGMENT and
        // SETTING_FRAGMENT and returns null for any other position.
        tabTitles = context.getResources().getStringArray(R.array.tabTitle);

        profileFragment = new ProfileFragment();
        settingFragment = new SettingFragment();
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case AppConstants.PROFILE_FRAGMENT:
                return profileFragment;
            case AppConstants.SETTING_FRAGMENT:
                return settingFragment;
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    public View getTabView(int position){
        // Inflated without a parent, so the caller has to attach the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_tab,null);
        TextView textView = view.findViewById(R.id.custom_text);
        textView.setText(tabTitles[position]);
        return view;
    }
}
