/*
 * Serves a caller-owned list of fragments to a ViewPager through FragmentStatePagerAdapter, which
 * calls getCount for the number of pages and getItem for each page by index.
 */
package com.dd2007.app.zhihuixiaoqu.adapter.Marketing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class MarketingPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public List<Fragment> fragments;

    public MarketingPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing, so getItem is not asked for any
        // page.
        if (fragments == null || fragments.size() == 0) {
            return 0;
        } else {
            return fragments.size();
        }
    }
}
