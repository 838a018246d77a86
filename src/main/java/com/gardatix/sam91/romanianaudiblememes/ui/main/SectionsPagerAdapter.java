/*
 * Supplies a four-page tab pager: getItem builds a new tab fragment for each position, and
 * getPageTitle looks up that page's label in TAB_TITLES by the same index, so the array order must
 * match the switch order.
 */
package com.gardatix.sam91.romanianaudiblememes.ui.main;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.gardatix.sam91.romanianaudiblememes.R;

public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids, one per page in pager order; index 1 titles the TabDildau page,
     * matching case 1 of getItem.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_scooby, R.string.tab_text_dildau, R.string.tab_text_edd, R.string.tab_text_ppg};
    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position) {
            case 0 :
                return new TabScooby();

            case 1 :
                return new TabDildau();
            case 2 :
                return new TabEdd();

            case 3 :
                return new TabPpg();

        }
       // Not reached while getCount returns 4, because the pager only asks for positions 0 to 3.
       return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
