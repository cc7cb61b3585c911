/*
 * Shows a looping donut-arc loader that moves through an analysing phase, a selecting phase and a
 * completing tick, then fades out and tells a listener it has finished. A caller builds it from
 * layout attributes, may set the start phase and listener, calls start(), and later calls
 * markSelectionDone(). start() resets all state, plays a reveal and begins a 1500 ms sweep loop.
 * phaseEndListener runs at the end of each loop, advances the shared phase field, and either
 * restarts the sweep or starts the completion. The completion posts a delayed task that fades the
 * view out, resets it and fires the listener, and reset() cancels any pending task and sweep so a
 * new start() is not driven by an earlier run.
 */
package com.zaltelor.mobile.design.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaltelor.mobile.core.utils.FeatureFlags;
import com.zaltelor.mobile.R;
import com.zaltelor.mobile.design.dashboard.donut.DonutArc;

public class TwoPhaseLoadingDonutView extends FrameLayout {

    /**
     * Fired once per finished run. In the animated path this happens 1200 ms after the tick
     * starts, while the 250 ms fade-out is still running and before reset() has hidden the view.
     */
    public interface LoadingCompleteListener {
        void onAnimationComplete();
    }

    /**
     * Phases advance one step per finished sweep loop: ANALYSING always moves to SELECTING, and
     * SELECTING moves to COMPLETING only once the selection is marked done.
     */
    public enum LoadingPhase {
        ANALYSING, SELECTING, COMPLETING
    }

    /**
     * Read by phaseEndListener and updateContentForPhase, and set back to defaultPhase on every
     * reset().
     */
    private LoadingPhase phase;
    /**
     * Applied only on the next reset() or start(). Setting SELECTING skips the analysing loop.
     */
    private LoadingPhase defaultPhase = LoadingPhase.ANALYSING;

    /**
     * Cleared by reset(), which start() calls, so markSelectionDone() must come after start() to
     * have any effect.
     */
    private boolean selectionDone;
    /**
     * True from start() until reset() runs, which in a normal run is when the fade-out ends, so it
     * stays true through the tick and the fade.
     */
    private boolean running;

    private LoadingCompleteListener completeListener;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * view.
     */
    private Handler handler = new Handler();

    /**
     * Kept so reset() can remove the delayed completion before it runs.
     */
    private Runnable completeRunnable;

    /**
     * The latest sweep loop. reset() strips its listeners before cancelling it.
     */
    private AnimatorSet currentAnimatorSet;

    private ObjectAnimator fadeOutAnimator;

    /**
     * Decides what plays after each full loop. With the default phase the first loop ends at 500 +
     * 1500 = 2000 ms and moves to SELECTING, and the second ends at 3500 ms. If
     * markSelectionDone() was called by then, completion starts there; otherwise the sweep repeats
     * every 1500 ms.
     */
    private AnimatorListenerAdapter phaseEndListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            if (phase == LoadingPhase.ANALYSING) {
                phase = LoadingPhase.SELECTING;
                startSweepAnimation(0);
            } else if (phase == LoadingPhase.SELECTING && selectionDone) {
                phase = LoadingPhase.COMPLETING;
                startCompleteAnimation();
            } else {
                // Reached in SELECTING without a selection and also in COMPLETING, for example
                // when defaultPhase is COMPLETING, so the sweep keeps looping.
                startSweepAnimation(0);
            }

