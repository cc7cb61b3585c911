/*
 * Hosts the home screen: a navigation-graph fragment container with a bottom navigation bar, a
 * crossfading background image, a status bar strip and context notifications. onCreate injects
 * dependencies, stores any launch deep link and starts HomeViewModel, whose view data drives the
 * background, the bottom bar and the status bar, and whose one-shot events show toasts or
 * notifications or finish the activity. The launch deep link is handed to HomeActivityNavigator
 * only after the bottom bar is wired. Whenever the primary fragment changes, and on restore and on
 * configuration change, that fragment's FullscreenConfig re-lays the bars with a ConstraintSet.
 * The injected Navigator is attached to this activity only while it is resumed.
 */
package com.zaltelor.mobile.home.presentation.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.zaltelor.mobile.R
import com.zaltelor.mobile.activities.BaseActivity
import com.zaltelor.mobile.contextnotifications.ContextNotificationDisplayer
import com.zaltelor.mobile.contextnotifications.ContextNotificationFragment
import com.zaltelor.mobile.contextnotifications.ContextNotificationModel
import com.zaltelor.mobile.contextnotifications.ContextNotificationPresets
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.toastShort
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.ScreenUtils
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.NavigationWithResult
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.webview.callbacks.WebViewStatus
import com.zaltelor.mobile.design.animation.setupStandardBlur
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem
import com.zaltelor.mobile.design.dashboard.helpview.BlurBackgroundProvider
import com.zaltelor.mobile.design.dashboard.helpview.HelpViewContract
import com.zaltelor.mobile.home.presentation.util.HomeActivityNavigator
import com.zaltelor.mobile.navigation.ImageResourceHolder
import com.zaltelor.mobile.navigation.setImageWithCrossfade
import com.zaltelor.mobile.navigation.setupWithNavController
import com.zaltelor.mobile.home.presentation.view.state.ContextNotification
import com.zaltelor.mobile.home.presentation.view.state.Empty
import com.zaltelor.mobile.home.presentation.view.state.HomeViewData
import com.zaltelor.mobile.home.presentation.view.state.Toast
import com.zaltelor.mobile.home.presentation.view.state.ViewState
import com.zaltelor.mobile.home.viewmodel.HomeViewModel
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import dagger.android.AndroidInjection
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*

class HomeActivity : BaseActivity(), WebViewStatus.WebViewStatusListener, HelpViewContract, BlurBackgroundProvider {

    @Inject
    internal lateinit var homeViewModelFactory: ViewModelFactory<HomeViewModel>

    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var webUtils: LinkLauncher

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase

    private lateinit var viewModel: HomeViewModel
    private lateinit var navigationController: NavController

    private var pendingIntent: Intent? = null
    private var suppressBack = true
    // A BehaviorSubject replays the last published background view to each new subscriber of
    // getClicks, so late subscribers still get it.
    private val backgroundViewSubject: BehaviorSubject<View> = BehaviorSubject.create<View>()
    private val contextNotificationContainerId = R.id.activity_context_notification_container
    private val fullscreenContextNotificationContainerId = R.id.activity_fullscreen_context_notification_container

    override fun getView(): View = backgroundImageView

    override fun provideBlurBackground(): View = backgroundImageView

    override fun getClicks(): Observable<View> = backgroundViewSubject

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any
        // base-class setup that may use them.
        AndroidInjection.inject(this).also { super.onCreate(savedInstanceState) }
        if (isFinishing) {
            return
        }
        // The launch URI is copied into pendingIntent and then cleared from the activity's own
        // intent, so an activity recreated from that intent does not handle the same deep link a
        // second time.
        pendingIntent = Intent().setData(intent.data).apply { intent.data = null }
        setAppHidden(DeepLinkFilter.isAllowedDeepLink(pendingIntent))
        setContentView(R.layout.activity_home)
        navigationController = Navigation.findNavController(this, R.id.fragment_container)
        // Lay the content out behind the status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Each back-stack change in the nav host re-applies the full-screen layout of the new
        // primary fragment.
        fragment_container.childFragmentManager
            .addOnBackStackChangedListener(::setupActivityForCurrentFragment)
        viewModel = obtainViewModel(homeViewModelFactory, HomeViewModel::class.java)
        viewModel.start()

