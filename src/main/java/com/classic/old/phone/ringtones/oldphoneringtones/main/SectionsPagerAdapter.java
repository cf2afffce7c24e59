/*
 * Supplies three fixed pages to a ViewPager: positions 0 and 1 build the two volume lists and any
 * other position builds the settings page, each page given its 1-based position as its argument.
 * Titles come from TAB_TITLES at the same index, and that array's length sets the page count.
 */
package com.classic.old.phone.ringtones.oldphoneringtones.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.classic.old.phone.ringtones.oldphoneringtones.R;
import com.classic.old.phone.ringtones.oldphoneringtones.SettingFragment;
import com.classic.old.phone.ringtones.oldphoneringtones.Volume1;
import com.classic.old.phone.ringtones.oldphoneringtones.Volume2;

/**
 * Pages of MainActivity: Volume 1, Volume 2 and Settings. It tells the pages when they leave view
 * through setUserVisibleHint, which Volume1 and Volume2 use to stop their preview.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the visibility-hint callbacks instead of limiting
        // the resumed state to the current page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Position 0 passes 1 and position 1 passes 2, so each page gets its tab number.
                return Volume1.newInstance(position + 1);
            case 1:
                return Volume2.newInstance(position + 1);
            default:
                return SettingFragment.newInstance(position + 1);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid for positions 0 to 2 only; the pager asks only for positions below getCount.
        return mContext.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
