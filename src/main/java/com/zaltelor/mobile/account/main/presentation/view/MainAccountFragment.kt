/*
 * Runs the main account screen. onAttach injects dependencies and gets the view model, then
 * onViewCreated wires the toolbar insets and close item, observes profile data and navigation
 * events, and starts loading the profile. Profile data fills the name and birth-date texts and a
 * delegate-driven list whose rows send selections back to the view model. The MotionLayout
 * progress is stored under "containerProgress" in both saved state and arguments, and restored
 * after the view is created. A pending "destination" argument is navigated to and then removed.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.MainAccountViewData
import com.zaltelor.mobile.account.main.presentation.view.event.Navigate
import com.zaltelor.mobile.account.main.presentation.view.event.NavigateBack
import com.zaltelor.mobile.account.main.presentation.view.event.NavigateToHelp
import com.zaltelor.mobile.account.main.presentation.view.event.NoDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionDialog
import com.zaltelor.mobile.account.main.presentation.viewmodel.AccountMainViewModel
import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.recycler.NestedRecyclerView
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading1
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlin.math.truncate

class MainAccountFragment : BaseFragment(), FullscreenConfigProvider {

    private lateinit var viewModel: AccountMainViewModel

    @Inject lateinit var factory: ViewModelFactory<AccountMainViewModel>

    @Inject lateinit var sectionAnalytics: SectionAnalytics

    @Inject lateinit var devAnalytics: CrashReporter

    @Inject lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject lateinit var webUtils: LinkLauncher

    private val navArgs: MainAccountFragmentArgs by navArgs()

    override val layoutResource: Int
        get() = R.layout.fragment_account_main

    /**
     * The item is added with no id, so attachMenuClickListener finds it only by position 0. It
     * must stay the first item in the toolbar menu.
     */
    private fun addCloseMenuItem() {
        view!!.findViewById<Toolbar>(R.id.toolbar)!!.apply {
            val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.close)
            // mutate() gives this drawable its own state, so the white filter does not tint other
            // users of the same icon resource.
            val closeIcon = ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_cross)!!.mutate().apply {
                colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
            item.icon = closeIcon
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    /**
     * The click is handled by navigating up, and returning true marks it as consumed.
     */
    private fun attachMenuClickListener() {
        view!!.findViewById<Toolbar>(R.id.toolbar)!!
            .menu
            .getItem(0)
            ?.setOnMenuItemClickListener {
                findNavController().navigateUp()
                return@setOnMenuItemClickListener true
            }
    }

    private fun navigateToOpenBanking() {
        findNavController().navigate(R.id.action_account_to_openBanking)
    }

    /**
     * getContentIfNotHandled may return null, which falls through to else and does nothing.
     * NavigateBack goes to the open-banking destination, and NoDialog starts the in-app update.
     */
    private fun onEvent(event: Event<SectionDialog>) {
        when (val navEvent = event.getContentIfNotHandled()) {
            is Navigate -> navEvent.navigate(findNavController())
            is NavigateBack -> navigateToOpenBanking()
            is NavigateToHelp -> webUtils.openLink(requireActivity(), navEvent.url)
            is NoDialog -> launchInAppUpdate()
            else -> Unit
        }
    }

    /**
     * A null viewData is ignored. Each emission builds a new adapter that replaces the recycler's
     * previous one. The three row delegates route clicks to viewModel.onItemSelected, while
     * dividers take no callback.
     */
    private fun bindUserData(viewData: MainAccountViewData?) {
        viewData?.run {
            view!!.findViewById<CSHeading1>(R.id.accountName)!!.text = viewData.name
            view!!.findViewById<CSBody1>(R.id.accountBirthDate)!!.text = viewData.birthDate
            val delegates = arrayOf(
                    HeaderRowDelegate(viewModel::onItemSelected),
                    TitleDetailRowDelegate(viewModel::onItemSelected),
                    TitleSwitchRowDelegate(viewModel::onItemSelected),
                    DividerRowDelegate()
            )
            val adapter = DelegateAdapter(DelegateManager(*delegates))
            adapter.apply {
                items = viewData.sections
            }
            view!!.findViewById<NestedRecyclerView>(R.id.recyclerView)!!.apply {
                this.adapter = adapter
            }
            adapter.refresh()
        }
    }

    private fun launchInAppUpdate() {
        // 144 is the request code for the update flow
        inAppUpdateHelper.startUpdateFlow(requireActivity(), 144)
    }

    /**
     * The close item's listener is attached only after the enter transition ends, so tapping it
     * earlier does nothing.
     */
    override fun onAfterEnterTransition() {
        super.onAfterEnterTransition()
        attachMenuClickListener()
    }

    /**
     * Injection must come before super.onAttach and before obtainViewModel, because
     * obtainViewModel reads the injected factory. The view model is ready before onViewCreated
     * registers its observers.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, AccountMainViewModel::class.java)
    }

    /**
     * Arguments outlive the view, so saving progress here lets onViewCreated restore it even when
     * no saved-state bundle is passed. If arguments is null, nothing is kept.
     */
    override fun onPause() {
        view?.findViewById<MotionLayout>(R.id.myAccountContainer)?.let { motionLayout ->
            val progress = motionLayout.progress
            arguments?.apply { putFloat("containerProgress", progress) }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sectionAnalytics.openMyAccount()
    }

    /**
     * onViewCreated prefers this bundle over arguments when both exist.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MotionLayout>(R.id.myAccountContainer)?.let {
            outState.putFloat("containerProgress", it.progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top system inset moves the statusBarLine guideline down, so the layout starts below
        // the status bar. The consumed insets are then returned.
        view.findViewById<Toolbar>(R.id.toolbar)!!.setOnApplyWindowInsetsListener { _, insets ->
                val guideline = view.findViewById<Guideline>(R.id.statusBarLine)!!
                (guideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin =
                        insets.systemWindowInsetTop
                // Reassigning layoutParams makes the guideline request a new layout; changing
                // guideBegin alone would not.
                view.findViewById<Guideline>(R.id.statusBarLine)!!.layoutParams = guideline.layoutParams
                insets.consumeSystemWindowInsets()
        }
        addCloseMenuItem()
        viewModel.getViewData().observeWithOwner(this) { bindUserData(it) }
        viewModel.getNavigationEvents().observeWithOwner(this) { onEvent(it) }
        viewModel.loadProfile(navArgs.isGdprLimited)
        (savedInstanceState ?: arguments)?.apply {
            val progress = getFloat("containerProgress")
            view.findViewById<MotionLayout>(R.id.myAccountContainer)?.let {
                it.progress = truncate(progress)
            }
        }

        // getInt returns 0 when "destination" is absent, and that is filtered out; otherwise the
        // id is passed to navigate. The key is removed only after navigate succeeds, so a later
        // onViewCreated does not repeat the jump. Any throwable is sent to recordNonFatal instead
        // of crashing the screen.
        runCatching {
            arguments?.getInt("destination")
                ?.takeIf { it != 0 }
                ?.also(findNavController()::navigate)
                ?.also { arguments?.remove("destination") }
        }.onFailure(devAnalytics::recordNonFatal)
    }

}
