/*
 * Slides a notification card down into place the first time the welcome page is shown, using a
 * custom interpolator. If the animation has not played, onActivityCreated moves the card up by its
 * own height after the first layout. onWelcomeShown then animates translationY back to 0 over 1700
 * ms. The played flag is saved under a package-qualified key, so after a restore the card stays in
 * place and does not slide again.
 */
package com.zaltelor.mobile.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltelor.mobile.R;

public class HomePageNotificationsFragment extends HomePageBaseFragment {

    @BindView(R.id.notification_card)
    ImageView notificationCard;

    private boolean welcomeAnimationPlayed = false;

    protected static String welcomeAnimationPlayedKey =
            "com.zaltelor.mobile.fragments.home.HomePageNotificationsFragment.WELCOME_ANIMATION_PLAYED_KEY";
    private Unbinder unbinder;

    /**
     * Rises as curve * x^(2*steepness) to 1 + baseline at peakTime, then dips slightly below 1 and
     * ends at exactly 1. With (2, 0.1599, 0.8, 6) it gives 0.0725 at 0.4, 1.1599 at 0.8, about
     * 0.993 at 0.938, and 1.0 at 1.0.
     */
    public class CardInterpolator implements Interpolator {
        private float steepness = 1; // curviness of the top area
        private float baseline = 0.1f; //how far below the straight line we go once we start moving the card (fraction)
        private float peakTime = 0.65f; // how long it takes before we reach the peak (fraction of the total time)
        private int steps = 8; //Number of small steps before starting curve in reverse

        private double curve; // curve coefficient
        private float curveStart; //point where card stops
        private float reverseCurveLength;
        private float fractionScale;


        /**
         * The constructor is the only place the fields are set, so the defaults above are always
         * replaced. The derived values are precomputed once here.
         */
        CardInterpolator(float _steepness, float _baseline, float _peakTime, int _steps) {
            steepness = _steepness;
            baseline = _baseline;
            peakTime = _peakTime;
            steps = _steps;

            computeCurve();
        }

        /**
         * Worked example with (2, 0.1599, 0.8, 6): reverseCurveLength = 0.2, curveStart = 1.1599,
         * curve = 1.1599 / 0.8^4 ≈ 2.832. Then stepSize ≈ 0.1667, vertOffset ≈ 0.0068, and
         * fractionScale = 1 + (0.0406)^(1/4) ≈ 1.449. vertOffset must not be negative (baseline ≤
         * 1/steps), or Math.pow returns NaN.
         */
        private void computeCurve() {
            reverseCurveLength = 1 - peakTime;
            curveStart = 1 + baseline;

            //f(x) = curve*x^(2*steepness)
            curve = curveStart / Math.pow(peakTime, 2 * steepness);

            float stepSize = 1f / steps;
            float vertOffset = stepSize - baseline; // stepSize has to be more than baseline to start the curve upwards and that extra is vertOffset
            // This scale makes the tail end exactly at 1. At x = 1 the curve value is
            // ((fractionScale - 1)^(2*steepness) - 1) / steps = (vertOffset*steps - 1) / steps =
            // baseline - 1 + ... which sums with curveStart to 1.
            float xOffset = 1f + (float) Math.pow(vertOffset * steps, 1f / (2f * steepness));
            fractionScale = xOffset;

        }

        /**
         * Maps x in 0..1 onto the reversed curve. It returns 0 at x = 0, reaches a minimum of
         * -1/steps where x*fractionScale = 1, and returns -baseline at x = 1.
         */
        private float curveValue(float x) {
            float scaleCurveValue = x * fractionScale;
            float offsetValue = (float) (Math.pow(scaleCurveValue - 1, 2 * steepness) - 1);
            float quantisedValue = offsetValue / steps;

            return quantisedValue;
        }

        @Override
        public float getInterpolation(float input) {
            // The second phase rescales the remaining time to 0..1 and adds the tail to the peak
            // value. Both phases give 1 + baseline at peakTime, so the curve has no jump there.
            if (input > peakTime) {
                float time = input - peakTime;
                float timeFraction = time / reverseCurveLength;
                return curveStart + curveValue(timeFraction);
            } else {
                float timeFraction = input;
                return (float) (curve * Math.pow(timeFraction, 2 * steepness));
            }
        }
    }

    @Override
    public void onWelcomeShown() {
        super.onWelcomeShown();
        if (!welcomeAnimationPlayed) {
            // These values produce the curve traced on CardInterpolator: an overshoot to 1.1599 at
            // 80% of the time, a dip to about 0.993, and then a settle at 1.
            float tension = 2;
            float baseline = 0.1599f;
            float stepsBreakpoint = 0.8f;
            int steps = 6;

            CardInterpolator interpolator = new CardInterpolator(tension, baseline, stepsBreakpoint, steps);

            int duration = 1700;

            // Animates from the negative offset set in onActivityCreated back to the card's layout
            // position.
            notificationCard.animate()
                    .setInterpolator(interpolator)
                    .translationY(0)
                    .setDuration(duration)
                    .start();

            welcomeAnimationPlayed = true;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // restore state
        if (savedInstanceState != null) {
            // The flag is restored here rather than in onCreateView, so it is in place before the
            // offset step below.
            welcomeAnimationPlayed = savedInstanceState.getBoolean(welcomeAnimationPlayedKey);
        }

        if (!welcomeAnimationPlayed) {
            // Before layout, getHeight() returns 0, so the offset is applied only after the first
            // global layout.
            notificationCard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first means the offset is applied once. Otherwise
                    // later layouts would move the card up again after it had slid in.
                    notificationCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    notificationCard.setTranslationY(-notificationCard.getHeight());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_4_layout, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears notificationCard. onWelcomeShown must not run after this, since it dereferences
        // the field.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onActivityCreated reads.
        outState.putBoolean(welcomeAnimationPlayedKey, welcomeAnimationPlayed);
    }
}
