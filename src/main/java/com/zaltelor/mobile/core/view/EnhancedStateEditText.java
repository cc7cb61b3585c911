/*
 * Text input that adds two custom drawable states, empty and content error, so state-list
 * drawables can react to them. A TextWatcher refreshes the drawable state on every text change,
 * which recomputes emptiness in onCreateDrawableState; setContentError does the same for the error
 * flag. The flag is saved and restored through SavedState so it survives recreation.
 */
package com.zaltelor.mobile.core.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.zaltelor.mobile.R;
import com.google.android.material.textfield.TextInputEditText;

public class EnhancedStateEditText extends TextInputEditText {

    private static final int[] errorStateSet = new int[]{R.attr.state_content_error};
    private static final int[] emptyStateSet = new int[]{R.attr.state_empty};

    private boolean contentError;

    /**
     * Only onTextChanged acts; refreshing here keeps the empty state current as the user types or
     * clears the field.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshDrawableState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public EnhancedStateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    private void addTextWatcher() {
        addTextChangedListener(textWatcher);
    }

    public boolean isContentError() {
        return contentError;
    }

    public boolean isEmpty() {
        // A null Editable counts as empty, as does zero length.
        return (getEditableText() == null) || (getEditableText().length() == 0);
    }

    @Override
    protected int[] onCreateDrawableState(final int extraSpace) {
        // Reserves two extra slots so both custom states can be merged; mergeDrawableStates writes
        // after the last non-zero entry and would overrun an array without that room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isEmpty()) {
            EditText.mergeDrawableStates(drawableState, emptyStateSet);
        }
        if (isContentError()) {
            EditText.mergeDrawableStates(drawableState, errorStateSet);
        }

        return drawableState;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // Anything other than SavedState is passed through whole, leaving contentError unchanged.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            contentError = savedState.contentError;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.contentError = contentError;

        return ss;
    }

    public void setContentError(boolean newValue) {
        // Refresh is required so the error state is recomputed right away.
        this.contentError = newValue;
        refreshDrawableState();
    }

    static class SavedState extends View.BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public EnhancedStateEditText.SavedState createFromParcel(final Parcel source) {
                return new EnhancedStateEditText.SavedState(source);
            }

            @Override
            public EnhancedStateEditText.SavedState[] newArray(final int size) {
                return new EnhancedStateEditText.SavedState[size];
            }
        };

        boolean contentError;

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            super.writeToParcel(out, flags);
            // Stored as 1 or 0 after the parent's data; the Parcel constructor must read it back
            // in the same order.
            out.writeInt(contentError ? 1 : 0);
        }

        SavedState(final Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Used by CREATOR; any non-zero int restores true.
         */
        private SavedState(final Parcel source) {
            super(source);
            contentError = source.readInt() != 0;
        }
    }
}
