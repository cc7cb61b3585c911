/*
 * Extends the standard ViewPager so that swiping can be switched off. While swipingEnabled is
 * false, both touch interception and touch handling return false without reaching ViewPager, so
 * drags do not move pages. An IllegalArgumentException thrown by ViewPager's touch code is caught
 * and reported as an unhandled event. The flag is saved and restored along with the pager's own
 * state through SavedState.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.zaltelor.mobile.core.utils.BooleanIntUtils;

/**
 * Class used to extend a ViewPager with methods for touch swiping, enabling/disabling swipe
 * behaviour and saving/restoring view state.
 */
public class DonutViewPager extends ViewPager {

    /**
     * Keeps track of the viewpager's swipe state
     */
    private boolean swipingEnabled = true;

    public DonutViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends the event either straight to ViewPager's handler, which skips the swipingEnabled
     * check, or through this class's override, which applies it; an IllegalArgumentException
     * yields false.
     */
    public boolean handleTouchEvent(MotionEvent ev, boolean superMethod) {
        try {
            return superMethod ? super.onTouchEvent(ev) : this.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Short-circuits: with swiping disabled, ViewPager never sees the event, so it cannot
            // start a drag.
            return (swipingEnabled) && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof DonutViewPager.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        DonutViewPager.SavedState savedState = (DonutViewPager.SavedState) state;
        // Restores the wrapped ViewPager state first, then the flag; any other state type goes to
        // super unchanged.
        super.onRestoreInstanceState(savedState.getParcelableState());

        swipingEnabled = savedState.swipingEnabled;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superParcelable);

        savedState.swipingEnabled = swipingEnabled;

        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return (swipingEnabled) && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Sets the swipe enabled status of the viewpager
     * @param swipingEnabled, a boolean value indicating whether swiping should be either
     *                        enabled or disabled
     */
    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    /**
     * Class required for extending the state of a UI component
     */
    static class SavedState implements Parcelable {
        public static final Parcelable.Creator<DonutViewPager.SavedState> CREATOR = new Parcelable.Creator<DonutViewPager.SavedState>() {
            public DonutViewPager.SavedState createFromParcel(Parcel source) {
                return new DonutViewPager.SavedState(source);
            }

            public DonutViewPager.SavedState[] newArray(int size) {
                return new DonutViewPager.SavedState[size];
            }
        };

        Parcelable parcelableState;
        boolean swipingEnabled;

        SavedState(Parcelable parcelableState) {
            this.parcelableState = parcelableState;
        }

        private SavedState(Parcel in) {
            // Reads the wrapped state with ViewPager's class loader.
            parcelableState = in.readParcelable(ViewPager.class.getClassLoader());
            swipingEnabled = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Parcelable getParcelableState() {
            return parcelableState;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Writes the wrapped state first, then the flag as an int.
            out.writeParcelable(parcelableState, flags);
            out.writeInt(BooleanIntUtils.boolToInt(swipingEnabled));
        }
    }
}
