/*
 * A compound form field. It inflates a title, a TextInputLayout, a validation row and an action
 * label, then builds an EnhancedStateEditText and places it inside the input layout. XML
 * attributes set the title, the hint (floating label or plain hint), password mode, max length and
 * max value, the action text and the validation text. Most public methods forward to the inner
 * edit text or to a child view. Instance state is limited to the text and the content-error flag,
 * kept in SavedState; the dispatch overrides stop the child views from saving or restoring their
 * own state.
 */
package com.zaltelor.mobile.signup.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zaltelor.mobile.core.utils.BooleanIntUtils;
import com.zaltelor.mobile.core.view.EnhancedStateEditText;
import com.zaltelor.mobile.design.utils.FontWeight;
import com.zaltelor.mobile.resources10.DrawableResources;
import com.zaltelor.mobile.R;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class FormInputView extends LinearLayout {

    TextView titleView;
    LinearLayout validationContainer;
    TextView validationTextView;
    EnhancedStateEditText editText;
    TextInputLayout inputLayout;
    TextView actionView;

    /**
     * The field initializer runs after the super constructor has set the context and before
     * initialize, so getContext() is available here. It is applied only to password fields.
     */
    private final Typeface typeface = FontWeight.REGULAR.getTypeface(getContext());

    /**
     * Read by setHintInternal, so initialize must set it from the attributes before the hint is
     * applied. No method changes it afterwards.
     */
    private boolean floatingLabelEnabled = true;

    /**
     * Holds -1 when the attribute is absent. It stays 0 if the view is created with null attrs.
     */
    private int maxLength;

    /**
     * Null means no maxValue attribute was given. The value is only stored and exposed here;
     * nothing in this class enforces it.
     */
    private @Nullable Integer maxValue;

    /**
     * Top padding in pixels, given to the edit text only when the floating label is used.
     */
    private int floatingLabelSpacing = 0;

    public FormInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void updateTitleVisibility() {
        if (TextUtils.isEmpty(getTitle())) {
            // GONE rather than INVISIBLE, so an empty title takes up no space.
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
        }
    }

    private void initialize(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        inflate(context, R.layout.form_input_view_layout, this);

        titleView = findViewById(R.id.form_input_view_title);
        inputLayout = findViewById(R.id.form_input_layout);
        validationContainer = findViewById(R.id.form_input_view_validation_container);
        validationTextView = findViewById(R.id.form_input_view_validation_container_text);
        actionView = findViewById(R.id.form_input_view_action);

        // The edit text is built with this view's own AttributeSet and attached to inputLayout, so
        // the TextInputLayout can drive its hint.
        editText = new EnhancedStateEditText(getContext(), attrs);
        inputLayout.addView(editText,
                new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );

        // When attrs is null, every attribute-driven setting keeps its default.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FormInputView, 0, 0);

            final String title = typedArray.getString(R.styleable.FormInputView_inputTitle);
            titleView.setText(title);
            updateTitleVisibility();

            // These two values are read before setHintInternal, because that method decides where
            // the hint goes from them.
            floatingLabelEnabled = typedArray.getBoolean(
                    R.styleable.FormInputView_floatingLabelEnabled, true);

            floatingLabelSpacing = typedArray.getDimensionPixelSize(
                    R.styleable.FormInputView_floatingLabelSpacing, 0);
            String hint = typedArray.getString(R.styleable.FormInputView_inputHint);
            setHintInternal(hint);

            if (typedArray.hasValue(R.styleable.FormInputView_editTextBackground)) {
                Drawable background = typedArray.getDrawable(R.styleable.FormInputView_editTextBackground);
                editText.setBackground(background);
            }

            if (typedArray.hasValue(R.styleable.FormInputView_hintTextAppearance)) {
                int textAppearance = typedArray.getResourceId(R.styleable.FormInputView_hintTextAppearance, 0);
                inputLayout.setHintTextAppearance(textAppearance);
            }

            if (typedArray.hasValue(R.styleable.FormInputView_hintTextColor)) {
                editText.setHintTextColor(typedArray.getColorStateList(R.styleable.FormInputView_hintTextColor));
            }

            // Falls back to the current color, so a missing attribute leaves the action color
            // unchanged.
            actionView.setTextColor(typedArray.getColor(
                    R.styleable.FormInputView_actionTextColor, actionView.getCurrentTextColor()));

            int inputType = typedArray.getInt(R.styleable.FormInputView_android_inputType, InputType.TYPE_CLASS_TEXT);
            boolean isPasswordType = typedArray.getBoolean(R.styleable.FormInputView_isPassword, false);

            if (isPasswordType) {
                editText.setTransformationMethod(new PasswordTransformationMethod());

                // Example: the default TYPE_CLASS_TEXT 0x1, OR TYPE_TEXT_VARIATION_PASSWORD 0x80,
                // OR TYPE_TEXT_FLAG_NO_SUGGESTIONS 0x80000, gives 0x80081.
                inputType = inputType | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                editText.setInputType(inputType);
                // The typeface is set after setInputType, because a password input type switches a
                // TextView to monospace.
                editText.setTypeface(typeface);
            } else {
                editText.setInputType(inputType);
            }

            maxLength = typedArray.getInt(R.styleable.FormInputView_maxLength, -1);
            if (maxLength != -1) {
                // A -1 value means no limit. When set, this filter array replaces any filters the
                // edit text already had.
                inputLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }

            int maxValueAttr = typedArray.getInt(R.styleable.FormInputView_maxValue, -1);
            if (maxValueAttr != -1) {
                maxValue = maxValueAttr;
            }

            String actionText = typedArray.getString(R.styleable.FormInputView_actionText);
            setActionText(actionText);

            String validation = typedArray.getString(R.styleable.FormInputView_validationText);
            validationTextView.setText(validation);

            // Called once all the attributes above have been read.
            typedArray.recycle();
        }

    }

    private void setHintInternal(final CharSequence hint) {
        if (floatingLabelEnabled) {
            inputLayout.setHint(hint);
            // Also resets left, right and bottom padding to 0, leaving only the label spacing at
            // the top.
            editText.setPadding(0, floatingLabelSpacing, 0, 0);
        } else {
            editText.setHint(hint);
        }
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Child views are skipped, so several FormInputViews whose inner views share ids cannot
        // overwrite each other's saved state. onRestoreInstanceState restores the text instead.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public @Nullable Integer getMaxValue() {
        return maxValue;
    }

    public CharSequence getText() {
        return editText.getText();
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public Typeface getTypeface() {
        return editText.getTypeface();
    }

    public CharSequence getValidationText() {
        return validationTextView.getText();
    }

    @Override
    public boolean hasFocus() {
        // Reports the inner field's focus rather than this container's.
        return editText.hasFocus();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state this class did not create goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        editText.setText(savedState.text);
        // This sets the flag on the edit text only; validationContainer visibility is not changed
        // here.
        editText.setContentError(savedState.contentError);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);

        // Stored as a plain String, so any spans in the text are not kept.
        savedState.text = editText.getText().toString();
        savedState.contentError = editText.isContentError();

        return savedState;
    }

    public void setActionEnabled(boolean enabled) {
        actionView.setEnabled(enabled);
    }

    public void setActionOnClickListener(final OnClickListener clickListener) {
        // The wrapper passes this FormInputView, not the inner action TextView, to the listener. A
        // null listener makes clicks do nothing.
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(FormInputView.this);
                }
            }
        });
    }

    public void setActionText(String text) {
        // Null or empty text hides the action; any other text shows it.
        if (!TextUtils.isEmpty(text)) {
            actionView.setText(text);
            actionView.setVisibility(VISIBLE);
        } else {
            actionView.setVisibility(GONE);
        }
    }

    public void setActionVisibility(int visibility) {
        actionView.setVisibility(visibility);
    }

    public void setContentError(boolean contentError) {
        editText.setContentError(contentError);
        // INVISIBLE rather than GONE keeps the row's space reserved, so the layout does not shift
        // when an error appears.
        validationContainer.setVisibility(contentError ? VISIBLE : INVISIBLE);
    }

    /**
     * This is programmatic equivalent of android:textCursorDrawable xml attribute.
     * It relies on internal api through reflection, so failures are ignored.
     *
     * @param color cursor color to be set
     */
    public void setCursorColor(int color) {
        Field cursorField;
        try {
            cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorField.setAccessible(true);


            final Field drawableField = TextView.class.getDeclaredField("mEditor");
            drawableField.setAccessible(true);
            // mEditor holds TextView's internal editor object; the cursor drawables are set on
            // that object, not on the TextView itself.
            final Object drawableFieldOwner = drawableField.get(editText);

            final Drawable drawable = ContextCompat.getDrawable(getContext(),
                    DrawableResources.edit_text_cursor);
            // SRC_IN keeps the drawable's shape and fills its visible pixels with the given color.
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // The same tinted drawable is placed in both array slots.
            Drawable[] drawables = new Drawable[]{drawable, drawable};

            final Field mCursorDrawable = drawableFieldOwner.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawable.setAccessible(true);
            mCursorDrawable.set(drawableFieldOwner, drawables);
        } catch (Exception ignored) {
        }
    }

    public void setHint(@StringRes int resid) {
        setHint(getResources().getText(resid));
    }

    public void setHint(CharSequence hint) {
        setHintInternal(hint);
    }

    public void setImeOptions(int imeOptions) {
        editText.setImeOptions(imeOptions);
    }

    public void setInputEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setMaxLength(int maxLength) {
        // Only the value returned by getMaxLength changes; the LengthFilter installed during
        // initialize keeps its earlier limit.
        this.maxLength = maxLength;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        updateTitleVisibility();
    }

    public void setTransformationMethod(TransformationMethod method) {
        // The selection is read before the change so it can be put back afterwards, because
        // switching the transformation can move the cursor. It is restored only when both ends are
        // 0 or more.
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        editText.setTransformationMethod(method);
        if (selectionStart > -1 && selectionEnd > -1) {
            editText.setSelection(selectionStart, selectionEnd);
        }
    }

    public void setTypeface(Typeface tf) {
        editText.setTypeface(tf);
    }

    /**
     * Resolves the resource to a String, then takes the same path as the CharSequence overload.
     */
    public void setValidationText(int resid) {
        setValidationText(getResources().getString(resid));
    }

    public void setValidationText(CharSequence text) {
        validationTextView.setText(text);
    }

    /**
     * Parcel layout: the superclass state, then text as a string, then contentError as an int. The
     * constructor must read in the same order that writeToParcel writes.
     */
    static class SavedState extends BaseSavedState {
        /**
         * Android uses this creator to rebuild the saved state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        String text;
        boolean contentError;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);

            text = in.readString();
            // The flag travels as an int, converted by BooleanIntUtils in both directions.
            contentError = BooleanIntUtils.intToBool(in.readInt());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeString(text);
            dest.writeInt(BooleanIntUtils.boolToInt(contentError));
        }
    }
}
