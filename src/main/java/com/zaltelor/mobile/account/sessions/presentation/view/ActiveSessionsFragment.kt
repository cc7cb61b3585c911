/*
 * Shows the user's active sessions in a RecyclerView, using SessionsViewModel for data and
 * one-shot dialog events. Dependencies are injected on attach. Once the view exists, the fragment
 * observes the view data and the events, then calls viewModel.start(). Each view-data update sets
 * the toolbar title and the progress indicator, then diffs the old and new rows. Events either ask
 * the user to confirm ending all sessions, open a session's detail screen, or report a failure.
 */
package com.zaltelor.mobile.account.sessions.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.sessions.presentation.view.state.ActiveSessionsViewData
import com.zaltelor.mobile.account.sessions.presentation.view.state.ConfirmAllSessionsEnd
import com.zaltelor.mobile.account.sessions.presentation.view.state.MoveToSessionDetail
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionEvent
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionListItem
import com.zaltelor.mobile.account.sessions.presentation.view.state.SessionsEndFailed
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.DividerRowDelegate
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.HeaderRowDelegate
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.LinkRowDelegate
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.TitleDetailRowDelegate
import com.zaltelor.mobile.account.sessions.presentation.view.delegates.ValueRowDelegate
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
import com.zaltelor.mobile.managedevices.viewmodel.SessionsViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_active_sessions.*

class ActiveSessionsFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_active_sessions

    @Inject internal lateinit var vmFactory: ViewModelFactory<SessionsViewModel>
    @Inject lateinit var intentUtils: IntentFactory
    @Inject lateinit var sectionAnalytics: SectionAnalytics

    // Created lazily on first access through vmFactory, so nothing may read it before onAttach has
    // injected the factory.
    private val viewModel: SessionsViewModel by viewModels { vmFactory }

    // Lazy, so the adapter is built only after injection, when viewModel can be resolved. Link and
    // title-detail rows pass clicks to viewModel.onItemClick. The divider, value and header
    // delegates get no click handler.
    private val adapter: DelegateAdapter<SessionListItem> by lazy {
        DelegateAdapter(
            DelegateManager(
                LinkRowDelegate(viewModel::onItemClick),
                TitleDetailRowDelegate(viewModel::onItemClick),
                DividerRowDelegate(),
                ValueRowDelegate(),
                HeaderRowDelegate()
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs first, so every injected field is set before the view is created and the
        // view model is requested.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen-open event is reported again each time the user
        // returns to this screen.
        sectionAnalytics.openManageDevices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        recyclerView.adapter = adapter
        setupViewModelObservable()
        setupContentState()
    }

    private fun setupViewModelObservable() {
        val viewData = viewModel.viewData
        viewData.observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = ::onViewData
        )

        // The content view observes the same data too, separately from the onViewData callback
        // above.
        contentView.observe(viewData, viewLifecycleOwner)

        viewModel.dialogEvents.observeWithOwner(viewLifecycleOwner, ::onEvent)
        // Called only after both observers are registered, so the first result and the first event
        // have a receiver.
        viewModel.start()
    }

    private fun setupContentState() {
        // Retry simply calls start again. Contact opens an email intent built by intentUtils.
        contentView.setClickListeners(
            retryClickListener = { viewModel.start() },
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )
    }

    private fun onViewData(data: ActiveSessionsViewData) {
        toolbar.title = data.title

        if (data.isLoading) {
            loadingProgress.show()
        } else {
            loadingProgress.hide()
        }

        // The diff must be computed before adapter.items is replaced, because it reads the old
        // list from the adapter. For example, dropping one row from five dispatches a single
        // removal instead of redrawing all the rows.
        val diff = DiffUtil.calculateDiff(
            ItemDiffCallback(
                adapter.items,
                data.items
            )
        )
        adapter.items = data.items
        // Dispatching after the swap keeps the adapter's change notifications consistent with the
        // list it now holds.
        diff.dispatchUpdatesTo(adapter)
    }

    private fun onEvent(event: Event<SessionEvent>) {
        // getContentIfNotHandled returns null for an event that was already consumed, for example
        // when it is delivered again to a new observer. That way each dialog or navigation happens
        // once per event.
        when (val content = event.getContentIfNotHandled()) {
            is ConfirmAllSessionsEnd -> showConfirmDialog(content)
            is MoveToSessionDetail -> findNavController().navigate(
                ActiveSessionsFragmentDirections.openSessionDetail(content.sessionId)
            )
            is SessionsEndFailed -> showMessageDialog(content)
            null -> Unit
        }
    }

    private fun showConfirmDialog(event: ConfirmAllSessionsEnd) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(event.title)
            setMessage(event.message)
            // Only the positive button ends the sessions. The negative button has a null listener,
            // so it just dismisses the dialog.
            setPositiveButton(event.positiveText) { _, _ ->
                viewModel.endAllSessions()
            }
            setNegativeButton(event.negativeText, null)
        }.show()
    }

    private fun showMessageDialog(event: SessionsEndFailed) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(event.title)
            setMessage(event.message)
            // One button with no listener, so this dialog only informs the user and then closes.
            setPositiveButton(event.positiveText, null)
        }.show()
    }
}
