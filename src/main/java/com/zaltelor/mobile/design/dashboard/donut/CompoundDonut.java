/*
 * Inflates a shadow, a blur view, a ripple circle and a Donut, then coordinates them. Attributes
 * set the donut size, ring colour and pager id at construction. show() runs a one-second reveal:
 * the ring fades in while its radius shrinks from its own half-size to the donut's, and the blur
 * and shadow stay hidden for the first half and fade in during the second. It also starts the
 * donut's intro. reset() sets those layers back to zero alpha and resets the indicator so show()
 * can run again.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltelor.blurview.BlurView;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.animation.BlurUtils;

public class CompoundDonut extends FrameLayout {
    // Donut
    Donut donut;
    // Blur
    BlurView blurView;
    // Ripple
    CircleView circleView;
    // Shadow
    OvalShadow shadow;

    /**
     * The ring circle is laid out 20% larger than the donut.
     */
    private float sizeRatio = 1.2f;

    public CompoundDonut(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initialize(final @NonNull Context context, final @Nullable AttributeSet attrs) {
        // Zero means "not set". A colour attribute that resolves to 0 is therefore never applied,
        // and a missing size leaves the donut and circle at 0x0.
        int donutSize = 0, circleColor = 0, pagerId = 0;
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundDonut, 0, 0);
            donutSize = a.getDimensionPixelSize(R.styleable.CompoundDonut_donutSize, 0);
            // Read but not used
            a.getBoolean(R.styleable.CompoundDonut_blurPreDraw, false);
            pagerId = a.getResourceId(R.styleable.CompoundDonut_donutPagerId, 0);
            circleColor = a.getColor(R.styleable.CompoundDonut_donutBorderColor, circleColor);
            a.recycle();
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this view lets the findViewById calls below find the children. The casts
        // require those ids to exist with these types.
        layoutInflater.inflate(R.layout.compound_donut, this, true);

        shadow = (OvalShadow) findViewById(R.id.compound_donut_shadow);
        blurView = (BlurView) findViewById(R.id.compound_donut_blur_view);
        donut = (Donut) findViewById(R.id.compound_donut_donut_component);
        circleView = (CircleView) findViewById(R.id.compound_donut_ripple_circle);

        setDonutSize(donutSize);

        if (circleColor != 0) circleView.setColor(circleColor);
        if (pagerId != 0) donut.setDonutPagerId(pagerId);
    }

    public void show() {
        // Reads the layout sizes that setDonutSize wrote. A 200px donut gives a 240px circle, so
        // the radius animates from 120 to 100.
        final int donutSize = donut.getLayoutParams().height / 2;
        final int circleSize = circleView.getLayoutParams().height / 2;
        ValueAnimator anim = ObjectAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("circleAlpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("radius", circleSize, donutSize),
                PropertyValuesHolder.ofFloat("donutAlpha", 0f, 0f, 1f));
        anim.setDuration(1000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animator) {

                float circleAlpha = (float) animator.getAnimatedValue("circleAlpha");
                float radius = (float) animator.getAnimatedValue("radius");
                float donutAlpha = (float) animator.getAnimatedValue("donutAlpha");

                circleView.setAlpha(circleAlpha);
                circleView.setRadius(radius);
                blurView.setAlpha(donutAlpha);
                shadow.setAlpha(donutAlpha);
            }
        });
        anim.start();

        donut.playIntro();
    }

    /**
     * Makes the blur layer visible without touching its alpha, which stays at whatever show() or
     * reset() last set.
     */
    public void animateBlurIn(final View root, final boolean isPreDraw) {
        blurView.setVisibility(View.VISIBLE);
        BlurUtils.setupStandardBlur(blurView, root, isPreDraw, null, 20f);
    }

    public void reset() {
        circleView.setAlpha(0f);
        blurView.setAlpha(0f);
        shadow.setAlpha(0f);
        donut.resetIndicator();
    }

    public Donut getDonut() {
        return donut;
    }

    /**
     * The donut's params are reassigned. The circle's params are changed in place and centred, and
     * its radius starts at half the donut size, where show() ends. For example, a 201px donut
     * gives a 241px circle with radius 100.
     */
    public void setDonutSize(final int donutSize) {
        ViewGroup.LayoutParams donutParams = donut.getLayoutParams();
        donutParams.width = donutSize;
        donutParams.height = donutSize;
        donut.setLayoutParams(donutParams);

        FrameLayout.LayoutParams circleParams = (LayoutParams) circleView.getLayoutParams();
        circleParams.width = (int) (donutSize * sizeRatio);
        circleParams.height = (int) (donutSize * sizeRatio);
        circleParams.gravity = Gravity.CENTER;
        circleView.setRadius(donutSize / 2);
    }
}
