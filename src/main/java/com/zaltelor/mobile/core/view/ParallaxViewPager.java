/*
 * ViewPager that forwards scroll progress and programmatic page changes to one
 * PagerScrollListener, and satisfies PagerInfoProvider through the inherited getCurrentItem.
 */
package com.zaltelor.mobile.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ParallaxViewPager extends ViewPager implements PagerInfoProvider {

    private PagerScrollListener listener;

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        // The listener is optional; with none set, scrolling behaves as in a plain ViewPager.
        if (listener != null) {
            listener.onPageScrolled(position, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning false during a fake drag leaves touches to child views while the drag moves
        // the pages.
        if (isFakeDragging()) {
            // Don't intercept touch events while a fake drag is in progress
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this single-argument setCurrentItem notifies onPageSelected; swipe-driven changes
        // reach the listener through onPageScrolled alone.
        super.setCurrentItem(item);
        if (listener != null) {
            listener.onPageSelected(item);
        }
    }

    public void setParallaxViewPagerListener(PagerScrollListener listener) {
        this.listener = listener;
    }
}
