/*
 * Full-screen onboarding screen that shows a pager of layout resources supplied by the view model
 * and acts on its navigation events. Dagger injects the fields in onAttach, and onViewCreated then
 * observes viewData and navigationEvents with the view lifecycle and wires the toolbar and CTA.
 * Each viewData emission reaches onNext as a list of layout IDs. onNext builds the pager adapter,
 * registers this fragment as the page listener and sizes the dot indicator. Every page selection
 * is reported to the view model through onSlideViewed and highlighted in the dots.
 */
package com.zaltelor.mobile.openbankinginsights.feature.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.indicators.DotIndicatorView
import com.zaltelor.mobile.openbankinginsights.R
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.NavigateDeepLink
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.OnBoardingNavigationEvent
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.navigation.OnBoardingViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ObOnBoardingFragment :
    BaseFragment(),
    FullscreenConfigProvider,
    ViewPager.OnPageChangeListener {

    @Inject
    lateinit var factory: ViewModelFactory<OnBoardingViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.hiddenNavigationConfig

    /**
     * Created lazily with the injected factory, so it must not be touched before onAttach has run
     * the injection.
     */
    private val viewModel by viewModels<OnBoardingViewModel> { factory }

    @LayoutRes
    override val layoutResource: Int = R.layout.fragment_onboarding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory and navigator are already set when
        // any lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }

        viewModel.viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::onNext)
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner, ::onEvent)

        requireView().findViewById<CSPrimaryButton>(R.id.onBoardingCta).apply {
            setOnClickListener {
                viewModel.onReauthClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onEvent(event: Event<OnBoardingNavigationEvent>) {
        // Only NavigateDeepLink is acted on; any other content is ignored.
        when (val unhandled = event.getContentIfNotHandled()) {
            is NavigateDeepLink -> navigateTo(unhandled.deepLink)
            else -> Unit
        }
    }

    private fun navigateTo(deepLink: String) {
        screenNavigator.openDeeplink(deepLink)
    }

    private fun onNext(list: List<Int>) {
        // Each list entry is a layout resource ID that the adapter inflates as one page.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = ChipPagerAdapter(requireContext(), list)
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)
        // ViewPager does not call onPageSelected for the page shown when an adapter is set, so it
        // is called by hand. For example, with currentItem 0 this reports onSlideViewed(0) and
        // selects dot 0.
        onPageSelected(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
        requireView().findViewById<DotIndicatorView>(R.id.dotIndicator).updateDots(list.size)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing here
    }

    override fun onPageSelected(position: Int) {
        viewModel.onSlideViewed(position)
        requireView().findViewById<DotIndicatorView>(R.id.dotIndicator).setDotIndexSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Nothing here
    }

    /**
     * Pages are plain inflated views, and the view itself serves as the key object. That is why
     * isViewFromObject compares the view with the key and destroyItem casts the key back to View.
     */
    class ChipPagerAdapter(context: Context, private val data: List<Int>) : PagerAdapter() {

        private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount() = data.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because, with true, inflate would return the container instead
            // of the page. The page is then added by hand, as PagerAdapter requires.
            val view = layoutInflater.inflate(data[position], container, false)
            container.addView(view)
            return view
        }
    }
}
