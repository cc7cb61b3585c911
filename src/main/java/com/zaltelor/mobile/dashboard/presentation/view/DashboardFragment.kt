/*
 * Shows a dashboard screen built from up to three donut pagers, a help view, an account button and
 * a notification banner, all driven by DashboardViewModel. Each viewData emission goes to onNext,
 * which rebuilds each donut's adapter, plays the entry animation only on the first emission, and
 * resizes the layout while the first time experience is shown. Navigation events from the view
 * model either open the walkthrough activity or advance the primary pager. That activity's result
 * either navigates to a returned id or reloads the dashboard. isFirstTimeRun survives recreation
 * through the saved state, and the injected fields must be set in onAttach before onCreate builds
 * the page factories from them.
 */
package com.zaltelor.mobile.dashboard.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager.widget.ViewPager
import com.zaltelor.mobile.animation.R
import com.zaltelor.mobile.dashboard.analytics2.DashboardAnalytics
import com.zaltelor.mobile.dashboard.donut.DashboardViewModel
import com.zaltelor.mobile.dashboard.presentation.tracking.EventViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.HistoryViewModelFactory
import com.zaltelor.mobile.dashboard.presentation.tracking.SummaryViewModelFactory
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.utils.AccessibilityState
import com.zaltelor.mobile.core.utils.AccessibilityStateHelper
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.BottomNavigationConfiguration
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.dashboard.presentation.view.data.DashboardViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.DonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.EmptyDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.HiddenDonutPage
import com.zaltelor.mobile.dashboard.presentation.view.data.PrimaryDonutViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreTemplateViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.SecondaryDonutViewData
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutViewData
import com.zaltelor.mobile.dashboard.presentation.view.secondarydonut.SecondaryDonutPagerAdapter
import com.zaltelor.mobile.dashboard.presentation.view.secondarydonut.SecondaryDonutViewFactory
import com.zaltelor.mobile.dashboard.presentation.view.tertiarydonut.TertiaryDonutPagerAdapter
import com.zaltelor.mobile.dashboard.presentation.view.tertiarydonut.TertiaryDonutViewFactory
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity
import com.zaltelor.mobile.dashboard.presentation.view.pages.primary.DonutPagerAdapter
import com.zaltelor.mobile.design.account.AccountToolbarButton
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.dashboard.donut.CompoundDonut
import com.zaltelor.mobile.design.dashboard.ftwpimple.WalkThroughPimple
import com.zaltelor.mobile.design.dashboard.helpview.HelpView
import com.zaltelor.mobile.design.dashboard.helpview.HelpViewContract
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.universalnotifier.feature.view.BannerFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Hosts the dashboard, supplies the bottom navigation style, and answers WebViewListener calls by
 * collapsing the first time experience bottom sheet or reporting whether it is expanded.
 */
