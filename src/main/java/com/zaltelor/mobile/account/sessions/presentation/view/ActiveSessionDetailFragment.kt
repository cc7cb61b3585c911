/*
 * Shows the details of one active session as a list, asks the user to confirm before ending it,
 * and reports failures in a dialog. The session id comes from navigation arguments. onViewCreated
 * wires the toolbar, list and content-state layout, subscribes to the view model's view data and
 * action events, and only then requests the load. View-data updates redraw the title, loading
 * indicator and rows. Action events open a dialog or navigate back.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.account.sessions.presentation.view.state.ActiveSessionDetailViewData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ConfirmSessionEnd
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndDismissed
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndEvent
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEndFailed
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.LinkRowDelegate
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.TitleDescriptionRowDelegate
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.managedevices.viewmodel.ActiveSessionDetailViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ActiveSessionDetailFragment : BaseFragment(), FullscreenConfigProvider {

    /**
     * vmFactory must be injected in onAttach before viewModel is first read, because the
     * viewModels delegate calls this factory lazily.
     */
    @Inject
    internal lateinit var vmFactory: ViewModelFactory<ActiveSessionDetailViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource = LayoutIds.fragment_active_session_detail

    private val args : ActiveSessionDetailFragmentArgs by navArgs()
    private val viewModel : ActiveSessionDetailViewModel by viewModels { vmFactory }

    /**
     * Built lazily, after injection, because LinkRowDelegate captures viewModel::onItemClicked, so
     * link-row clicks go straight to the view model.
     */
    private val adapter by lazy {
        DelegateAdapter(
            DelegateManager(
                LinkRowDelegate(viewModel::onItemClicked),
                TitleDescriptionRowDelegate()
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are already set for every
        // later lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! turns a missing view into an immediate NullPointerException rather than a silent
        // skip.
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.also {
            it.addTopPaddingForStatusBar()
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)!!.also {
            it.adapter = adapter
        }
        // One viewData stream feeds both onViewData and the ContentStateLayout, which observes it
        // with this fragment as owner.
        val viewData = viewModel.viewData
        viewData.observeResourceCallbacks(this, onNext = this::onViewData)
        requireView().findViewById<ContentStateLayout>(ViewIds.contentView)!!.observe(viewData, this)
        viewModel.actionState.observeWithOwner(this, this::onEvent)
        // Requested only after all observers are attached. Because this runs on every
        // onViewCreated, a recreated view triggers a fresh load.
        viewModel.loadSession(args.sessionId)
        setupContentState()
    }

    private fun onEvent(event: Event<SessionEndEvent>) {
        // When getContentIfNotHandled returns null, the null branch does nothing, so no dialog
        // opens and no navigation happens.
        when (val eventData = event.getContentIfNotHandled()) {
            is ConfirmSessionEnd -> showDialog(eventData)
            SessionEndDismissed -> findNavController().navigateUp()
            is SessionEndFailed -> showInfoDialog(eventData)
            null -> Unit
        }
    }

    private fun onViewData(viewData: ActiveSessionDetailViewData) {
        requireView().findViewById<Toolbar>(ViewIds.toolbar)!!.also { toolbar ->
            toolbar.title = viewData.title
        }
        requireView().findViewById<ContentLoadingProgressBar>(ViewIds.loadingProgress)!!.also {
            if (viewData.isLoading) it.show() else it.hide()
        }
        // The diff must be computed against adapter.items before setItems replaces them. Reversing
        // the two calls would diff the new list against itself and dispatch no changes.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, viewData.items))
        adapter.setItems(viewData.items)
        diff.dispatchUpdatesTo(adapter)
    }

    private fun setupContentState() {
        // Retry reloads the same args.sessionId, and contact-us opens an email intent built by
        // intentUtils.
        requireView().findViewById<ContentStateLayout>(ViewIds.contentView)!!.also {
            it.setClickListeners(
                retryClickListener = { viewModel.loadSession(args.sessionId) },
                contactUsClickListener = { startActivity(intentUtils.createEmailIntent(requireContext())) },
            )
        }
    }

    /**
     * Only the positive button calls viewModel.endSession. The negative button has a null
     * listener, so it just dismisses the dialog.
     */
    private fun showDialog(dialog: ConfirmSessionEnd) {
        AlertDialog.Builder(requireContext())
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveText) { _, _ ->
                viewModel.endSession()
            }
            .setNegativeButton(dialog.negativeText, null)
            .show()
    }

    /**
     * A single button with a null listener closes the dialog and triggers nothing further.
     */
    private fun showInfoDialog(dialog: SessionEndFailed) {
        AlertDialog.Builder(requireContext())
            .setTitle(dialog.title)
            .setMessage(dialog.message)
            .setPositiveButton(dialog.positiveText, null)
            .show()
    }
}
