/*
 * Holds the fragments and tab titles for a view pager in two parallel lists. Position N in getItem
 * and getPageTitle reads index N of both lists, so each fragment must be registered together with
 * its title.
 */
package com.rennelia.appmonitor.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeUsageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public HomeUsageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        System.out.println("HomeUsageAdapter.getCount" + mFragmentList.get(position));
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        System.out.println("HomeUsageAdapter.getCount" + mFragmentList.size());
        return mFragmentList.size();
    }

    /**
     * Both lists grow in step here, which keeps each fragment and its title at the same index;
     * fragments added after the pager has read getCount need notifyDataSetChanged before they
     * appear.
     */
    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        System.out.println("HomeUsageAdapter.addFrag" + title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
