package com.zaltelor.mobile.design.dashboard.donut;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of donut adapters whose pages are fragments: subclasses supply the fragments and the
 * segment drawn for each page. Donut.playIntro tells the current page's fragment when the donut
 * changes.
 */
public abstract class AbstractFragmentAdapter extends FragmentPagerAdapter implements DonutDataSource {

    public AbstractFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
