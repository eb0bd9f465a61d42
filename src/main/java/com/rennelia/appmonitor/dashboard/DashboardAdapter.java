/*
 * Supplies the dashboard pager with four fragments created once in the constructor, returning the
 * same instance each time a position is requested. The page count and titles come from the tab
 * title array. Positions map to fragments by the AppConstants indexes, so the array order must
 * match those constants.
 */
package com.rennelia.appmonitor.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rennelia.appmonitor.fragment.HomeFragment;
import com.rennelia.appmonitor.fragment.SettingFragment;
import com.rennelia.appmonitor.fragment.TimelineFragment;
import com.rennelia.appmonitor.fragment.ToolsFragment;
import com.rennelia.appmonitor.util.AppConstants;

public class DashboardAdapter extends FragmentPagerAdapter {

    private String[] tabTitles;

    private HomeFragment homeFragment;
    private ToolsFragment toolsFragment;
    private SettingFragment settingFragment;
    private TimelineFragment timelineFragment;

    /**
     * Every fragment is built up front, before its page is ever shown.
     */
    DashboardAdapter(FragmentManager fm, String[] tabNames) {
        super(fm);
        tabTitles = tabNames;
        homeFragment=new HomeFragment();
        toolsFragment=new ToolsFragment();
        settingFragment=new SettingFragment();
        timelineFragment=new TimelineFragment();
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A position that matches none of the four constants yields null, so getCount must not
        // exceed the positions those constants cover.
        switch (position) {
         case AppConstants.DASHBOARD_FRAGMENT:
          return homeFragment;
         case AppConstants.TOOLS_FRAGMENT:
          return toolsFragment;
         case AppConstants.SETTINGS_FRAGMENT:
           return settingFragment;
         case AppConstants.TIMELINE_FRAGMENT:
           return timelineFragment;
      default:
       return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the title array directly, so a position past its end throws.
        return tabTitles[position];
    }
}
