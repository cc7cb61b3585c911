/*
 * Shows a screen with a list of reminders and a list of apply clicks, both fed by
 * RemindersListViewModel. Dependencies are injected in onAttach. onViewCreated then attaches the
 * adapters, subscribes to the view data and to the one-off event stream, and only after that calls
 * start. Each view-data emission updates the title and both sections, and uses DiffUtil to update
 * a list that has values. Item taps go back to the view model through the adapter delegates. The
 * view model answers with navigation or confirmation events that onEvent handles.
 */
package com.zaltelor.mobile.reminders.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.hide
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.show
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.setup.items.ApplyClickDelegate
import com.zaltelor.mobile.reminders.setup.items.ReminderItemDelegate
import com.zaltelor.mobile.reminders.util.DividerDecoration
import com.zaltelor.mobile.reminders.presentation.view.model.ApplyClickValueViewData
import com.zaltelor.mobile.reminders.presentation.view.model.ApplyClicksState
import com.zaltelor.mobile.reminders.presentation.view.model.ConfirmRemoveApplyClickDialog
import com.zaltelor.mobile.reminders.presentation.view.model.NavigateSetReminder
import com.zaltelor.mobile.reminders.presentation.view.model.NavigateUpdateReminder
import com.zaltelor.mobile.reminders.presentation.view.model.NavigationEvent
import com.zaltelor.mobile.reminders.presentation.view.model.ReminderValueViewData
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersListViewData
import com.zaltelor.mobile.reminders.presentation.view.model.RemindersValues
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersListViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reminders_list.*

class RemindersListFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_reminders_list
    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    @Inject
    lateinit var vmFactory: ViewModelFactory<RemindersListViewModel>

    @Inject
    lateinit var intentUtils: IntentFactory

    // The viewModels delegate creates the view model on first access, so vmFactory must already be
    // injected; the first access happens in onViewCreated, after onAttach.
    private val viewModel: RemindersListViewModel by viewModels { vmFactory }

    // Lazy, so the adapter is first built in setupRecyclerViews, once the view model can be
    // resolved; a tap on a reminder row goes to viewModel.openReminder.
    private val remindersAdapter: DelegateAdapter<ReminderValueViewData> by lazy {
        DelegateAdapter(
            DelegateManager(
                ReminderItemDelegate(viewModel::openReminder)
            )
        )
    }

    // The apply-click rows get two callbacks: one for showApplyClickRemoved and one for
    // confirmRemoveApplyClick, which leads to the confirmation dialog.
    private val applyClicksAdapter: DelegateAdapter<ApplyClickValueViewData> by lazy {
        DelegateAdapter(
            DelegateManager(
                ApplyClickDelegate(
                    viewModel::showApplyClickRemoved,
                    viewModel::confirmRemoveApplyClick
                )
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the lateinit fields are set before anything
        // can read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the update or set screens.
        viewModel.trackScreenClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Adapters are attached before the observers are registered, so the first emission already
        // has lists to fill.
        setupRecyclerViews()

        // The same viewData stream is observed twice: successful data goes to onViewData, and
        // contentView also receives the stream.
        viewModel.viewData.observeResourceCallbacks(owner = viewLifecycleOwner, onNext = ::onViewData)
        contentView.observe(viewModel.viewData, viewLifecycleOwner)
        // confirmDialog carries every navigation event, not only the dialog request.
        viewModel.confirmDialog.observeWithOwner(owner = viewLifecycleOwner, onNext = ::onEvent)
        // start is called after both observers are registered, so its first results have a
        // subscriber.
        viewModel.start()

        // Retry runs start again by default; confirming a removal later replaces this retry
        // action.
        setupContentClickListeners(viewModel::start)
    }

    private fun setupContentClickListeners(onRetry: () -> Unit) {
        contentView.setClickListeners(onRetry, contactUsClickListener = {
            startActivity(
                intentUtils.createDefaultEmailIntent(
                    requireContext()
                )
            )
        })
    }

    private fun onViewData(viewData: RemindersListViewData) {
        remindersTitle.text = viewData.remindersTitle

        updateReminders(viewData.remindersValues)

        updateApplyClicks(viewData.applyClicksValues)
    }

    // Only the Values state touches the adapter. Empty hides the section and leaves the old items
    // in the adapter, so the next Values is diffed against the last list shown.
    private fun updateApplyClicks(applyClicks: ApplyClicksState) {
        when (applyClicks) {
            is ApplyClicksState.Values -> {
                applyClicksSection.show()
                reasonSection.show()
                reasonSectionDivider.show()

                val list = applyClicks.values
                // The diff compares the adapter's current items with the new list, using
                // ItemDiffCallback to decide which items match. For example, going from [A, B] to
                // [B, C] gives one removal and one insertion instead of a full redraw.
                val callback = ItemDiffCallback(applyClicksAdapter.getItems(), list)
                val result = DiffUtil.calculateDiff(callback)
                // New items are stored before the updates are dispatched, so the adapter already
                // holds the new list when the RecyclerView asks it to rebind.
                applyClicksAdapter.setItems(list)
                result.dispatchUpdatesTo(applyClicksAdapter)
            }
            ApplyClicksState.Empty -> {
                applyClicksSection.hide()
                reasonSection.hide()
                reasonSectionDivider.hide()
            }
        }
    }

    // Same diffing pattern as updateApplyClicks; the Empty state also shows the description text
    // it carries.
    private fun updateReminders(reminders: RemindersValues) {
        when (reminders) {
            is RemindersValues.Values -> {
                remindersEmptyDescription.hide()
                remindersRecyclerViewBottomDivider.show()
                remindersRecyclerView.show()

                val list = reminders.values
                val callback = ItemDiffCallback(remindersAdapter.getItems(), list)
                val result = DiffUtil.calculateDiff(callback)
                remindersAdapter.setItems(list)
                result.dispatchUpdatesTo(remindersAdapter)
            }
            is RemindersValues.Empty -> {
                remindersRecyclerView.hide()
                remindersRecyclerViewBottomDivider.hide()
                remindersEmptyDescription.show()
                remindersEmptyDescription.text = reminders.description
            }
        }
    }

    private fun setupRecyclerViews() {
        // One decoration instance is shared by both recycler views.
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.reminders_divider_line)
        val decoration = DividerDecoration(divider)
        remindersRecyclerView.addItemDecoration(decoration)
        applyClicksRecyclerView.addItemDecoration(decoration)

        remindersRecyclerView.adapter = remindersAdapter
        applyClicksRecyclerView.adapter = applyClicksAdapter
    }

    private fun onEvent(event: Event<NavigationEvent>) {
        // A null result is ignored, so an event that was already handled does nothing when it is
        // delivered again.
        when (val content = event.getContentIfNotHandled()) {
            is NavigateUpdateReminder -> {
                // The reminder id is passed as the argument bundle of the update destination.
                val action = RemindersUpdateFragmentArgs(content.reminderId).toBundle()
                findNavController().navigate(R.id.navigation_reminders_update, action)
            }
            is NavigateSetReminder -> {
                // The apply-click id is passed to the set-reminder destination.
                val action = RemindersSetFragmentArgs(content.applyClickId).toBundle()
                findNavController().navigate(R.id.navigation_reminders_set, action)
            }
            is ConfirmRemoveApplyClickDialog -> showRemoveApplyClickDialog(content)
            null -> Unit
        }
    }

    private fun showRemoveApplyClickDialog(dialog: ConfirmRemoveApplyClickDialog) {
        // If the fragment has no context, no dialog is shown and nothing is deleted.
        context?.let {
            val builder = AlertDialog.Builder(it)
            with(builder) {
                setTitle(dialog.title)
                setMessage(dialog.message)
                setPositiveButton(dialog.positiveLabel) { _, _ ->
                    setupContentClickListeners { viewModel.deleteApplyClick(dialog.applyClickId) }
                    viewModel.deleteApplyClick(dialog.applyClickId)
                }
                // A null listener makes the negative button just close the dialog.
                setNegativeButton(dialog.negativeLabel, null)
                show()
            }
        }
    }
}