class DashboardFragment: BaseFragment(), FullscreenConfigProvider, WebViewListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var markdown: MarkdownParser

    @Inject
    lateinit var donutPageViewModelFactory: EventViewModelFactory

    @Inject
    lateinit var secondaryDonutPageViewModelFactory: SummaryViewModelFactory

    @Inject
    lateinit var tertiaryDonutPageViewModelFactory: HistoryViewModelFactory

    @Inject
    lateinit var dashboardAnalytics: DashboardAnalytics

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * Obtained through the activity in onCreate, so it must not be read before then.
     */
    lateinit var viewModel: DashboardViewModel

    /**
     * Built in onCreate from the injected dependencies, and used each time a donut adapter is
     * recreated.
     */
    lateinit var donutPagesFactory: DashboardViewFactory
    lateinit var secondaryDonutPagesFactory: SecondaryDonutViewFactory
    lateinit var tertiaryDonutPagesFactory: TertiaryDonutViewFactory
    /**
     * True while the next viewData emission should animate; onNext clears it after the first
     * emission.
     */
    private var isFirstTimeRun: Boolean = true

    override val layoutResource: Int
        get() = R.layout.fragment_dynamic_dashboard

    /**
     * Read by fullscreenConfiguration; only updateDonutLayout changes it, as the inverse of the
     * first time experience flag.
     */
    private var showBottomNavigation = true

    /**
     * The bottom navigation is shown with the transparent background and white selector, or hidden
     * while the first time experience takes the lower part of the screen.
     */
    override val fullscreenConfiguration: FullscreenConfig
        get() =
            if (showBottomNavigation) {
                FullscreenConfig(
                    hidesBottomNavigationBar = false,
                    drawsBehindStatusbar = false,
                    bottomNavigationBarConfiguration = BottomNavigationConfiguration(
                        backgroundColor = R.color.transparent_white,
                        tintColor = R.color.white
                    )
                )
            } else {
                FullscreenConfig(
                    hidesBottomNavigationBar = true,
                    drawsBehindStatusbar = false
                )
            }

    /**
     * Resizes the donuts container and moves the help view depending on whether the first time
     * experience is showing, and switches the bottom navigation with it.
     */
    private fun updateDonutLayout(hideAllButCurrentDonut: Boolean) {
        // Set before the activity's onConfigurationChanged runs, so fullscreenConfiguration
        // already returns the new value if it is read during that call.
        showBottomNavigation = !hideAllButCurrentDonut
        val parent = requireActivity()
        val config = parent.resources.configuration
        parent.onConfigurationChanged(config)

        val constraintLayout = requireView().findViewById<ConstraintLayout>(R.id.constraintLayout)!!
        val constraintSet = ConstraintSet()
        // The set starts as a copy of the current constraints, so only the height percentage and
        // help view anchors differ when it is applied.
        constraintSet.clone(constraintLayout)

        if (hideAllButCurrentDonut) {
            // Make sure the fragment container doesn't fill the entire screen
            constraintSet.constrainPercentHeight(R.id.donutsContainer, 0.25f)
        } else {
            // Set it to half the screen.
            constraintSet.constrainPercentHeight(R.id.donutsContainer, 0.50f)
        }

        // The opposite anchor is cleared each time, because a view constrained both top and bottom
        // is centred between them rather than pinned to one side.
        if (hideAllButCurrentDonut) {
            // Place the help view below the donuts container.
            constraintSet.clear(R.id.helpView, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.helpView, ConstraintSet.TOP, R.id.donutsContainer, ConstraintSet.BOTTOM)
        } else {
            // Otherwise, pin the help view to the bottom of the parent.
            constraintSet.clear(R.id.helpView, ConstraintSet.TOP)
            constraintSet.connect(R.id.helpView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }

        constraintSet.applyTo(constraintLayout)
    }

    /**
     * When the walkthrough has not been passed, the pimple is shown and a click on it opens the
     * walkthrough activity.
     */
    private fun updateFtwPimple(hasPassedFtwWalkthrough: Boolean) {
        if (hasPassedFtwWalkthrough) {
            requireView().findViewById<WalkThroughPimple>(R.id.donutFtwPimple)!!.isGone = true
        } else {
            requireView().findViewById<WalkThroughPimple>(R.id.donutFtwPimple)!!.apply {
                isVisible = true
                setOnClickListener {
                    openFtwActivity()
                }
            }
        }
    }

    /**
     * replace removes whatever banner is already in the container, so calling this on every view
     * creation does not stack banners.
     */
    private fun addBannerFragment() {
        childFragmentManager.beginTransaction().run {
            replace(R.id.universalNotifierBannerContainer, BannerFragment.newInstance(), "UniversalNotifierBannerFragment")
            commit()
        }
    }

    /**
     * Shared by the primary donut's pager across adapter rebuilds, and also called directly to
     * track the first page.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        // Set before a programmatic page change, so the following selection is tracked as such.
        var pendingPage: Int? = null

        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        // Every scroll callback asks the view model to resume auto-advance, so any manual or
        // programmatic swipe restarts it.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            viewModel.resumeAutoAdvance()
        }

        // The view counts as pager-triggered only when the selected position equals pendingPage.
        // For example, showNextPage from page 2 sets pendingPage to 3, and onPageSelected(3)
        // tracks it with true. pendingPage is cleared on every selection, so a selection that
        // lands elsewhere tracks false and leaves nothing pending.
        override fun onPageSelected(position: Int) {
            val viewPagerTriggeredTracking = pendingPage == position
            pendingPage = null
            val donutView = requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!.donut
            // With no DonutPagerAdapter, or no item at the position, nothing is tracked.
            val viewData = (donutView.adapter as? DonutPagerAdapter)?.getItemAt(position) ?: return
            viewModel.trackDonutViewed(position, viewData, viewPagerTriggeredTracking)
        }
    }

    /**
     * Opens the walkthrough activity centred on the pimple. For example, a 40 by 40 pimple at
     * screen location (100, 400) passes (120, 420). Request code 78 is the one onActivityResult
     * checks for.
     */
    private fun openFtwActivity() {
        viewModel.markUserInteracted()
        val pimpleView = requireView().findViewById<WalkThroughPimple>(R.id.donutFtwPimple)!!
        val loc = IntArray(2)
        pimpleView.getLocationOnScreen(loc)
        startActivityForResult(
            NoFileFtwActivity.newIntent(
                activity!!,
                loc[0] + pimpleView.width / 2,
                loc[1] + pimpleView.height / 2
            ),
            78
        )
        // Passing 0 for both animations starts the new activity with no transition animation.
        activity!!.overridePendingTransition(0, 0)
    }

    /**
     * Rebuilds the primary donut's adapter with a fresh DonutPagerAdapter, forcing the ticker
     * animation of every ScoreTemplateViewData page to match mayOverrideAnimation. The other page
     * types are passed through unchanged.
     */
    private fun updatePrimaryDonut(primaryDonutViewData: PrimaryDonutViewData, mayOverrideAnimation: Boolean) {
        val donutHostView = requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!
        donutHostView.donut.setAnimationOnLoad(mayOverrideAnimation)
        val pages = primaryDonutViewData.primaryDonutPages.map { page ->
            when (page) {
                is ScoreTemplateViewData ->
                    page.copy(useTickerAnimation = mayOverrideAnimation)
                else -> page
            }
        }
        donutHostView.donut.apply {
            adapter = DonutPagerAdapter(donutPagesFactory).apply {
                setItems(pages)
            }
            // Removing the listener before adding it keeps exactly one registration on the pager,
            // however many times the data is re-emitted.
            viewPager.run {
                removeOnPageChangeListener(pageChangeListener)
                addOnPageChangeListener(pageChangeListener)
            }
            // Fire the initial page selection manually so that the first page view is tracked.
            pageChangeListener.onPageSelected(1)
        }
        updateFtwPimple(primaryDonutViewData.hasPassedFtw)
    }

    /**
     * When the secondary donut is visible, its adapter is rebuilt with the given draw settings and
     * pages. A DonutPagerSynchronizer is then built from the primary donut, this donut, each
     * page's isAnimated flag and the analytics. When it is not visible, the view is only hidden
     * and keeps its previous adapter.
     */
    private fun updateSecondaryDonut(secondaryDonutViewData: SecondaryDonutViewData, shouldUseAnimate: Boolean) {
        val compoundDonutSecondaryView = requireView().findViewById<CompoundDonut>(R.id.secondaryDonut)!!
        if (secondaryDonutViewData.secondaryDonutVisible) {
            compoundDonutSecondaryView.apply {
                donut.setAnimationOnLoad(shouldUseAnimate)
                donut.adapter = SecondaryDonutPagerAdapter(secondaryDonutPagesFactory,
                    secondaryDonutViewData.secondaryDonutDrawSettings).apply {
                    setItems(secondaryDonutViewData.secondaryPages)
                }
                DonutPagerSynchronizer(
                    requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!.donut,
                    donut,
                    secondaryDonutViewData.secondaryPages.map { it.isAnimated },
                    dashboardAnalytics
                )
            }

            compoundDonutSecondaryView.isVisible = true
        } else {
            compoundDonutSecondaryView.isVisible = false
        }
    }

    /**
     * Each event is acted on at most once. An empty page opens the walkthrough, a hidden page
     * advances the primary pager, and any other content, including null, does nothing.
     */
    private fun onEvent(e: Event<DonutPage>) {
        when (e.getContentIfNotHandled()) {
            EmptyDonutPage -> openFtwActivity()
            HiddenDonutPage -> showNextPage()
            else -> Unit
        }
    }

    /**
     * Same flow as the secondary donut, but the adapter always holds a single page.
     */
    private fun updateTertiaryDonut(tertiaryDonutViewData: TertiaryDonutViewData, shouldUseAnimate: Boolean) {
        val compoundDonutSecondaryView = requireView().findViewById<CompoundDonut>(R.id.tertiaryDonut)!!
        if (tertiaryDonutViewData.tertiaryDonutVisible) {
            compoundDonutSecondaryView.apply {
                donut.setAnimationOnLoad(shouldUseAnimate)
                donut.adapter = TertiaryDonutPagerAdapter(tertiaryDonutPagesFactory,
                    tertiaryDonutViewData.tertiaryDonutDrawSettings).apply {
                    setItems(listOf(tertiaryDonutViewData.tertiaryPage))
                }
            }
            compoundDonutSecondaryView.isVisible = true
        } else {
            compoundDonutSecondaryView.isVisible = false
        }
    }

    /**
     * Null when the container's layout params are not CoordinatorLayout params or their behavior
     * is not a BottomSheetBehavior. onDismiss then does nothing and isEnabled returns false.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<*>?
        get() {
            return (requireView().findViewById<FragmentContainerView>(R.id.firstTimeExperienceFragmentContainer)!!
                .layoutParams as? CoordinatorLayout.LayoutParams)
                ?.behavior as? BottomSheetBehavior<*>
        }

    override fun onDismiss() {
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun isEnabled(): Boolean = bottomSheetBehavior?.getState() == BottomSheetBehavior.STATE_EXPANDED

    /**
     * pendingPage is set before setCurrentItem, so the onPageSelected call that setCurrentItem
     * triggers recognises the page change as its own.
     */
    private fun showNextPage() {
        val compoundDonut = requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!
        val nextPage = compoundDonut.donut.viewPager.currentItem + 1
        pageChangeListener.pendingPage = nextPage
        compoundDonut.donut.viewPager.setCurrentItem(nextPage, true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onHelpClicked(view: View) {
        screenNavigator.openWebContent(WebContent.DASHBOARD_HELP)
    }

    /**
     * Applies one viewData emission. Animation is enabled only while isFirstTimeRun is true, and
     * only then are the visible donuts reset and shown again.
     */
    private fun onNext(dashboardViewData: DashboardViewData) {
        val shouldUseAnimate = isFirstTimeRun
        updatePrimaryDonut(dashboardViewData.primaryDonutViewData, shouldUseAnimate)
        updateSecondaryDonut(dashboardViewData.secondaryDonutViewData, shouldUseAnimate)
        updateTertiaryDonut(dashboardViewData.tertiaryDonutViewData, shouldUseAnimate)

        if (shouldUseAnimate) {
            requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!.apply {
                reset()
                show()
            }

            if (dashboardViewData.secondaryDonutViewData.secondaryDonutVisible) {
                requireView().findViewById<CompoundDonut>(R.id.secondaryDonut)!!.apply {
                    reset()
                    show()
                }
            }

            if (dashboardViewData.tertiaryDonutViewData.tertiaryDonutVisible) {
                requireView().findViewById<CompoundDonut>(R.id.tertiaryDonut)!!.apply {
                    reset()
                    show()
                }
            }
        }

        // Cleared after the first emission so that later reloads, retries and activity results
        // update the donuts without animating.
        isFirstTimeRun = false

        requireView().findViewById<HelpView>(R.id.helpView)!!.isVisible = dashboardViewData.helpViewVisible
        requireView().findViewById<AccountToolbarButton>(R.id.accountButton)!!.dotVisible =
            dashboardViewData.notificationOnAccount

        // The layout is updated last, after the help view visibility has been set from the same
        // data.
        updateDonutLayout(dashboardViewData.firstTimeExperienceVisible)
    }

    /**
     * True only when the detected state is Enabled and its isEnabled flag is set. Every other
     * state gives false.
     */
    private fun isOnline(): Boolean =
        when (val state = AccessibilityStateHelper.detectAccessibilityState(requireContext())) {
            is AccessibilityState.Enabled -> state.isEnabled
            else -> false
        }

    /**
     * A non-zero "id" extra wins over the result code, and a missing intent or extra counts as 0.
     * For example, id 5 with RESULT_CANCELED still navigates, while id 0 with RESULT_OK reloads
     * the dashboard.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 78) {
            val deeplink = data?.getIntExtra("id", 0) ?: 0
            when {
                deeplink != 0 -> {
                    // The navigator is given the current activity before navigating, because this
                    // fragment's activity may have changed since the navigator was injected.
                    screenNavigator.attachActivity(activity) // setting the hostActivity dependency to the navigator
                    screenNavigator.navigateTo(deeplink) // triggering navigation
                }

                resultCode == Activity.RESULT_OK -> {
                    viewModel.loadDashboard(isOnline())
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that every @Inject field is set before onCreate
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        donutPagesFactory = DashboardViewFactory(
            owner = this,
            screenNavigator = screenNavigator,
            viewModelFactory = donutPageViewModelFactory,
            markdown = markdown
        )

        secondaryDonutPagesFactory = SecondaryDonutViewFactory(
            owner = this,
            screenNavigator = screenNavigator,
            viewModelFactory = secondaryDonutPageViewModelFactory,
            markdown = markdown
        )

        tertiaryDonutPagesFactory = TertiaryDonutViewFactory(
            owner = this,
            screenNavigator = screenNavigator,
            viewModelFactory = tertiaryDonutPageViewModelFactory,
            markdown = markdown
        )

        viewModel = (activity as AppCompatActivity).obtainViewModel(viewModelFactory, DashboardViewModel::class.java)
        // After recreation the saved flag is used. On a fresh start the donuts animate only if the
        // view model has no data yet, so returning to a view model that already holds data skips
        // the animation.
        isFirstTimeRun = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(IS_FIRST_TIME_RUN_KEY)
        } else {
            viewModel.viewData.value == null
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model is reset on every resume, including the first one after onViewCreated.
        viewModel.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that recreation after the first emission does not replay the entry animation.
        outState.putBoolean(IS_FIRST_TIME_RUN_KEY, isFirstTimeRun)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before loadDashboard at the end of this method, so the first
        // result reaches onNext and the content layout.
        viewModel.viewData.observeResourceCallbacks(
            this,
            onNext = ::onNext
        )

        // The content shows once the dashboard is loaded; a failed load shows the error view, whose
        // retry loads it again.
        with(requireView().findViewById<ContentStateLayout>(R.id.contentView)!!) {
            observe(viewModel.viewData, viewLifecycleOwner)
            // Retry reloads using the current isOnline value, and the contact option starts the
            // email intent built by intentUtils.
            setClickListeners({ viewModel.loadDashboard(isOnline()) }, contactUsClickListener = {
                startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
            })
        }

        viewModel.navigation.observeWithOwner(this, ::onEvent)

        // The secondary and tertiary donuts have no page indicator and cannot be swiped.
        with(requireView().findViewById<CompoundDonut>(R.id.secondaryDonut)!!.donut) {
            setShowPageIndicator(false)
            setSwipingEnabled(false)
        }

        with(requireView().findViewById<CompoundDonut>(R.id.tertiaryDonut)!!.donut) {
            setShowPageIndicator(false)
            setSwipingEnabled(false)
        }

        // The primary donut has a fixed size, so it is scaled down whenever the donuts container
        // is laid out shorter than it (a quarter of the height while the first time experience shows).
        requireView().findViewById<View>(R.id.donutsContainer)!!.addOnLayoutChangeListener { container, _, _, _, _, _, _, _, _ ->
            val primaryDonut = container.findViewById<View>(R.id.primaryDonut)!!
            // Scale is min(1, container height / donut height). For example, a 300px container
            // with a 600px donut gives 0.5, while an 800px container leaves the donut at 1. scaleY
            // copies scaleX so the donut keeps its proportions.
            primaryDonut.scaleX = minOf(1f, container.height.toFloat() / primaryDonut.height)
            primaryDonut.scaleY = primaryDonut.scaleX
        }

        // Only an activity implementing HelpViewContract provides blur clicks. Each click blurs
        // all three donuts with the emitted value and makes the activity the help view's blur
        // background provider.
        val parent = activity
        if (parent is HelpViewContract) {
            parent.getClicks().subscribe {
                requireView().findViewById<CompoundDonut>(R.id.primaryDonut)!!
                    .animateBlurIn(it, false)
                requireView().findViewById<CompoundDonut>(R.id.secondaryDonut)!!
                    .animateBlurIn(it, false)
                requireView().findViewById<CompoundDonut>(R.id.tertiaryDonut)!!
                    .animateBlurIn(it, false)
                requireView().findViewById<HelpView>(R.id.helpView)!!.setBlurBackgroundProvider(parent)
            }.bind()
        }
        requireView().findViewById<HelpView>(R.id.helpView)!!.setOnClickListener(::onHelpClicked)

        // The account button records the navigation in the view model before opening the account
        // graph.
        with(requireView().findViewById<AccountToolbarButton>(R.id.accountButton)!!) {
            style = AccountToolbarButton.ButtonStyle.BRIGHT
            setOnClickListener {
                viewModel.trackNavigation()
                screenNavigator.navigateTo(R.id.account_graph)
            }
        }

        addBannerFragment()

        // Loads on every view creation, and the online flag is read at call time.
        viewModel.loadDashboard(isOnline())
    }

    companion object {
        private const val IS_FIRST_TIME_RUN_KEY = "is_first_time_run.key"
    }
}
