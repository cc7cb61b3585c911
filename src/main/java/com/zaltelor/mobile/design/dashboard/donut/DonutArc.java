/*
 * Draws a square ring gauge: a main arc swept clockwise from startAngle, an optional ring of thin
 * tick marks, an overhead segment that continues from or overlays the arc's end, and an optional
 * thin full circle on a larger rectangle than the arc's. Most public setters store a value and
 * invalidate, and ObjectAnimator drives those same setters by property name, so each animation
 * here is a timed series of setter calls, each followed by a redraw. Animations are serialised
 * through animatorQueue: only the head runs, and each animator's end listener calls
 * playNextAnimation to start the next. startArcAnimation waits one second, then queues the
 * sweep-in, the overhead growth, a style pulse and, for a negative overhead, an overhead sweep, in
 * that order. SavedState carries the settled arc values across recreation, so a restored view
 * shows them without animating.
 */
package com.zaltelor.mobile.design.dashboard.donut;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zaltelor.mobile.core.utils.BooleanIntUtils;
import com.zaltelor.mobile.core.utils.DensityUtils;
import com.zaltelor.mobile.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Class used for creating the DonutArc view. Contains the necessary methods for initialising,
 * saving and restoring state, and drawing the arc.
 */
public class DonutArc extends View {
    /**
     * Fixed at ShadowLayer; initPaints and the arc and division draw methods check it, and the
     * separate blur paints are created and drawn only for BlurFilter.
     */
    private static final ShadowType shadowType = ShadowType.ShadowLayer;

    private static final int defaultColor = R.color.white;
    /**
     * Black at alpha 40 of 255, used when the layout gives no shadowColor attribute.
     */
    private static final int defaultShadowColor = Color.argb(40, 0, 0, 0);

    /**
     * arcBlurPaint is null unless drawShadow is set and shadowType is BlurFilter.
     */
    private Paint arcPaint, arcBlurPaint, overheadPaint;
    private Paint divisionsPaint, divisionsBlurPaint;
    private Paint secondaryArcPaint;

    private RectF arcRect;
    private RectF secondaryRect;

    /**
     * FIFO of pending animations. Only the head is ever running, and playNextAnimation removes it
     * when it ends, so an empty queue means nothing queued is playing.
     */
    private Queue<Animator> animatorQueue;

    private boolean arcDrawn;
    private boolean divisionsVisible;
    private boolean overheadVisible;
    /**
     * While true, drawOverhead anchors the segment at the sweep recorded when the overhead sweep
     * began, not at the live end of the arc.
     */
    private boolean overheadActive;
    /**
     * True only while a fade-out of the divisions is running; it is set and cleared together with
     * divisionsAnimator.
     */
    private boolean divisionsFadingOut;
    private boolean drawShadow;
    private boolean secondaryArcVisible;
    private boolean shadowsEnabled;
    private boolean useGradient;

    private int arcColor;
    private int arcGradientColorTop;
    private int arcGradientColorBottom;
    private int shadowColor;
    private int overheadColor;
    private int overheadAlpha;
    private int divisions;

    private float startAngle;
    private float initialStartAngle;
    private float sweepAngle;
    /**
     * Sweep at the moment the current overhead sweep started; onRestoreInstanceState also sets it
     * to the restored sweep.
     */
    private float sweepAtOverhead;
    private float arcStrokeWidth;
    private float overheadAngle;
    /**
     * Overhead angle kept for saving and for animateArcOut, which shrinks the overhead from it to
     * zero. showStatic, animateOverheadSweep and restore update it; animateOverheadIn does not.
     */
    private float lastOverheadAngle;
    /**
     * Added to the anchor in drawOverhead while overheadActive; equals the overAngle passed to
     * animateOverheadSweep.
     */
    private float overheadStartOffset;
    private float overheadStrokeWidth;
    private float secondaryArcWidth;

    /**
     * Non-null from creation of a divisions fade until its end listener runs and sets it back to
     * null.
     */
    private ObjectAnimator divisionsAnimator;
    /**
     * Created in initPaints with the no-argument constructor, so it posts to the looper of the
     * thread that builds the view. It is used only for the delayed start in startArcAnimation, and
     * clearing it drops a pending start.
     */
    private Handler handler;