            // Runs after the branch so the labels match the phase it just set.
            updateContentForPhase();
        }
    };

    private String analysingLabel;
    private String analysingSummary;
    private String selectingLabel;
    private String selectingSummary;

    // Views
    DonutArc donutArc;
    /**
     * Looked up once in initViews; every later method assumes they are present.
     */
    View contentHolder;
    ImageView iconView;
    TextView titleView;
    TextView summaryView;

    public TwoPhaseLoadingDonutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflates the layout into this view itself, so the lookups below find its children.
        inflate(context, R.layout.view_offer_loading_donut, this);

        donutArc = findViewById(R.id.donut_arc);
        contentHolder = findViewById(R.id.loading_donut_content_holder);
        iconView = findViewById(R.id.loading_donut_icon);
        titleView = findViewById(R.id.loading_donut_title);
        summaryView = findViewById(R.id.loading_donut_summary);

        donutArc.setArcColor(ContextCompat.getColor(getContext(), R.color.offers_loading_donut_progress));
        setBackgroundResource(R.drawable.background_loading_donut);

        // A string is null when its attribute is absent, and setText then shows an empty label.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwoPhaseLoadingDonutView, 0, 0);

        try {
            analysingLabel = a.getString(R.styleable.TwoPhaseLoadingDonutView_analysingLabelText);
            analysingSummary = a.getString(R.styleable.TwoPhaseLoadingDonutView_analysingSummaryText);
            selectingLabel = a.getString(R.styleable.TwoPhaseLoadingDonutView_selectingLabelText);
            selectingSummary = a.getString(R.styleable.TwoPhaseLoadingDonutView_selectingSummaryText);
        } finally {
            // Recycled in finally so the array is returned even if a read throws.
            a.recycle();
        }

    }

    /**
     * Builds but does not start a blend from the page background colour to the donut background
     * colour. mutate() keeps the tint off other users of the same drawable.
     */
    private ValueAnimator getBackgroundColorAnimator() {
        int from = ContextCompat.getColor(getContext(), R.color.offers_background);
        int to = ContextCompat.getColor(getContext(), R.color.offers_loading_donut_background);

        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);

        anim.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            androidx.core.graphics.drawable.DrawableCompat.setTint(getBackground().mutate(), value);
        });
        return anim;
    }

    /**
     * Built fresh per completion. fadeOutAndReset() only starts a 250 ms fade whose end calls
     * reset(), so the listener fires before the reset.
     */
    private Runnable getNewCompleteAnimationRunnable() {
        return () -> {
            fadeOutAndReset();
            completeRunnable = null;

            if (completeListener != null) {
                completeListener.onAnimationComplete();
            }
        };
    }

    private void startCompleteAnimation() {

        // Skip the completion animation and finish immediately
        if (FeatureFlags.INSTANCE.readEnabledFlag()) {
            // Same steps as the delayed task, run at once with nothing posted, so no tick plays.
            fadeOutAndReset();
            completeRunnable = null;

            if (completeListener != null) {
                completeListener.onAnimationComplete();
            }

            return;
        }

        // Fills the ring from 0 to 360 degrees over 1000 ms, slowing at the end, while the icon
        // bounces up to full size over the same second and fades in over 600 ms.
        ObjectAnimator donutAnimator = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("sweepAngle", 0, 360));
        donutAnimator.setInterpolator(new DecelerateInterpolator());
        donutAnimator.setDuration(1000);
        donutAnimator.start();

        ObjectAnimator tickAnimator = ObjectAnimator.ofPropertyValuesHolder(iconView,
                PropertyValuesHolder.ofFloat("scaleX", 0, 1),
                PropertyValuesHolder.ofFloat("scaleY", 0, 1));
        tickAnimator.setDuration(1000);
        tickAnimator.setInterpolator(new BounceInterpolator());
        tickAnimator.start();

        ObjectAnimator tickFadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(iconView,
                PropertyValuesHolder.ofFloat("alpha", 0, 1));
        tickFadeInAnimator.setDuration(600);
        tickFadeInAnimator.start();

        completeRunnable = getNewCompleteAnimationRunnable();
        // 1200 ms lets the 1000 ms fill and bounce finish, with a 200 ms pause before the fade
        // begins.
        handler.postDelayed(completeRunnable, 1200);
    }

    /**
     * Fades the whole view to transparent over 250 ms and calls reset() at the end. reset()
     * removes this listener before cancelling, so a cancel does not run reset() a second time.
     */
    private void fadeOutAndReset() {
        fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
        fadeOutAnimator.end();
        fadeOutAnimator.setDuration(250);

        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                reset();
            }
        });

        fadeOutAnimator.start();
    }

    /**
     * Plays five animators together for 800 ms: background tint, slide from the offset dimension
     * to 0, elevation from 0 up to the elevation dimension, donut alpha from 0.5 to 1, and content
     * alpha from 0 to 1.
     */
    private void playRevealAnimation() {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator fadeInDonutAnimator = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("alpha", 0.5f, 1.0f));

        ObjectAnimator fadeInContentAnimator = ObjectAnimator.ofPropertyValuesHolder(contentHolder,
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));

        int offset = getResources().getDimensionPixelSize(R.dimen.offers_loading_symbol_y_translation_distance);

        ObjectAnimator slideUpAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("translationY", offset, 0));

        int elevation = getResources().getDimensionPixelSize(R.dimen.offers_loading_symbol_elevation);

        ObjectAnimator elevationAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("elevation", 0.0f, elevation));

        set.playTogether(getBackgroundColorAnimator(), slideUpAnimator, elevationAnimator, fadeInDonutAnimator, fadeInContentAnimator);

        set.setDuration(800);
        set.setInterpolator(new androidx.interpolator.view.animation.LinearOutSlowInInterpolator());
        set.start();

        // The 500 ms delay starts the first loop during the reveal, overlapping its last 300 ms.
        startSweepAnimation(500);
    }

    /**
     * Builds one 1500 ms loop of two 750 ms halves, taking startAngle plus sweepAngle as the far
     * end. In the first half that end runs from -90 to 450 while the start reaches 180. In the
     * second half it runs from 450 to 630 while the start races from 180 to 630. Both gain 720
     * degrees and meet, so the arc is empty at 630, which is -90 plus two turns.
     */
    private void startSweepAnimation(int startDelay) {

        // Initial arc sweep from 12 o'clock to 9 o'clock
        ObjectAnimator startAnimator = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("startAngle", -90, 180));

        ObjectAnimator endAnimator = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("sweepAngle", 0, 270));

        AnimatorSet firstSequentialSet = new AnimatorSet();
        firstSequentialSet.playTogether(startAnimator, endAnimator);
        firstSequentialSet.setDuration(750);


        // Then the remaining arc sweep back to 12 o'clock
        ObjectAnimator startAnimator2 = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("startAngle", 180, 630));

        ObjectAnimator endAnimator2 = ObjectAnimator.ofPropertyValuesHolder(donutArc,
                PropertyValuesHolder.ofFloat("sweepAngle", 270, 0));

        AnimatorSet secondSequentialSet = new AnimatorSet();
        secondSequentialSet.playTogether(startAnimator2, endAnimator2);
        secondSequentialSet.setDuration(750);


        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playSequentially(firstSequentialSet, secondSequentialSet);
        currentAnimatorSet.setInterpolator(new LinearInterpolator());
        currentAnimatorSet.addListener(phaseEndListener);
        // Zero for every loop after the first.
        currentAnimatorSet.setStartDelay(startDelay);
        currentAnimatorSet.start();
    }

    /**
     * Only visibility and text change. COMPLETING leaves the previous phase's text in the hidden
     * holder.
     */
    private void updateContentForPhase() {
        switch (phase) {
            case ANALYSING:
                contentHolder.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                titleView.setText(analysingLabel);
                summaryView.setText(analysingSummary);
                break;
            case COMPLETING:
                contentHolder.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);
                break;
            case SELECTING:
                contentHolder.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                titleView.setText(selectingLabel);
                summaryView.setText(selectingSummary);
                break;
            default:
                break;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns the view to idle: hidden, flat, tinted with the page colour, with an empty arc and
     * no pending task. It is called by start(), at the end of the fade-out, and by callers to
     * abort a run.
     */
    public void reset() {
        phase = defaultPhase;
        selectionDone = false;
        running = false;

        // Removing the task stops an aborted run from later fading and notifying.
        handler.removeCallbacks(completeRunnable);
        completeRunnable = null;

        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
            fadeOutAnimator = null;
        }

        setElevation(0);
        androidx.core.graphics.drawable.DrawableCompat.setTint(getBackground().mutate(), ContextCompat.getColor(getContext(), R.color.offers_background));
        contentHolder.setVisibility(GONE);
        iconView.setVisibility(GONE);
        setVisibility(GONE);
        // Restored after hiding so the next start() is opaque even though the fade left alpha at
        // 0.
        setAlpha(1.0f);

        // Reset donut view
        donutArc.setStartAngle(0);
        donutArc.setSweepAngle(0);

        if (currentAnimatorSet != null) {
            // Listeners go first because cancel reports an end, which would run phaseEndListener
            // and start a new loop on a reset view.
            currentAnimatorSet.removeAllListeners();
            currentAnimatorSet.cancel();
        }
    }

    /**
     * reset() clears any earlier run before the flags, labels and reveal are set up for the new
     * one.
     */
    public void start() {
        reset();
        running = true;
        setVisibility(VISIBLE);
        updateContentForPhase();
        playRevealAnimation();
    }

    /**
     * Checked only when a loop ends in SELECTING. With the default phase, completion starts no
     * sooner than 3500 ms after start().
     */
    public void markSelectionDone() {
        selectionDone = true;
    }

    public void setAnimationCompleteListener(LoadingCompleteListener listener) {
        this.completeListener = listener;
    }

    public void setDefaultState(LoadingPhase phase) {
        this.defaultPhase = phase;
    }
}
