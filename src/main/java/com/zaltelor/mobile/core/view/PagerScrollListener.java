package com.zaltelor.mobile.core.view;

/**
 * This interface allows classes to bind to a ParallaxViewPager view and be informed when its
 * pages scroll or a page is selected.
 */
public interface PagerScrollListener {
    /**
     * offset is the fraction scrolled toward the next page, added to the position to give a
     * fractional page.
     */
    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);
}
