/*
 * Shows a donut chart on a welcome page, filled to a fixed score of 327 out of 700. onCreateView
 * binds the views, restores the played flag and then calls setUpDonut. setUpDonut builds the draw
 * settings and a model, and gives the donut a one-page adapter that creates a single score
 * fragment when first asked and reuses it. onWelcomeShown calls the donut's show() only once. The
 * flag is saved and restored with the fragment's state so that show() is not called again after
 * recreation.
 */
package com.zaltelor.mobile.fragments.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.dashboard.presentation.view.data.DefaultDonutDrawSettings;
import com.zaltelor.mobile.design.dashboard.donut.AbstractFragmentAdapter;
import com.zaltelor.mobile.design.dashboard.donut.CompoundDonut;
import com.zaltelor.mobile.design.dashboard.donut.Donut;
import com.zaltelor.mobile.design.dashboard.donut.DonutSegment;
import com.zaltelor.mobile.fragments.donut.home.HomeDonutScoreFragment;
import com.zaltelor.mobile.views.donut.model.HomeDonutScoreFragmentModel;

public class HomePageDashboardFragment extends HomePageBaseFragment {
    @BindView(R.id.donut)
    CompoundDonut donut;

    /**
     * Set once show() has run. It is saved under "welcomeAnimationPlayed" and read back in
     * onCreateView before setUpDonut checks it.
     */
    private boolean welcomeAnimationPlayed = false;
    private final static int scoreBandColorRes = R.color.donut_score_band_beta;
    private final static int topGradientColorRes = R.color.donut_startview_top_gradient;
    private final static int bottomGradientColorRes = R.color.donut_startview_bottom_gradient;
    private Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, because it reads the bound donut field.
     */
    private void setUpDonut() {
        float size = getResources().getDimension(R.dimen.donut_startview_size);
        donut.setDonutSize((int) size);

        int score = 327;
        int scoreBandColor = ContextCompat.getColor(getActivity(), scoreBandColorRes);
        int topGradientColor = ContextCompat.getColor(getActivity(), topGradientColorRes);
        int bottomGradientColor = ContextCompat.getColor(getActivity(), bottomGradientColorRes);
        int maxScore = 700;

        // The first argument is the fill fraction, for example 327f / 700f ≈ 0.467. Both values
        // are cast to float because int division would give 0.
        DefaultDonutDrawSettings drawSettings = new DefaultDonutDrawSettings(
                ((float) score) / ((float) maxScore),
                scoreBandColor,
                topGradientColor,
                bottomGradientColor,
                false,
                0f,
                0,
                false,
                0xFFFFFFFF,
                false,
                true,
                5,
                0,
                0,
                Color.BLACK,
                false
        );
        HomeDonutScoreFragmentModel model = new HomeDonutScoreFragmentModel(score, maxScore, drawSettings);

        Donut donut = this.donut.getDonut();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Uses the child fragment manager because the score fragment lives inside this fragment.
        donut.setAdapter(new DonutPagerAdapter(fragmentManager, model));

        // If the animation has not played yet, the donut is reset here and onWelcomeShown's show()
        // will play it later. After a restore with the flag set, reset is skipped.
        if (!welcomeAnimationPlayed) {
            this.donut.reset();
        }
    }

    /**
     * Has exactly one page. Every position maps to the same model and the same cached fragment.
     */
    public class DonutPagerAdapter extends AbstractFragmentAdapter {
        private HomeDonutScoreFragment donutFragment;
        private HomeDonutScoreFragmentModel model;

        public DonutPagerAdapter(FragmentManager fm, HomeDonutScoreFragmentModel model) {
            super(fm);
            this.model = model;
        }

        private HomeDonutScoreFragment createFragment() {
            donutFragment = HomeDonutScoreFragment.newInstance(model);
            return donutFragment;
        }

        /**
         * The position is ignored, and the model's draw settings serve as the only segment.
         */
        @Override
        public DonutSegment getSegment(int position) {

            return model.getDrawSettings();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clearing the cache makes the next getItem build a fresh fragment instead of
            // returning a destroyed one.
            donutFragment = null;
            super.destroyItem(container, position, object);
        }

        // not supported by this adapter
        @Override
        public Object instantiateItem(View container, int position) {
            super.instantiateItem(container, position);
            throw null;
        }

        @Override
        public Fragment getItem(int position) {
            // Creates the fragment when first needed and returns the same instance on later calls
            // until destroyItem clears it.
            if (donutFragment == null) {
                createFragment();
            }
            return donutFragment;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    @Override
    public void onWelcomeShown() {
        super.onWelcomeShown();
        // The guard keeps show() to a single call per saved fragment state, even if the welcome
        // page is shown again.
        if (!welcomeAnimationPlayed) {
            donut.show();
            welcomeAnimationPlayed = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_dashboard_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        // restore state
        if (savedInstanceState != null) {
            // Must be restored before setUpDonut runs, since setUpDonut decides from this flag
            // whether to reset the donut.
            welcomeAnimationPlayed = savedInstanceState.getBoolean("welcomeAnimationPlayed");
        }

        setUpDonut();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound donut field. This needs onCreateView to have set unbinder first.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreateView reads back.
        outState.putBoolean("welcomeAnimationPlayed", welcomeAnimationPlayed);
    }
}
