/*
 * A base fragment that shows one account settings section as a list of rows driven by a
 * subclass-supplied presenter. Dependencies are injected in onAttach, and onViewCreated then sets
 * up the toolbar and list, observes the presenter's state and event streams, starts the presenter
 * and may jump to a destination passed in the arguments. State updates set the toolbar title, the
 * progress bar, the rows or the empty and error views. Events either navigate or show an alert.
 * Each resume fires the subclass's tracking action.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.Navigate
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionViewData
import com.zaltelor.mobile.account.main.presentation.viewmodel.ItemListViewModel
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class SectionFragment<T : ItemListViewModel> : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var devAnalytics: CrashReporter

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var sectionAnalytics: SectionAnalytics

    protected abstract val presenter: T
    protected abstract val trackingAction: (SectionAnalytics) -> Unit

    /**
     * Lazy, so presenter is first read in onViewCreated, after onAttach has injected the fields it
     * may depend on. Every row delegate except the divider sends clicks to presenter.onItemClick.
     */
    private val adapter: DelegateAdapter<RowViewData> by lazy {
        DelegateAdapter(
            DelegateManager(
                TitleDetailRowDelegate(presenter::onItemClick),
                HeaderRowDelegate(presenter::onItemClick),
                TitleSwitchRowDelegate(presenter::onItemClick),
                ValueRowDelegate(presenter::onItemClick),
                RadioOptionDelegate(presenter::onItemClick),
                DividerRowDelegate()
            )
        )
    }

    override val layoutResource: Int
        get() = R.layout.fragment_account_section

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Tracking runs on every resume, not just on creation, so coming back to the section counts
     * again.
     */
    override fun onResume() {
        super.onResume()
        trackingAction(sectionAnalytics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().apply {
            // Pads the toolbar so it sits below the status bar. Navigation up pops back to the
            // previous destination.
            findViewById<Toolbar>(R.id.toolbar)!!.addTopPaddingForStatusBar()
            findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { findNavController().navigateUp() }
            findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        }

        presenter.stateLiveData.observeResourceCallbacks(this, true,
            onNext = { onSectionViewData(it) },
            onError = { onSectionViewDataError(it) },
            onLoading = { onSectionViewDataLoading(it) }
        )

        presenter.eventLiveData.observeWithOwner(this) {
            onSectionEvent(it)
        }

        presenter.start()

        requireView().findViewById<ContentStateLayout>(R.id.contentView)!!.showContent()

        // Opens a destination passed in the arguments once, then drops it
        runCatching {
            // A missing argument and a value of 0 both fall back to 0, which is treated as no
            // destination. For example, no "destination" key gives null, and no navigation
            // happens.
            val navDestination = arguments?.getInt("destination", 0)?.let { if (it == 0) null else it }
            if (navDestination != null) {
                findNavController().navigate(navDestination)
                // The key is removed after use because onViewCreated runs again when the view is
                // recreated, such as on returning back. Keeping the key would navigate forward
                // again. Any failure is reported as non-fatal instead of crashing.
                arguments?.remove("destination")
            }
        }.onFailure(devAnalytics::recordNonFatal)
    }

    private fun onSectionEvent(event: Event<SectionDialog>) {
        // Events that give null content are ignored. Dialog types other than Navigate and
        // SectionErrorDialog are ignored too.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is Navigate -> it.navigate(findNavController())
                is SectionErrorDialog -> showAlert(it)
                else -> Unit
            }
        }
    }

    /**
     * Drives the inline progress bar from the data's own isLoading flag. This is separate from the
     * content layout's loading state set in onSectionViewDataLoading.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress)!!.show()
        } else {
            requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgress)!!.hide()
        }
    }

    private fun onSectionViewData(viewData: SectionViewData) {
        with(requireView()) {
            findViewById<Toolbar>(R.id.toolbar)!!.title = viewData.title
            setLoading(viewData.isLoading)

            // The empty view shows only once loading has finished with no rows. While still
            // loading, even an empty list goes to the adapter.
            if (!viewData.isLoading && viewData.items.isEmpty()) {
                findViewById<ContentStateLayout>(R.id.contentView)!!.showEmpty()
            } else {
                adapter.setItems(viewData.items)
                // The whole list is rebound on every update, with no diffing.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Switches to the error view. Retry calls presenter.start() again, and contact us launches the
     * email intent.
     */
    private fun onSectionViewDataError(error: Throwable) {
        requireView().findViewById<ContentStateLayout>(R.id.contentView)!!.apply {
            showError()
            setClickListeners(
                retryClickListener = { presenter.start() },
                contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) }
            )
        }
    }

    private fun onSectionViewDataLoading(isLoading: Boolean) {
        if (isLoading) requireView().findViewById<ContentStateLayout>(R.id.contentView)!!.showLoading()
        else requireView().findViewById<ContentStateLayout>(R.id.contentView)!!.showContent()
    }

    private fun showAlert(errorAlert: SectionErrorDialog) {
        // If the fragment has no context, for example after it is detached, the alert is not
        // shown. The positive button has no listener, so tapping it only closes the dialog.
        context?.let {
            with(AlertDialog.Builder(it)) {
                setTitle(errorAlert.title)
                setMessage(errorAlert.message)
                setPositiveButton(errorAlert.positiveLabel, null)
            }.show()
        }
    }

}
