/*
 * Shows a product's reminder period options and due date, and lets the user create a reminder from
 * them. onViewCreated wires the views, then observes two view model streams: viewData, which fills
 * the header, period list, due date and button and also drives the content state layout, and
 * effect, whose one-shot events are handled by onEvent. The load starts with submitApplyClick
 * using the navigation argument. Tapping the primary button calls createReminder, and later events
 * switch the button between loading and enabled and show result dialogs. Closing the success
 * dialog leaves the screen.
 */
package com.zaltelor.mobile.reminders.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.setup.items.PeriodDelegate
import com.zaltelor.mobile.reminders.util.DividerDecoration
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderDismissed
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderState
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderSuccessDialog
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderViewState
import com.zaltelor.mobile.reminders.presentation.view.createreminder.PeriodValueViewData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.RemindersSetViewData
import com.zaltelor.mobile.reminders.presentation.viewmodel.RemindersSetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RemindersSetFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var vmFactory: ViewModelFactory<RemindersSetViewModel>

    override val layoutResource: Int = R.layout.fragment_reminders_set

    /**
     * Fixed to the default preset, so fullscreenConfiguration returns the same value for the
     * fragment's whole life.
     */
    private val fullscreenConfig: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    private val viewModel: RemindersSetViewModel by viewModels { vmFactory }

    private val navArgs: RemindersSetFragmentArgs by navArgs<RemindersSetFragmentArgs>()

    /**
     * Built on first use, which is setupPeriodRecycler in onViewCreated, so viewModel already
     * exists when its three function references are captured for the period rows.
     */
    private val adapter: DelegateAdapter<PeriodValueViewData> by lazy {
        DelegateAdapter(
            DelegateManager(
                PeriodDelegate(
                    viewModel::onPeriodSelected,
                    viewModel::postSelectionState,
                    viewModel::getOtherItemError,
                ),
            ),
        )
    }

    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so vmFactory and intentUtils are set before the
        // viewModels delegate or any click listener reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onViewCreated, so the view
        // model is told each time the screen comes back to the foreground.
        viewModel.onViewClosed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val contentView = requireView().findViewById<ContentStateLayout>(R.id.contentView)!!
        contentView.addTopPaddingForStatusBar()

        setupPeriodRecycler()

        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)!!.setOnClickListener {
            viewModel.createReminder()
        }

        val viewData = viewModel.viewData
        // Only successful data reaches onViewData here; the same stream is also handed to
        // ContentStateLayout below, so content and screen state come from one source.
        viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::onViewData)

        requireView().findViewById<ContentStateLayout>(R.id.contentView)!!
            .observe(viewData, viewLifecycleOwner)

        viewModel.effect.observeWithOwner(viewLifecycleOwner) { onEvent(it) }
        // The load request is sent only after both observers are registered.
        viewModel.submitApplyClick(navArgs.applyClickId)

        setupContent()
    }

    private fun onEvent(event: Event<out CreateReminderViewState>) {
        // The null branch covers an event whose content is not returned, such as one already
        // consumed, so a repeated delivery changes nothing.
        when (val viewState = event.getContentIfNotHandled()) {
            is CreateReminderState -> {
                showDueDate(viewState.dueDateLabel)
                requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)!!.isEnabled =
                    viewState.isCtaEnabled
            }
            // The button shows loading and is disabled while a reminder is being created, so
            // repeated taps cannot send createReminder again until an error dialog re-enables it.
            CreateReminderDismissed -> {
                hideKeyboard()
                requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)!!.apply {
                    setLoading(true)
                    isEnabled = false
                }
            }
            is CreateReminderSuccessDialog -> {
                showInfoDialog(viewState)
            }
            is CreateReminderErrorDialog -> {
                // After a failure the button is usable again, and the dialog's positive action
                // offers the same retry.
                requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)!!.apply {
                    setLoading(false)
                    isEnabled = true
                }
                showActionDialog(viewState)
            }
            null -> Unit
        }
    }

    /**
     * Applies a full snapshot of the screen, so header, list, due date and button state are all
     * overwritten on each emission.
     */
    private fun onViewData(viewData: RemindersSetViewData) {
        hideKeyboard()

        requireView().findViewById<CSHeading3>(R.id.productTitle)!!.text =
            viewData.productTitle
        requireView().findViewById<CSImageView>(R.id.productIcon)!!.loadImageWithPlaceholder(
            viewData.productIconUrl,
            ContextCompat.getDrawable(
                requireContext(),
                viewData.productIconPlaceholder,
            )!!,
        )
        updateItems(viewData.productPeriodValues)
        showDueDate(viewData.dueDateLabel)

        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)!!.isEnabled =
            viewData.isCtaEnabled
    }

    /**
     * The diff is computed against the list the adapter still holds, then the new list is assigned
     * before dispatching, so the notified adapter already reads the new items. For example, old
     * [A, B] and new [A, C] yield only the row changes that ItemDiffCallback reports, not a full
     * rebind.
     */
    private fun updateItems(items: List<PeriodValueViewData>) {
        val callback = ItemDiffCallback(adapter.items, items)
        val diffResult = DiffUtil.calculateDiff(callback)
        adapter.items = items
        diffResult.dispatchUpdatesTo(adapter)
    }

    private fun setupContent() {
        // Retry re-sends the same applyClickId as the first load; contact-us opens an email intent
        // built by the injected factory.
        requireView().findViewById<ContentStateLayout>(R.id.contentView)!!.setClickListeners(
            retryClickListener = {
                viewModel.submitApplyClick(navArgs.applyClickId)
            },
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            },
        )
    }

    private fun setupPeriodRecycler() {
        val periodDivider = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.product_period_divider_line,
        )
        // The drawable lookup may return null, and it is passed on to DividerDecoration as it is.
        val divider = DividerDecoration(periodDivider)
        requireView().findViewById<RecyclerView>(R.id.periodRecyclerView)!!.addItemDecoration(divider)

        // This first access of adapter creates it through the lazy delegate.
        requireView().findViewById<RecyclerView>(R.id.periodRecyclerView)!!.setAdapter(adapter)
    }

    private fun showActionDialog(dialog: CreateReminderErrorDialog) {
        // If the fragment is no longer attached, context is null and no dialog is shown.
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                // Confirming retries creation; the negative button has no listener and only closes
                // the dialog.
                setPositiveButton(dialog.positiveLabel) { _, _ ->
                    viewModel.createReminder()
                }
                setNegativeButton(dialog.negativeLabel, null)
            }.show()
        }
    }

    private fun showInfoDialog(dialog: CreateReminderSuccessDialog) {
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                setPositiveButton(dialog.positiveLabel, null)
                // The dismiss listener runs on any way the dialog closes, including the positive
                // button, so every path out of the success dialog navigates up.
                setOnDismissListener { this@RemindersSetFragment.findNavController().navigateUp() }
            }.show()
        }
    }

    private fun showDueDate(dueDate: String?) {
        // A null label hides the whole section, and the label text is still set, to null, in that
        // case.
        requireView().findViewById<LinearLayout>(R.id.dueDateSection)!!
            .setVisibleOrGone(dueDate != null)
        requireView().findViewById<CSHeading3>(R.id.dueDateLabel)!!.text = dueDate
    }
}
