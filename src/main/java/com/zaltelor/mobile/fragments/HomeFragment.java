/*
 * Home screen with a parallax background behind a paged view, a dot indicator, login and sign-up
 * buttons, and a toolbar that is shown only in debug builds. onAttach injects the two providers
 * and requires the host to implement the listener interface. onCreateView binds the views and
 * reads the page count and dot visibility from the feature configuration. It then links the pager
 * and the background so each can report to the other. onViewCreated sets up the toolbar. Button
 * clicks and the intro page's play-video callback are forwarded to the host listener, which is
 * cleared on detach.
 */
package com.zaltelor.mobile.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.market4.ConfigurationProvider;
import com.zaltelor.mobile.core.binding.ViewExtensionsKt;
import com.zaltelor.mobile.core.provider.BuildInfoProvider;
import com.zaltelor.mobile.core.view.ParallaxView;
import com.zaltelor.mobile.core.view.ParallaxViewPager;
import com.zaltelor.mobile.design.styleguide.activity.StyleGuideActivity;
import com.zaltelor.mobile.fragments.home.HomePageIntroFragment;
import com.zaltelor.mobile.fragments.home.HomePageReportFragment;
import com.zaltelor.mobile.homepager.HomePagerAdapter;
import com.zaltelor.mobile.drawable4.MenuRes;
import com.zaltelor.mobile.settings.SettingsActivity;
import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

public class HomeFragment extends BaseFragment implements HomePageIntroFragment.PlayVideoListener, HomePageReportFragment.ReportCardProvider {

    /**
     * If getFeatures returns null, these defaults stay: false and 0. The pager then gets zero
     * pages and the indicator stays gone.
     */
    private boolean dotsVisible = false;
    private int pageCount;
    /**
     * Set in onAttach and nulled in onDetach, so every use checks for null first.
     */
    private HomeFragment.OnHomeFragmentInteractionListener listener;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Inject
    BuildInfoProvider dataProvider;

    @Inject
    ConfigurationProvider featureFlags;

    @BindView(R.id.background_image_view)
    ParallaxView backgroundImageView;

    @BindView(R.id.viewpager)
    ParallaxViewPager viewPager;

    @BindView(R.id.dot_indicator)
    DotIndicator dotIndicator;

    @BindView(R.id.action_toolbar)
    Toolbar toolbar;


    /**
     * Implemented by the host activity; onAttach throws if the context does not implement it.
     */
    public interface OnHomeFragmentInteractionListener {
        void onLogin();

        void onSignUp();

        void onViewReport();
    }

    /**
     * Holds the bindings made in onCreateView until onDestroyView releases them.
     */
    private Unbinder unbinder;

    /**
     * Hides the indicator when dots are off. When they are on, unselected dots get the selected
     * diameter, so all dots share one size.
     */
    private void updateDotIndicator(int numberOfItems) {
        ViewExtensionsKt.setVisibleOrGone(dotIndicator, dotsVisible);
        if (dotsVisible) {
            dotIndicator.setUnselectedDotDiameterPx(dotIndicator.getSelectedDotDiameter());
            dotIndicator.setNumberOfItems(numberOfItems);
        }
    }

    private void setupToolbar() {
        // Assumes the host is an AppCompatActivity; any other host fails this cast.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Must come before getSupportActionBar, which returns the action bar installed here.
        activity.setSupportActionBar(toolbar);
        if (dataProvider.isDebugBuild()) {
            // The options menu is enabled only in debug builds, so onCreateOptionsMenu and
            // onOptionsItemSelected run only there.
            setHasOptionsMenu(true);
            // A color of 0 is fully transparent, letting the background show through.
            toolbar.setBackgroundColor(0);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        } else {
            // In other builds the toolbar is still the action bar but is hidden from the layout.
            ViewExtensionsKt.setVisibleOrGone(toolbar, false);
        }
    }

    @Override
    public View getCard() {
        return backgroundImageView;
    }


    @OnClick(R.id.login_button)
    void loginOnClick() {
        if (listener != null) {
            listener.onLogin();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before anything else, so both providers are set before onCreateView reads
        // them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);

        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    /**
     * Only delegates; BaseFragment restores the hidden state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuRes.entry_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Features are fetched again for each read, and are used only when the first call returns
        // non-null.
        if (featureFlags.getFeatures() != null) {
            dotsVisible = featureFlags.getFeatures().getHomePager().isDotIndicatorVisible();
            pageCount = featureFlags.getFeatures().getHomePager().getPageCount();
        }

        // The child fragment manager makes the pages owned by this fragment.
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), pageCount);
        // Two-way link: the pager reports scrolling to the background, and the background gets
        // pager info back from it.
        viewPager.setParallaxViewPagerListener(backgroundImageView);
        backgroundImageView.setParallaxViewPagerInfoListener(viewPager);
        // Gets the same page count as the adapter, so the background and the pager agree on the
        // number of pages.
        backgroundImageView.setMaxPages(pageCount);
        backgroundImageView.setBackgroundAsset(R.drawable.bg_parallax);
        updateDotIndicator(pageCount);
        viewPager.setAdapter(adapter);

        // The adapter also listens to page changes, alongside the listener below.
        viewPager.addOnPageChangeListener(adapter);

        // Only onPageSelected acts: it moves the indicator to the new page with animation. The
        // indicator is updated even when it is gone.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dotIndicator.setSelectedItem(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbinding twice throws an
        // IllegalStateException.
        unbinder.unbind();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings and the style guide are handled here; any other item falls through to the
        // superclass.
        final int itemId = item.getItemId();

        if (itemId == R.id.menu_action_settings) {
            startActivity(SettingsActivity.createIntent(getContext()));
            return true;
        } else if (itemId == R.id.menu_action_style_guide) {
            startActivity(StyleGuideActivity.newIntent(getContext()));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
    }

    @Override
    public void onPlayVideo() {
        if (listener != null) {
            listener.onViewReport();
        }
    }


    @OnClick(R.id.sign_up_button)
    void signUpOnClick() {
        if (listener != null) {
            listener.onSignUp();
        }
    }
}