    public DonutArc(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        overheadAngle = 0;
        lastOverheadAngle = 0;

        // Set before initPaints, which applies this width to secondaryArcPaint.
        secondaryArcWidth = DensityUtils.dpToPx(2);
        divisionsVisible = false;
        // Must be set before initPaints, which reads it to decide whether shadow layers and blur
        // masks are attached; with false, neither is attached.
        shadowsEnabled = false;
        arcDrawn = false;
        secondaryArcVisible = false;

        initPaints(context, attrs);
    }

    /**
     * Applies the solid colour, or builds a vertical gradient when useGradient is set, then
     * strokes the arc in arcRect from startAngle across sweepAngle.
     */
    private void drawMainArc(Canvas canvas) {
        arcPaint.setColor(arcColor);

        if (useGradient) {
            // TODO should maintain arcPaint's gradient shader once created
            final Shader gradient =
                    new LinearGradient(0, 0, 0, getHeight(),
                            arcGradientColorTop, arcGradientColorBottom, Shader.TileMode.CLAMP);

            arcPaint.setShader(gradient);
        } else {
            arcPaint.setShader(null);
        }

        // A zero or negative sweep draws nothing, so a reset or fully collapsed arc leaves only
        // the other layers.
        if (sweepAngle > 0) {
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);

            if (drawShadow && shadowType == ShadowType.BlurFilter) {
                canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcBlurPaint);
            }
        }
    }

    /**
     * Draws evenly spaced ticks, each half a degree wide, starting at the top (-90 degrees, since
     * Android angles run clockwise from three o'clock).
     */
    private void drawDivisions(Canvas canvas) {
        if (!divisionsVisible) {
            return;
        }

        float newAngle = -90;

        for (int i = 0; i < divisions; i++) {
            canvas.drawArc(arcRect, newAngle, 0.5f, false, divisionsPaint);

            if (drawShadow && shadowType == ShadowType.BlurFilter) {
                canvas.drawArc(arcRect, newAngle, 0.5f, false, divisionsBlurPaint);
            }

            // With 31 divisions the step is 360 / 31 ≈ 11.61 degrees. The float division matters:
            // an integer step of 11 would end the last tick at 341 degrees and leave a 19-degree
            // gap. A division count of zero never enters the loop.
            newAngle += (360f / divisions);
        }
    }

    /**
     * Draws nothing unless the overhead is visible, has alpha above zero and has a nonzero angle.
     * A negative angle is drawn backwards from its anchor.
     */
    private void drawOverhead(Canvas canvas) {
        if (!overheadVisible || overheadAlpha <= 0 || overheadAngle == 0) {
            return;
        }

        overheadPaint.setColor(overheadColor);
        overheadPaint.setAlpha(overheadAlpha);

        // Example: startAngle -90, sweepAtOverhead 200, offset -30 and overheadAngle 30 give a
        // segment from 80 to 110 degrees, which is sweep 170 up to the old end at 200.
        if (overheadActive) {
            canvas.drawArc(arcRect, startAngle + sweepAtOverhead + overheadStartOffset,
                    overheadAngle, false, overheadPaint);
        } else {
            // The inactive anchor is the live end of the main arc, so the segment follows the
            // sweep as it changes.
            canvas.drawArc(arcRect, startAngle + sweepAngle, overheadAngle, false, overheadPaint);
        }
    }

    private void drawSecondaryArc(Canvas canvas) {
        if (!secondaryArcVisible) {
            return;
        }

        // A full 360-degree circle in secondaryRect, which is inset less than arcRect and so lies
        // outside the main arc's centre line.
        canvas.drawArc(secondaryRect, startAngle, 360, false, secondaryArcPaint);
    }

    /**
     * Keeps the RGB channels and replaces alpha. For 0xFF3366CC with alpha 0 it returns
     * 0x003366CC, so an ArgbEvaluator between the two changes only opacity.
     */
    private static int transparentColor(final int alpha, final int color) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Reads the styled attributes, then builds the paints. It must run after secondaryArcWidth and
     * shadowsEnabled are set and before any draw.
     */
    private void initPaints(final Context context, final AttributeSet attrs) {
        final TypedArray attributes =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.DonutArc, 0, 0);

        try {
            // The default of -90 puts the start at the top; initialStartAngle keeps this value for
            // reset, animateArcOut and saved state.
            startAngle = attributes.getFloat(R.styleable.DonutArc_startAngle, -90f);
            initialStartAngle = startAngle;

            arcStrokeWidth = attributes.getDimension(R.styleable.DonutArc_arcStrokeWidth, DensityUtils.dpToPx(4));

            drawShadow = attributes.getBoolean(R.styleable.DonutArc_drawShadow, true);
            shadowColor = attributes.getColor(R.styleable.DonutArc_shadowColor, defaultShadowColor);
        } finally {
            // The TypedArray is recycled even if a read throws, hence the finally block.
            attributes.recycle();
        }

        divisions = 31;

        secondaryArcPaint = new Paint();
        secondaryArcPaint.setStyle(Paint.Style.STROKE);
        secondaryArcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        secondaryArcPaint.setStrokeWidth(secondaryArcWidth);
        secondaryArcPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        // Copied after arcPaint is configured but before any shadow is added, so the overhead gets
        // the same width, round cap and anti-aliasing but no shadow.
        overheadPaint = new Paint(arcPaint);
        overheadPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        divisionsPaint = new Paint();
        divisionsPaint.setStyle(Paint.Style.STROKE);
        divisionsPaint.setStrokeWidth(arcStrokeWidth / 2);
        divisionsPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        if (drawShadow) {
            switch (shadowType) {
                case ShadowLayer:
                    if (shadowsEnabled) {
                        arcPaint.setShadowLayer(arcStrokeWidth, 0, 0, shadowColor);
                        divisionsPaint.setShadowLayer(arcStrokeWidth / 2, 0, 0, shadowColor);
                    }
                    break;
                case BlurFilter:
                    // These paints exist only on this branch. drawMainArc and drawDivisions use
                    // them only under the same drawShadow and BlurFilter check, so they are never
                    // used while null.
                    arcBlurPaint = new Paint(arcPaint);
                    arcBlurPaint.setColor(shadowColor);

                    if (shadowsEnabled) {
                        arcBlurPaint.setMaskFilter(new BlurMaskFilter(arcStrokeWidth, BlurMaskFilter.Blur.OUTER));
                    }

                    divisionsBlurPaint = new Paint(divisionsPaint);
                    divisionsBlurPaint.setColor(shadowColor);

                    if (shadowsEnabled) {
                        divisionsBlurPaint.setMaskFilter(new BlurMaskFilter(arcStrokeWidth / 2, BlurMaskFilter.Blur.OUTER));
                    }
                    break;
            }
        }

        sweepAngle = 0;

        handler = new Handler();
        animatorQueue = new LinkedList<>();
    }

    /**
     * Called from each queued animator's end listener. It drops the head, which is the animator
     * that just finished, then starts the new head if there is one; that head calls back here when
     * it ends.
     */
    private void playNextAnimation() {
        if (!animatorQueue.isEmpty()) {
            animatorQueue.remove();
        }

        if (!animatorQueue.isEmpty()) {
            animatorQueue.peek().start();
        }
    }

    /**
     * Starts the animator only when the queue was empty; otherwise the running head's end listener
     * reaches it in turn. Example: enqueuing A and then B starts A at once and starts B when A
     * ends.
     */
    private void enqueueAnimator(Animator animator) {
        final boolean wasEmpty = animatorQueue.isEmpty();

        animatorQueue.add(animator);

        if (wasEmpty) {
            animatorQueue.peek().start();
        }
    }

    /**
     * Clears any pending delayed start first, so only the latest call's animations are queued. The
     * sweep, colours and overhead values are captured for the delayed runnable.
     */
    private void startArcAnimation(float sweepAngle, final int color, final boolean showDivisions, final int topColor, final int bottomColor, final float overheadAngle, final int overheadColor) {
        handler.removeCallbacksAndMessages(null);

        // A zero sweep queues nothing, including no overhead and no style pulse, but any earlier
        // pending start has already been dropped.
        if (sweepAngle == 0.0) {
            Log.d("DonutArc", "Empty forward animation detected.");

            return;
        }

        // ObjectAnimator reaches setSweepAngle through the property name, so each frame goes
        // through the setter and redraws; the sweep always restarts from 0.
        final ObjectAnimator arcAnimation = ObjectAnimator.ofFloat(this, "sweepAngle", 0.0f, sweepAngle);
        arcAnimation.setDuration(1000);

        arcAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Colours and flags are applied when the animation actually starts, not when it is
                // queued, so an animation still running keeps its own colours until then.
                DonutArc.this.arcColor = color;
                arcGradientColorTop = topColor;
                arcGradientColorBottom = bottomColor;

                // The showDivisions flag only selects gradient drawing; it does not change
                // divisionsVisible.
                useGradient = showDivisions;
                arcDrawn = true;

                overheadActive = false;
                overheadVisible = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playNextAnimation();
            }
        });

        // Waits one second before queuing; reset or another startArcAnimation call within that
        // second discards this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                enqueueAnimator(arcAnimation);
                // animateOverheadIn ignores a zero overhead, so with no overhead the queue holds
                // only the arc and the style pulse.
                animateOverheadIn(overheadAngle, overheadColor);

                animateArcStyle(color, topColor, bottomColor, overheadColor);

                // Only a negative overhead queues the overhead sweep, which shrinks the main arc
                // by that amount after the pulse.
                if (overheadAngle < 0) {
                    animateOverheadSweep(sweepAngle, overheadAngle, overheadColor);
                }
            }
        }, 1000);
    }

    /**
     * Builds a 300 ms pulse, queued as one AnimatorSet with deceleration. The overhead and arc
     * colours go to white and back, while the arc and overhead stroke widths grow to 1.5 times and
     * back.
     */
    public void animateArcStyle(final int arcColor, final int arcGradientColorTop, final int arcGradientColorBottom, final int overheadColor) {
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        ArgbEvaluator evaluator = new ArgbEvaluator();

        PropertyValuesHolder overheadColorHolder =
                PropertyValuesHolder.ofInt("overheadColor", overheadColor, Color.WHITE, overheadColor);

        overheadColorHolder.setEvaluator(evaluator);

        PropertyValuesHolder[] arcColors;

        // Reads useGradient when this is called: if set, the top and bottom gradient colours
        // pulse; otherwise the solid arcColor does.
        if (useGradient) {
            arcColors = new PropertyValuesHolder[3];

            arcColors[1] = PropertyValuesHolder.ofInt("arcGradientColorTop", arcGradientColorTop, Color.WHITE, arcGradientColorTop);
            arcColors[1].setEvaluator(evaluator);

            arcColors[2] = PropertyValuesHolder.ofInt("arcGradientColorBottom", arcGradientColorBottom, Color.WHITE, arcGradientColorBottom);
            arcColors[2].setEvaluator(evaluator);
        } else {
            arcColors = new PropertyValuesHolder[2];

            arcColors[1] = PropertyValuesHolder.ofInt("arcColor", arcColor, Color.WHITE, arcColor);
            arcColors[1].setEvaluator(evaluator);
        }

        // Slot 0 is filled last so that both array sizes share the overhead colour holder.
        arcColors[0] = overheadColorHolder;

        ObjectAnimator colorAnimation = ObjectAnimator.ofPropertyValuesHolder(this, arcColors);
        colorAnimation.setDuration(300);
        colorAnimation.setInterpolator(interpolator);

        // Widths come from the current arcStrokeWidth; for example, 12 px pulses 12 → 18 → 12. The
        // overhead also settles at this width, not at its previous one.
        PropertyValuesHolder arcSize = PropertyValuesHolder.ofFloat(
                "arcStrokeWidth", arcStrokeWidth, arcStrokeWidth * 1.5f, arcStrokeWidth);

        PropertyValuesHolder overheadSize = PropertyValuesHolder.ofFloat(
                "overheadStrokeWidth", arcStrokeWidth, arcStrokeWidth * 1.5f, arcStrokeWidth);

        ValueAnimator sizeAnimation = ObjectAnimator.ofPropertyValuesHolder(this, arcSize, overheadSize);
        sizeAnimation.setDuration(300);
        sizeAnimation.setInterpolator(interpolator);

        AnimatorSet style = new AnimatorSet();
        style.playTogether(colorAnimation, sizeAnimation);

        style.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                playNextAnimation();
            }
        });

        enqueueAnimator(style);
    }

    public boolean isArcDrawn() {
        return arcDrawn;
    }

    /**
     * Returns the view to its unanimated state: drops the pending delayed start, cancels every
     * queued animation, clears colours and overhead values, and restores the initial start angle.
     */
    public void reset() {
        sweepAngle = 0;

        handler.removeCallbacksAndMessages(null);

        // Listeners are removed before cancel because cancelling fires onAnimationEnd. Its
        // playNextAnimation call would otherwise modify the queue during this loop and start the
        // next animator.
        for (Animator animator : animatorQueue) {
            animator.removeAllListeners();
            animator.cancel();
        }

        animatorQueue.clear();

        arcColor = 0;
        arcGradientColorTop = 0;
        arcGradientColorBottom = 0;
        useGradient = false;

        sweepAtOverhead = 0;
        startAngle = initialStartAngle;
        divisionsVisible = false;
        overheadVisible = false;
        overheadColor = 0;
        overheadAngle = 0;
        lastOverheadAngle = 0;
        overheadAlpha = 0;
        overheadStrokeWidth = 0;
        divisionsVisible = false;
        arcDrawn = false;
        secondaryArcVisible = false;

        if (divisionsAnimator != null) {
            divisionsAnimator.cancel();
        }

        divisionsFadingOut = false;
        overheadStartOffset = 0;
        overheadActive = false;
    }

    /**
     * Shows a finished arc at once, without animation, always starting at the top (-90) with a
     * solid colour.
     */
    public void showStatic(final float sweep, final int color, final float overhead, final int overheadColor) {
        arcDrawn = true;
        setArcColor(color);
        useGradient = false;
        setStartAngle(-90f);
        setSweepAngle(sweep);

        // Stored so that a later animateArcOut shrinks the overhead from this value and saved
        // state carries it.
        lastOverheadAngle = overhead;

        setOverheadAngle(overhead);
        setOverheadColor(overheadColor);
        // A zero or negative overhead is stored but not shown.
        overheadVisible = overhead > 0;
        setOverheadAlpha(255);
    }

    /**
     * Shows or hides the tick marks, fading their colour over one second when animate is set;
     * arcColor is the fully opaque tick colour in both directions.
     */
    public void setDivisionsVisible(final boolean visible, final int arcColor, final boolean animate) {
        if (visible && divisionsFadingOut) {
            // Showing during a fade-out jumps that fade to its end. Its listener sets
            // divisionsVisible to false and clears divisionsFadingOut, so the fade-in below
            // proceeds.
            divisionsAnimator.end();
        }

        // Does nothing when the ticks are already in the requested state, or when hiding while a
        // fade-out is running (divisionsVisible is still true then).
        if (divisionsVisible == visible || (!visible && divisionsFadingOut)) {
            return;
        }

        // A running fade-in is finished at once, leaving full colour, before a fade-out replaces
        // divisionsAnimator.
        if (divisionsAnimator != null && (divisionsAnimator.isRunning() || divisionsAnimator.isStarted())) {
            divisionsAnimator.end();
        }

        if (animate) {
            // The ticks must be drawn during either fade, so visibility is switched on now and the
            // end listener sets the final value.
            divisionsVisible = true;

            if (visible) {
                // The divisionsColor property drives setDivisionsColor from the same colour at
                // alpha 0 up to full opacity.
                divisionsAnimator = ObjectAnimator.ofInt(this, "divisionsColor", transparentColor(0, arcColor), arcColor);
            } else {
                divisionsFadingOut = true;
                divisionsAnimator = ObjectAnimator.ofInt(this, "divisionsColor", arcColor, transparentColor(0, arcColor));
            }

            divisionsAnimator.setEvaluator(new ArgbEvaluator());
            divisionsAnimator.setDuration(1000);

            divisionsAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    DonutArc.this.divisionsVisible = visible;
                    divisionsAnimator = null;
                    divisionsFadingOut = false;
                }
            });

            divisionsAnimator.start();
        } else {
            // Without animation the colour is still applied, even when hiding, so a later show
            // uses it.
            divisionsVisible = visible;
            divisionsFadingOut = false;

            setDivisionsColor(arcColor);
        }

        postInvalidate();
    }

    public int getArcColor() {
        return arcColor;
    }

    public int getOverheadAlpha() {
        return overheadAlpha;
    }

    public float getOverheadAngle() {
        return overheadAngle;
    }

    public int getOverheadColor() {
        return overheadColor;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Draw dividers.
        drawDivisions(canvas);

        // Paint the inner arc.
        drawMainArc(canvas);

        // Paint the overhead arc.
        drawOverhead(canvas);

        drawSecondaryArc(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Measure-spec modes are ignored; only the size parts are compared.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        // Donut view is forced to stay square. The smallest of the two is used for the new sizes.
        // (So dimensions equal the mathematical dimensions of a square donut view)
        final int minSize = Math.min(width, height);
        setMeasuredDimension(minSize, minSize);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof DonutArc.SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        DonutArc.SavedState ss = (DonutArc.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // The saved sweep is the current sweep, so a restored arc shows its sweep without animation.
        sweepAngle = sweepAtOverhead = ss.sweepAngle;

        arcColor = ss.arcColor;
        // Any restored SavedState marks the arc as drawn, so animateArcOut runs after recreation.
        arcDrawn = true;

        arcGradientColorTop = ss.arcGradientColorTop;
        arcGradientColorBottom = ss.arcGradientColorBottom;
        useGradient = ss.useGradient;

        // The saved start angle is the initial one, so an arc saved partway through its exit
        // restores at its normal start.
        setStartAngle(ss.startAngle);

        // A saved overhead is made visible only if it is positive, as in showStatic.
        overheadVisible = ss.overheadAngle > 0;
        setOverheadColor(ss.overheadColor);
        setOverheadAngle(ss.overheadAngle);
        lastOverheadAngle = ss.overheadAngle;
        setOverheadAlpha(ss.overheadAlpha);

        divisionsVisible = ss.divisionsVisible;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superParcelable = super.onSaveInstanceState();
        SavedState ss = new SavedState(superParcelable);

        ss.sweepAngle = sweepAngle;
        ss.arcColor = arcColor;
        ss.arcGradientColorTop = arcGradientColorTop;
        ss.arcGradientColorBottom = arcGradientColorBottom;
        ss.useGradient = useGradient;
        // Saves initialStartAngle and lastOverheadAngle rather than the live angles, so angles
        // from an animation in progress are not stored.
        ss.startAngle = initialStartAngle;
        ss.overheadColor = overheadColor;
        ss.overheadAngle = lastOverheadAngle;
        ss.overheadAlpha = overheadAlpha;
        ss.divisionsVisible = divisionsVisible;

        return ss;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Padding only shrinks the side length of the square used below.
        final float xPad = (float) (getPaddingLeft() + getPaddingRight());
        final float yPad = (float) (getPaddingTop() + getPaddingBottom());
        final float width = w - xPad;
        final float height = h - yPad;
        final float size = Math.min(width, height);

        float arcPadding = 8f;
        // Example: for a 300 px square where dpToPx(8) is 16 px and dpToPx(4) is 8 px, arcRect is
        // (16, 16, 284, 284) and secondaryRect is (8, 8, 292, 292).
        arcRect = new RectF(DensityUtils.dpToPx(arcPadding), DensityUtils.dpToPx(arcPadding), size - DensityUtils.dpToPx(arcPadding), size - DensityUtils.dpToPx(arcPadding));

        float secondaryPadding = 4f;
        secondaryRect = new RectF(DensityUtils.dpToPx(secondaryPadding), DensityUtils.dpToPx(secondaryPadding), size - DensityUtils.dpToPx(secondaryPadding), size - DensityUtils.dpToPx(secondaryPadding));
    }

    public void setArcColor(final int arcColor) {
        this.arcColor = arcColor;
        postInvalidate();
    }

    public void setArcGradientColorBottom(final int arcGradientColorBottom) {
        this.arcGradientColorBottom = arcGradientColorBottom;
        postInvalidate();
    }

    public void setArcGradientColorTop(final int arcGradientColorTop) {
        this.arcGradientColorTop = arcGradientColorTop;
        postInvalidate();
    }

    public void setArcStrokeWidth(float arcStrokeWidth) {
        this.arcStrokeWidth = arcStrokeWidth;
        // The paint is updated too, because drawing reads its width from the paint; the tick paint
        // keeps its own width.
        this.arcPaint.setStrokeWidth(arcStrokeWidth);
        postInvalidate();
    }

    public void setDivisionsColor(final int arcColor) {
        // Runs on each frame of a divisions fade and invalidates only when the colour actually
        // changes.
        if (divisionsPaint.getColor() != arcColor) {
            divisionsPaint.setColor(arcColor);
            postInvalidate();
        }
    }

    public void setDrawSecondaryArc(final boolean visible) {
        secondaryArcVisible = visible;
        postInvalidate();
    }

    public void setOverheadAlpha(final int alpha) {
        this.overheadAlpha = alpha;
        postInvalidate();
    }

    public void setOverheadAngle(final float angle) {
        this.overheadAngle = angle;
        postInvalidate();
    }

    /**
     * Unlike the other setters, this does not invalidate, so a change appears at the next redraw
     * triggered elsewhere.
     */
    public void setOverheadColor(final int overheadColor) {
        this.overheadColor = overheadColor;
    }

    public void setOverheadStrokeWidth(final float width) {
        overheadStrokeWidth = width;
        overheadPaint.setStrokeWidth(width);
        postInvalidate();
    }

    public void setSecondaryArcColor(final int arcColor) {
        secondaryArcPaint.setColor(arcColor);
        postInvalidate();
    }

    public void setSecondaryArcWidth(final float width) {
        // Takes dp and converts them, whereas setArcStrokeWidth and setOverheadStrokeWidth take
        // pixels.
        secondaryArcWidth = DensityUtils.dpToPx(width);
        secondaryArcPaint.setStrokeWidth(secondaryArcWidth);
        postInvalidate();
    }

    public void setStartAngle(final float startAngle) {
        this.startAngle = startAngle;
        postInvalidate();
    }

    public void setSweepAngle(final float sweepAngle) {
        this.sweepAngle = sweepAngle;
        postInvalidate();
    }

    /**
     * Solid-colour entry point: with no gradient, the style pulse animates arcColor.
     */
    public void animateArc(final float sweepAngle, final int arcColor, final float overheadAngle, final int overheadColor) {
        startArcAnimation(sweepAngle, arcColor, false, 0, 0, overheadAngle, overheadColor);
    }

    public void animateArcWithDivisions(final float sweepAngle, final int topColor, final int bottomColor, final float overheadAngle, final int overheadColor) {
        // Gradient entry point: topColor also becomes arcColor, and the gradient runs from
        // topColor to bottomColor.
        startArcAnimation(sweepAngle, topColor, true, topColor, bottomColor, overheadAngle, overheadColor);
    }

    /**
     * Queues the exit animation for an arc that was drawn; sweepAngle is the caller's value to
     * shrink from, not the field.
     */
    public void animateArcOut(final float sweepAngle) {
        if (!arcDrawn) {
            Log.d("DonutArc", "Arc is not drawn.");

            return;
        }

        // Cleared before the zero check, so a zero-sweep call still marks the arc as gone without
        // queuing anything.
        arcDrawn = false;

        if (sweepAngle == 0.0) {
            Log.d("DonutArc", "Empty back animation detected.");

            return;
        }

        PropertyValuesHolder sweepHolder = PropertyValuesHolder.ofFloat("sweepAngle", sweepAngle, 0);
        // Example: from start -90 with sweep 120, the start moves to 270 while the sweep shrinks
        // to 0. The arc's end therefore moves from 30 to 270, and the arc vanishes at the top
        // after its start turns once around the circle.
        PropertyValuesHolder startHolder = PropertyValuesHolder.ofFloat("startAngle", startAngle, 270);
        PropertyValuesHolder overHeadHolder = PropertyValuesHolder.ofFloat("overheadAngle", lastOverheadAngle, 0);

        ObjectAnimator arcAnimator = ObjectAnimator.ofPropertyValuesHolder(this, sweepHolder, startHolder, overHeadHolder);

        ObjectAnimator removeColorAnimation = ObjectAnimator.ofInt(this, "arcColor", arcColor, Color.WHITE);
        removeColorAnimation.setEvaluator(new ArgbEvaluator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(arcAnimator, removeColorAnimation);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the start angle that the exit moved, so the next sweep-in begins from
                // the normal start.
                startAngle = initialStartAngle;
                overheadVisible = false;

                playNextAnimation();
            }
        });

        animatorSet.setDuration(1000);

        enqueueAnimator(animatorSet);
    }

    /**
     * Moves the arc's end back by overAngle while an overhead segment covers the part being
     * removed; an overAngle of zero does nothing.
     */
    public void animateOverheadSweep(final float sweepAngle, final float overAngle, final int color) {
        if (overAngle == 0)
            return;

        // Example with sweepAngle 200 and overAngle -30: over 500 ms the sweep goes 200 → 170
        // while overheadAngle goes 30 → 0. With the anchor at 170, the segment always spans from
        // 170 to the current arc end.
        final PropertyValuesHolder overHeadHolder = PropertyValuesHolder.ofFloat("overheadAngle", -1 * overAngle, 0);
        PropertyValuesHolder sweepHolder = PropertyValuesHolder.ofFloat("sweepAngle", sweepAngle, sweepAngle + overAngle);

        final ObjectAnimator overheadAnimator = ObjectAnimator.ofPropertyValuesHolder(this, sweepHolder, overHeadHolder);
        overheadAnimator.setDuration(500);
        overheadAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Anchor values are fixed when the animation starts, so drawOverhead uses the
                // pre-sweep end throughout.
                sweepAtOverhead = sweepAngle;
                lastOverheadAngle = overAngle;
                overheadStartOffset = overAngle;

                overheadColor = color;
                overheadAlpha = 255;
                overheadActive = true;
                overheadVisible = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The overhead is hidden when the sweep ends; the main arc then ends at sweepAngle
                // + overAngle.
                overheadActive = false;
                overheadVisible = false;

                playNextAnimation();
            }
        });

        enqueueAnimator(overheadAnimator);
    }

    /**
     * Grows the overhead from 0 to overheadAngle over one second at the arc's live end; zero
     * queues nothing.
     */
    public void animateOverheadIn(final float overheadAngle, final int overheadColor) {
        if (overheadAngle == 0)
            return;

        ObjectAnimator resize = ObjectAnimator.ofFloat(this, "overheadAngle", 0, overheadAngle);
        resize.setDuration(1000);

        resize.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                DonutArc.this.overheadColor = overheadColor;
                overheadAlpha = 255;
                overheadVisible = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playNextAnimation();
            }
        });

        enqueueAnimator(resize);
    }

    private enum ShadowType {
        ShadowLayer,
        BlurFilter
    }

    /**
     * Parcelled view state. Fields are written and read in the same fixed order after the
     * superclass state, with booleans sent as ints.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<DonutArc.SavedState> CREATOR = new Parcelable.Creator<DonutArc.SavedState>() {
            public DonutArc.SavedState createFromParcel(Parcel source) {
                return new DonutArc.SavedState(source);
            }

            public DonutArc.SavedState[] newArray(int size) {
                return new DonutArc.SavedState[size];
            }
        };

        float sweepAngle;
        int arcColor;
        int arcGradientColorTop;
        int arcGradientColorBottom;
        boolean useGradient;
        float startAngle;
        int overheadColor;
        float overheadAngle;
        int overheadAlpha;
        boolean divisionsVisible;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);

            sweepAngle = in.readFloat();
            arcColor = in.readInt();
            arcGradientColorTop = in.readInt();
            arcGradientColorBottom = in.readInt();
            useGradient = BooleanIntUtils.intToBool(in.readInt());
            startAngle = in.readFloat();

            overheadColor = in.readInt();
            overheadAngle = in.readFloat();
            overheadAlpha = in.readInt();
            divisionsVisible = BooleanIntUtils.intToBool(in.readInt());
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(sweepAngle);
            out.writeInt(arcColor);
            out.writeInt(arcGradientColorTop);
            out.writeInt(arcGradientColorBottom);
            out.writeInt(BooleanIntUtils.boolToInt(useGradient));
            out.writeFloat(startAngle);
            out.writeInt(overheadColor);
            out.writeFloat(overheadAngle);
            out.writeInt(overheadAlpha);
            out.writeInt(BooleanIntUtils.boolToInt(divisionsVisible));
        }
    }
}
