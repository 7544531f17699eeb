/*
 * Supplies a ViewPager with pages taken from a fixed, caller-supplied list of fragments, indexed
 * by position.
 */
package com.selmenex.loan.model.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int arg0) {
        // The position must be within 0 to getCount()-1, or the list lookup throws.
        return fragments.get(arg0);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the default answer, POSITION_UNCHANGED, so changing the list does not make the
        // pager rebuild pages it already holds.
        return super.getItemPosition(object);
    }
}
