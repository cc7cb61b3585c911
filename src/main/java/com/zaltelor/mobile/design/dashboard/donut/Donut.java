/*
 * Pairs a looping pager of segments with an arc that draws the current segment, plus a page
 * indicator. A page-change listener drives the view. Scrolling far enough from the current page
 * collapses the arc and hides its divisions. Selecting a page notifies the listener, schedules a
 * jump that keeps the loop going, and redraws the arc from the adapter's segment. setAdapter must
 * run before any page events, because the listener reads segments from the adapter.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.dashboard.donut.fragment.DonutListener;

public class Donut extends FrameLayout {
    /** Arc drawn for the current segment */
    DonutArc arc;
    /** Indicator detailing pager we're on */
    LoopingCirclePageIndicator indicator;
    /** Pager that displays segments */
    DonutViewPager viewPager;

    private OnDonutChangedListener changedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private DonutDataSource adapter;

    /**
     * Stays true until the first selection after setAdapter; combined with animationOnLoad, it
     * decides whether that first arc is animated.
     */
    private boolean initialLoad = true;
    /** Whether we show the drawing animation on load - or just set the static drawing - default to animate on load */
    private boolean animationOnLoad = true;
    /**
     * -1 means no page has been selected since construction.
     */
    private int lastPosition = -1;
    /**
     * Set by onPageScrolled once the pager is more than 20% of the way between pages.
     */
    private boolean scrolling;
    /** Whether reaching the idle state should select the current page again */
    private boolean pendingSettle = false;
    /** Whether pager shows indicator */
    private boolean showPageIndicator = true;
    /**
     * Posted 300ms after each selection and removed on detach.
     */
    private Runnable loopRunnable;

    public Donut(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private ViewPager.OnPageChangeListener createPageListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Uses the current item's segment, not the segment of the page being scrolled
                // toward.
                DonutSegment segment = adapter.getSegment(viewPager.getCurrentItem());

                // Going forward from page 3 reports position 3; an offset of 0.3 is past the 20%
                // threshold, so the arc collapses. Going back reports position 2; an offset of 0.9
                // is only 10% away, so the divisions are restored.
                if ((position == viewPager.getCurrentItem() && positionOffset > 0.2f) ||
                        (position != viewPager.getCurrentItem() && positionOffset < 0.8f)) {
                    // The offset's magnitude is subtracted: 270 degrees with an offset of -30
                    // gives 240.
                    final float degreesFinish = segment.getDegrees() - Math.abs(segment.getDegreesOffset());
                    arc.animateArcOut(degreesFinish);
                    arc.setDivisionsVisible(false, segment.getDivisions(), true);
                    scrolling = true;
                } else {
                    arc.setDivisionsVisible(segment.areDivisionsVisible(), segment.getDivisions(), true);
                    scrolling = false;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pendingSettle = false; // ignore settle during manual dragging
                    return;
                }
                // After a drag that snaps back to the same page, no selection arrives, so the flag
                // set while settling is still true at idle. Running onPageSelected again here
                // redraws the collapsed arc. A real selection clears the flag before idle is
                // reached.
                if (state == ViewPager.SCROLL_STATE_IDLE && pendingSettle) {
                    int position = viewPager.getCurrentItem();
                    onPageSelected(position);
                }
                // The flag is also left true after idle, so a later settle that does not start
                // with a drag can still redraw at idle.
                pendingSettle = true;
            }

            @Override public void onPageSelected(int position) {
                if (changedListener != null) changedListener.onDonutChanged(position);
                // 300ms later, recenterLoop may jump off an edge position without animation, and
                // that jump produces another selection.
                postDelayed(loopRunnable, 300);

                if (!scrolling) {//make sure we're not swiping
                    if (lastPosition != position) {//make sure the page has changed
                        if (arc.isArcDrawn()) {
                            DonutSegment lastSegment = adapter.getSegment(lastPosition);
                            final float degreesFinish = lastSegment.getDegrees();
                            arc.animateArcOut(degreesFinish);
                        }
                    }
                }

                DonutSegment segment = adapter.getSegment(viewPager.getCurrentItem());
                applySecondaryArc(segment);
                // This is false only for the first selection when animationOnLoad is off, which
                // gives a static draw.
                boolean shouldAnimate = !initialLoad || animationOnLoad;
                updateArc(segment, shouldAnimate);

                initialLoad = false;
                pendingSettle = false;
                lastPosition = position;
            }
        };
    }

    private void recenterLoop() {
        int currentPosition = viewPager.getCurrentItem();
        //adjust position if need to loop
        if (currentPosition == adapter.getCount() - 1) {
            // With 5 pages, where 1 to 3 are real, position 4 jumps to 1 and position 0 jumps to
            // 3.
            viewPager.setCurrentItem(1, false);
        } else if (currentPosition == 0) {
            viewPager.setCurrentItem(adapter.getCount() - 2, false);
        }
    }

    private void init(final @NonNull Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.donut, this, true);
        viewPager = findViewById(R.id.donut_pager);
        indicator = findViewById(R.id.donut_indicator);
        arc = findViewById(R.id.donut_arc);
        // The listener is registered before any adapter exists, so its callbacks depend on
        // setAdapter having run.
        pageChangeListener = createPageListener();
        viewPager.addOnPageChangeListener(pageChangeListener);
        loopRunnable = new Runnable() {
            @Override public void run() {
                recenterLoop();
            }
        };
    }

    private void applySecondaryArc(final DonutSegment segment) {
        arc.setDrawSecondaryArc(segment.hasSecondaryArc());
        arc.setSecondaryArcColor(segment.getSecondaryArcColor());
    }

    public DonutDataSource getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public DonutViewPager getViewPager() {
        return viewPager;
    }

    @Override protected void onDetachedFromWindow() {
        // Drop any pending loop recentering
        removeCallbacks(loopRunnable);
        super.onDetachedFromWindow();
    }

    public void updateArc(final DonutSegment segment, final boolean animate) {
        // The signed offset is subtracted here: 270 degrees with an offset of 30 gives 240.
        final float degreesFinish = segment.getDegrees() - segment.getDegreesOffset();
        // Nothing is drawn while an arc is already showing. Callers collapse the arc first, as the
        // scroll and selection handlers do.
        if (!arc.isArcDrawn()) {
            if (animate) {
                if (segment.hasDivisions()) {
                    // This path resolves the colour resource to a colour int, while the other two
                    // paths pass the resource id.
                    arc.animateArcWithDivisions(degreesFinish, segment.getPrimaryDivisions(), segment.getSecondaryDivisions(), segment.getDegreesOffset(),
                            ContextCompat.getColor(getContext(), segment.getColorRes()));
                } else {
                    arc.animateArc(degreesFinish, segment.getDivisions(), segment.getDegreesOffset(), segment.getColorRes());
                }
            } else {
                arc.showStatic(degreesFinish, segment.getDivisions(), segment.getDegreesOffset(), segment.getColorRes());
            }
        }
    }

    public void playIntro() {
        if (adapter instanceof FragmentPagerAdapter) {
            // Asks the adapter for the current page's fragment through getItem, and tells it about
            // the change if it implements DonutListener.
            Fragment fragment = ((FragmentPagerAdapter) adapter).getItem(viewPager.getCurrentItem());
            if (fragment instanceof DonutListener) ((DonutListener) fragment).onDonutChanged(this);
        }
        // The indicator starts after one second, the same length as CompoundDonut's reveal.
        postDelayed(new Runnable() {
            @Override public void run() {
                indicator.animateIn();
            }
        }, 1000);
    }

    public void setAdapter(@NonNull DonutDataSource adapter) {
        // Resetting the arc, together with setting initialLoad, makes the next selection draw
        // fresh and apply animationOnLoad again.
        arc.reset();
        this.adapter = adapter;
        initialLoad = true;
        // The adapter must also be a PagerAdapter, or this cast throws.
        viewPager.setAdapter((PagerAdapter) adapter);
        indicator.setViewPager(viewPager, 1);
        // showPageIndicator is only read here, so setShowPageIndicator takes effect on the next
        // setAdapter. A single page hides the indicator.
        indicator.setVisibility(showPageIndicator && adapter.getCount() > 1 ? VISIBLE : GONE);

        // Apply the secondary arc for the initially selected page
        if (adapter.getCount() > 0) {
            final DonutSegment segment = adapter.getSegment(viewPager.getCurrentItem());
            applySecondaryArc(segment);
        }
    }

    /**
     * Sets whether drawing animation is played or not.
     */
    public void setAnimationOnLoad(final boolean animationOnLoad) {
        this.animationOnLoad = animationOnLoad;
    }

    public void setDonutPagerId(final int donutPagerId) {
        viewPager.setId(donutPagerId);
    }

    public void setOnDonutChangedListener(final OnDonutChangedListener donutChangedListener) {
        changedListener = donutChangedListener;
    }

    public void setOnTouchEvent(final MotionEvent event) {
        viewPager.handleTouchEvent(event, true);
    }

    public void setOnTouchEventListener(final View.OnTouchListener touchEventListener) {
        viewPager.setOnTouchListener(touchEventListener);
    }

    public void setShowPageIndicator(final boolean showIndicator) {
        showPageIndicator = showIndicator;
    }

    public void setSwipingEnabled(final boolean enabled) {
        viewPager.setSwipingEnabled(enabled);
    }

    public void setPage(final int page, final boolean smoothScroll) {
        // When the page changes, the pager reports a selection to the listener, which redraws the
        // arc.
        viewPager.setCurrentItem(page, smoothScroll);
    }

    public void resetIndicator() {
        indicator.reset();
    }

    public interface OnDonutChangedListener {
        void onDonutChanged(final int position);
    }
}
