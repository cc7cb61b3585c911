/*
 * A framed help label that inflates its own layout, shows a text over a rounded, bordered
 * background and can blur the content behind it. Colors, text and the blur switch are read from
 * XML attributes once, at construction. Without attributes, a transparent fill, black border and
 * black text are used, and blur is on. The blur is drawn only after a HelpViewContract supplying
 * the source view is set, and it is applied through BlurUtils. Click listeners go to the inner
 * background rather than to this frame.
 */
package com.zaltelor.mobile.design.dashboard.helpview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltelor.blurview.BlurView;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.animation.BlurUtils;

public class HelpView extends FrameLayout {

    /**
     * Comes from the inflated layout; its background must be a GradientDrawable, because
     * applyAttributes casts it.
     */
    BlurView blurBackground;

    TextView helpText;
    private HelpViewContract blurProvider;
    private boolean blurEnabled = false;
    private int backgroundColor;
    private int borderColor;
    private int textColor;
    private String text;

    public HelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void refreshBlur(boolean invalidate) {

        // Does nothing until a provider whose view is non-null is set, so an early call leaves the
        // background unblurred.
        if (blurProvider != null && blurProvider.getView() != null) {
            BlurUtils.setupStandardBlur(blurBackground, blurProvider.getView(), invalidate, null);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HelpView, 0, 0);

            // A default of 0 is a fully transparent fill.
            backgroundColor = a.getColor(R.styleable.HelpView_helpBackgroundColor, 0);
            borderColor = a.getColor(R.styleable.HelpView_helpBorderColor, Color.BLACK);
            textColor = a.getColor(R.styleable.HelpView_helpTextColor, Color.BLACK);
            text = a.getString(R.styleable.HelpView_helpText);
            // Blur defaults to off when attributes are present, but to on in the else branch
            // below.
            blurEnabled = a.getBoolean(R.styleable.HelpView_blur, false);

            a.recycle();
        } else {
            backgroundColor = 0;
            borderColor = Color.BLACK;
            textColor = Color.BLACK;
            blurEnabled = true;
        }

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.help_view, this, true);

        blurBackground = findViewById(R.id.help_background);
        helpText = findViewById(R.id.help_text);

        GradientDrawable gd = (GradientDrawable) blurBackground.getBackground();
        gd.setStroke((int) getContext().getResources().getDimension(R.dimen.help_button_border), borderColor);
        // With blur on, the fill stays transparent so the blurred content shows through
        if (!blurEnabled) {
            gd.setColor(backgroundColor);
        } else {
            gd.setColor(Color.TRANSPARENT);
        }

        helpText.setTextColor(textColor);

        // A null text keeps whatever text the inflated layout defines.
        if (text != null) {
            helpText.setText(text);
        }

    }

    /**
     * Keeps the provider and applies the blur at once; the invalidate flag is passed on to
     * BlurUtils.setupStandardBlur.
     */
    public void setBlurProvider(HelpViewContract contract, boolean invalidate) {
        this.blurProvider = contract;
        refreshBlur(invalidate);
    }

    public void setBlurBackgroundProvider(HelpViewContract contract) {
        // Same as setBlurProvider without the invalidate flag.
        setBlurProvider(contract, false);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener goes only to the inner background, so taps on the frame outside it are not
        // reported.
        blurBackground.setOnClickListener(l);
    }
}