        viewModel.viewData.observeResourceCallbacks(this, onNext = ::onDataLoaded)
        viewModel.eventsLiveDataObservable.observeWithOwner(this, ::onEvent)

        // After a restore, the restored fragment may not trigger a back-stack change, so its
        // layout is applied here directly.
        if (savedInstanceState != null) {
            setupActivityForCurrentFragment()
        }
    }

    // Runs on each view-data emission. The cast requires the injected Navigator to be a
    // HomeActivityNavigator, which is also given the interceptors before the bottom bar is
    // rebuilt.
    private fun onDataLoaded(viewData: HomeViewData) {
        applyBackgroundStyle(viewData.backgroundImage)
        (screenNavigator as HomeActivityNavigator).menuItems = viewData.navInterceptors
        setupBottomNavigation(viewData.menuItems, viewData.overspilledMenuItems, viewData.navInterceptors)
        updateStatusBar()
    }

    private fun onEvent(event: Event<out ViewState>) {
        // getContentIfNotHandled yields each event only once, so a redelivered event after recreation
        // is ignored.
        event.getContentIfNotHandled()?.apply {
            when (this) {
                Empty -> finish()
                is Toast -> this@HomeActivity.toastShort(message)
                is ContextNotification -> handleNotificationModel(notificationModel)
            }
        }
    }

    // Crossfades to the new background over 1000 ms, then points the status bar and bottom bar
    // blur at the background view.
    private fun applyBackgroundStyle(backgroundImage: ImageResourceHolder) {
        // Publishes the background view and blurs the bars over it
        fun releaseBackgroundBindings() {
            backgroundImageView?.let(backgroundViewSubject::onNext)
            statusBar?.apply {
                setupStandardBlur(getView(), enableBlur = false)
            }
            val overlay = ContextCompat.getColor(this, R.color.donut_overlay)
            navbarBlur?.apply {
                setupStandardBlur(getView(), enableBlur = false, overlayColor = overlay)
            }
        }
        backgroundImageView.setImageWithCrossfade(
            resourceHolder = backgroundImage, duration = 1000, onFinished = { success ->
                if (success) {
                    // After a successful crossfade, a one-second animator calls
                    // releaseBackgroundBindings on every frame, so the background view is
                    // re-published and the blur re-applied while the animation runs.
                    ValueAnimator.ofInt(0, 1000).apply {
                        duration = 1000
                        addUpdateListener {
                            releaseBackgroundBindings()
                        }
                    }.start()
                } else {
                    // Without a crossfade (nothing was shown before) the bindings are released
                    // once, so the bars still blur the current background.
                    releaseBackgroundBindings()
                }
            }
        )
    }

    /**
     * Reasons for the redraws are -
     * - navigation demand
     * - scenario where the current fragment possesses a different mode of ui ( fullscreen / hidden bottom nav )
     * - orientation change
     */
    private fun setupActivityForCurrentFragment() {
        // Only a fragment that implements FullscreenConfigProvider picks its own layout; any other
        // fragment, or none, gets the preset default.
        val fragment = fragment_container.childFragmentManager.primaryNavigationFragment
        if (fragment is FullscreenConfigProvider) {
            applyFullscreenConfig(fragment.fullscreenConfiguration)
        } else {
            applyFullscreenConfig()
        }
    }

    // A null statusbarColor removes the status bar background rather than painting it a color.
    private fun applyFullscreenConfig(config: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig) {
        config.statusbarColor?.also {
            statusBar.setBackgroundColor(ContextCompat.getColor(this, it))
        } ?: run { statusBar.background = null }
        config.bottomNavigationBarConfiguration.apply {
            val bgColor = ContextCompat.getColor(this@HomeActivity, this.backgroundColor)
            navbarBlur.setBackgroundColor(bgColor)
            navigation.setBackgroundColor(bgColor)
            navigation.tintColor = ContextCompat.getColor(this@HomeActivity, this.tintColor)
        }
        // The ConstraintSet is cloned from the current layout, and both vertical constraints of
        // the navigation bar are cleared first, so the one connected below is the only one left.
        ConstraintSet().apply {
            clone(container)
            clear(R.id.navigation, ConstraintSet.BOTTOM)
            clear(R.id.navigation, ConstraintSet.TOP)
            // With drawsBehindStatusbar the fragment's top is pinned to the parent's top, so
            // content runs under the status bar; otherwise it starts at the bottom of statusBar.
            if (config.drawsBehindStatusbar) {
                this.connect(
                    R.id.fragment_container, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0
                )
            } else {
                this.connect(
                    R.id.fragment_container, ConstraintSet.TOP,
                    R.id.statusBar, ConstraintSet.BOTTOM, 0
                )
            }
            // To hide the bar, its top is pinned to the parent's bottom, which places the whole
            // bar just below the screen. To show it, its bottom is pinned to the parent's bottom
            // with the margin from its layout params.
            if (config.hidesBottomNavigationBar) {
                this.connect(
                    R.id.navigation, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0
                )
            } else {
                this.connect(
                    R.id.navigation, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    (navigation.layoutParams as ViewGroup.MarginLayoutParams)
                        .bottomMargin
                )
            }
            applyTo(container)
        }
    }

    private fun setupBottomNavigation(
        menuItems: List<NavigationItem>,
        overspilledItems: List<NavigationItem>,
        navInterceptors: List<NavigationWithResult>
    ) {
        navigation.setItems(menuItems, overspilledItems)

        // For each selected item, the callback reports the selection to the view model. The terms
        // notification is dismissed when the item leads anywhere other than the graph's start
        // destination.
        navigation.setupWithNavController(
            fragment_container,
            navigationController,
            navInterceptors
        ) { navigationItem, success ->
            viewModel.onNavigationItemSelected(navigationItem)
            if (navigationItem.navigationId != navigationController.graph.startDestination) {
                findAndDismissContextNotification()
            }
            // An item whose destination could not be reached opens its alternative destination.
            if (!success && navigationItem.alternativeDestination != null) {
                screenNavigator.navigateTo(
                    navigationItem.alternativeDestination!!,
                    navigationItem.alternativeDestArguments
                )
            }
        }

        // Handle the intent the activity was started with
        pendingIntent?.let {
            (screenNavigator as HomeActivityNavigator).handleIntent(it)
            // Commits the navigator's fragment transactions now, so primaryNavigationFragment
            // already reflects the new destination when its layout config is read.
            fragment_container.childFragmentManager.executePendingTransactions()
            setupActivityForCurrentFragment()
            // Cleared so that later view-data emissions, which call this method again, do not
            // replay the deep link.
            pendingIntent = null
        }
    }

    private fun updateStatusBar() {
        // A height of 0 hides the strip with GONE; any positive height sizes it and makes it
        // visible.
        ScreenUtils.getStatusBarHeight(this).also {
            statusBar.apply {
                ScreenUtils.setHeight(this, it)
                visibility = if (it > 0) View.VISIBLE else View.GONE
                setupStandardBlur(getView(), enableBlur = false)
            }
        }
    }

    override fun onOutsideTouched(contextNotificationFragment: ContextNotificationFragment) {
        super.onOutsideTouched(contextNotificationFragment)
        // Only context id 1011 has extra handling on an outside touch: it records acceptance
        // through onNotificationHandled.
        when (contextNotificationFragment.model?.contextId) {
            1011 -> onNotificationHandled()
        }
    }

    // Context id 1012 starts an email intent and skips the base handling. Context id 1011 records
    // acceptance, runs the base handling, then opens the privacy web document. All other ids get
    // only the base handling.
    override fun onSecondaryAction(contextNotificationFragment: ContextNotificationFragment) {
        when (contextNotificationFragment.model?.contextId) {
            1012 -> {
                startActivity(intentUtils.createEmailIntent(this@HomeActivity))
            }
            1011 -> {
                onNotificationHandled()
                super.onSecondaryAction(contextNotificationFragment)
                openPrivacyWebDocumentUseCase(this)
            }
            else -> super.onSecondaryAction(contextNotificationFragment)
        }
    }

    // The base handling always runs first. Context id 1006 then records a failure in
    // ContextNotificationPresets, and context id 1011 records acceptance.
    override fun onPrimaryAction(contextNotificationFragment: ContextNotificationFragment) {
        super.onPrimaryAction(contextNotificationFragment)
        fragment_container.childFragmentManager.primaryNavigationFragment
        when (contextNotificationFragment.model?.contextId) {
            1006 ->
                ContextNotificationPresets.recordFailure()
            1011 ->
                onNotificationHandled()
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigator holds this activity only between onResume and onPause, so navigation
        // requests made while paused do not reach it.
        screenNavigator.attachActivity(this)
    }

    override fun onPause() {
        super.onPause()
        screenNavigator.attachActivity(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 99 returning RESULT_OK dismisses the terms notification, and then
        // still goes on to the link handling below.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            findAndDismissContextNotification()
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        data?.getStringExtra("navigation_link")?.let {
            // onActivityResult runs before onResume, when onPause has already detached the
            // activity, so the navigator is re-attached here before it opens the link.
            screenNavigator.attachActivity(this)
            data.getStringExtra("navigation_source").let { source ->
                if (!screenNavigator.openDeeplink(it, source)) {
                    webUtils.openUrl(it)
                }
            }
        }
    }

    private fun findAndDismissContextNotification() {
        // The tag must match the one used in showTncNotification or nothing is found.
        supportFragmentManager.findFragmentByTag("DashboardActivity.TNC_NOTIFICATION_FRAGMENT_TAG")
            ?.let { it as? ContextNotificationFragment }
            ?.also { dismissNotification(it) }
    }

    // Container id where BaseActivity places regular context notifications.
    override val notificationId: Int?
        get() = contextNotificationContainerId

    // Container id for full-screen notifications. onBackPressed tries to dismiss the fragment
    // shown there first.
    override val fullscreenNotificationId: Int?
        get() = fullscreenContextNotificationContainerId

    // Back is handled in this order: a full-screen notification is dismissed, then an enabled
    // WebViewListener fragment handles it, then navigation depends on the current destination.
    override fun onBackPressed() {
        if (dismissNotification(fullscreenNotificationFragment)) {
            return
        }
        val fragment = fragment_container.childFragmentManager.primaryNavigationFragment

        val listener = fragment as? WebViewListener
        if (listener?.isEnabled() == true) {
            listener.onDismiss()
        } else {
            val currentDestination = navigationController.currentDestination?.id
            val sourceDestinationArgs = fragment?.arguments
            val fallbackDestination = navigationController.graph.startDestination
            val isMenuItem = navigation.hasItemForDestination(
                currentDestination, sourceDestinationArgs
            )
            val isOverspilledItem = navigation.hasOverspilledItemForDestination(
                currentDestination, sourceDestinationArgs
            )

            // On the start destination the view model handles back. From a bottom-bar destination
            // back goes to the start destination, and from an overspilled item it goes to the
            // "more" destination. Any other destination uses the default back behaviour.
            if (currentDestination == fallbackDestination) {
                viewModel.onBackPressed()
            } else if (isMenuItem) {
                screenNavigator.navigateTo(fallbackDestination)
            } else if (isOverspilledItem) {
                screenNavigator.navigateTo(R.id.navigation_more)
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun handleNotificationModel(notificationModel: ContextNotificationModel) {
        // Only context id 1011 is shown here. Events with any other id are ignored.
        when (notificationModel.contextId) {
            // Terms and conditions notification
            1011 -> showTncNotification(notificationModel)
        }
    }

    private fun showTncNotification(model: ContextNotificationModel) {
        // The tag passed here is the one that findAndDismissContextNotification looks up.
        ContextNotificationDisplayer.getInstance().show(
            model,
            supportFragmentManager,
            contextNotificationContainerId,
            "DashboardActivity.TNC_NOTIFICATION_FRAGMENT_TAG",
            true
        )
        onNotificationDisplayed(model)
    }

    // The activity handles some configuration changes itself, such as orientation, without being
    // recreated, so the current fragment's layout is re-applied here.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupActivityForCurrentFragment()
    }

    private fun onNotificationHandled() {
        viewModel.acceptTnc()
    }

    // onRefresh arms a single false answer from isReady.
    override fun onRefresh() {
        suppressBack = false
    }

    // Returns true unless onRefresh has run since the last call. In that case it returns false
    // once and sets the flag back, so the next call returns true again.
    override fun isReady(): Boolean {
        return if (suppressBack) {
            true
        } else {
            suppressBack = true
            false
        }
    }

    companion object {

        /**
         * CLEAR_TASK together with NEW_TASK replaces the whole task with this activity. A null
         * deeplink gives an intent with no data, so onCreate has nothing to store in pendingIntent
         * for later navigation.
         */
        fun newIntent(context: Context, deeplink: Uri?): Intent {
            return Intent(context, HomeActivity::class.java)
                .setData(deeplink)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
