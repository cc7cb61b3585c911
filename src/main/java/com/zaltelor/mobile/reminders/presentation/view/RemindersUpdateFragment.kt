/*
 * Shows one reminder for editing its period and removing it, loads it by reminderId from the
 * navigation arguments, and turns view-model output into UI changes. A view data stream fills the
 * header, product, period field and due date. A one-shot Event stream of UpdateReminderViewState
 * switches button loading and enabled states and opens AlertDialogs. Buttons call updateReminder
 * and showRemoveConfirm, and dialog buttons call back into removeReminder or updateReminder. The
 * success dialog's dismissal and RemoveReminderCancelled both navigate up; injection in onAttach
 * must come before onViewCreated, where the view model is first read.
 */
package com.zaltelor.mobile.reminders.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.presentation.viewmodel.ReminderUpdateViewModel
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.ConfirmRemoveReminderDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemindersUpdateViewData
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderCancelled
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderDismissed
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderLoading
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderState
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderSuccessDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderViewState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_reminders_update.*

class RemindersUpdateFragment : BaseFragment(), FullscreenConfigProvider {

    // Filled by AndroidSupportInjection in onAttach; the viewModels delegate uses it to build the
    // ReminderUpdateViewModel.
    @Inject
    lateinit var vmFactory: ViewModelFactory<ReminderUpdateViewModel>

    // Injected in onAttach and read only by the contact-us click, which starts the email intent it
    // builds.
    @Inject
    lateinit var intentUtils: IntentFactory

    override val layoutResource = R.layout.fragment_reminders_update

    // Built on first read, which happens in onViewCreated, so vmFactory must already be injected
    // by then.
    private val viewModel by viewModels<ReminderUpdateViewModel> { vmFactory }
    // Its reminderId is passed to loadReminder both when the view is created and on retry.
    private val args by navArgs<RemindersUpdateFragmentArgs>()

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    private fun bindPeriodInput(periodValue: Int) {
        periodInput.apply {
            // Every change updates the suffix, the field state and the selected period
            onTextChanged { editText ->
                val text = editText?.toString()
                // Empty or non-numeric text gives null, e.g. "12" becomes 12 while "" and "1a"
                // become null, and that null is passed on to all three view-model calls.
                val period = text?.toIntOrNull()
                periodInput?.setSuffix(viewModel.getOtherItemLabel(period))
                // The view model returns an action that is applied to this field, so it decides
                // how the field looks for the typed period.
                viewModel.getFieldStateAction(period).invoke(this)
                viewModel.onOtherItemSelected(period)
            }
            setText(periodValue.toString())
            // Puts the cursor after the last digit, e.g. value 30 gives text "30" and selection 2.
            text?.let { setSelection(it.length) }
        }
    }

    private fun onEvent(event: Event<UpdateReminderViewState>) {
        // A state is handled at most once; when this yields null, no branch matches and nothing
        // changes.
        val state = event.getContentIfNotHandled()
        when
        {
            state is UpdateReminderState -> {
                setDueDate(state.dueDateLabel)
                primaryButton.isEnabled = state.isPrimaryCtaEnabled
            }
            // Sets loading on the primary button and locks every input; the
            // UpdateReminderErrorDialog branch undoes each of these changes.
            state == RemoveReminderLoading -> {
                hideKeyboard()
                primaryButton.setLoading(true)
                primaryButton.isEnabled = false
                secondaryButton.isEnabled = false
                periodInput.isEnabled = false
            }
            state is UpdateReminderSuccessDialog -> {
                showDismissDialog(state)
            }
            state is UpdateReminderErrorDialog -> {
                primaryButton.setLoading(false)
                primaryButton.isEnabled = true
                secondaryButton.isEnabled = true
                periodInput.isEnabled = true
                showAlertDialog(state)
            }
            // Mirrors the branch above for the secondary button; the RemoveReminderErrorDialog
            // branch reverses it, but takes primary enablement from that state.
            state == RemoveReminderDismissed -> {
                hideKeyboard()
                primaryButton.isEnabled = false
                secondaryButton.setLoading(true)
                secondaryButton.isEnabled = false
                periodInput.isEnabled = false
            }
            state is ConfirmRemoveReminderDialog -> {
                showErrorDialog(state)
            }
            state is RemoveReminderErrorDialog -> {
                primaryButton.isEnabled = state.isPrimaryCtaEnabled
                secondaryButton.setLoading(false)
                secondaryButton.isEnabled = true
                periodInput.isEnabled = true
                showConfirmDialog(state)
            }
            // Leaves the screen without showing a dialog.
            state == RemoveReminderCancelled -> {
                findNavController().navigateUp()
            }
        }
    }

    // Passed as onNext to the view data stream, so it runs for every value that stream delivers.
    private fun onViewData(viewData: RemindersUpdateViewData) {
        hideKeyboard()
        header.text = viewData.header
        productTitle.text = viewData.productTitle
        // Throws NullPointerException when getDrawable returns null for productIconPlaceholder.
        val placeholder = ContextCompat.getDrawable(requireContext(), viewData.productIconPlaceholder)!!
        productIcon.loadImageWithPlaceholder(viewData.productIconUrl, placeholder)
        bindPeriodInput(viewData.productPeriodValue)
        setDueDate(viewData.dueDateLabel)
        primaryButton.isEnabled = viewData.isPrimaryCtaEnabled
    }

    private fun setupContentState() {
        // Retry reloads the same reminderId; contact-us builds the email intent with the current
        // context.
        contentView.setClickListeners(
            retryClickListener = { viewModel.loadReminder(args.reminderId) },
            contactUsClickListener = {
                val context = requireContext()
                startActivity(intentUtils.createEmailIntent(context))
            }
        )
    }

    private fun showErrorDialog(dialog: ConfirmRemoveReminderDialog) {
        // Skipped when the fragment has no context, so a state that arrives after detaching shows
        // no dialog.
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                // The positive button starts removal; the negative one only closes the dialog.
                setPositiveButton(dialog.positiveLabel) { _, _ ->
                    viewModel.removeReminder()
                }
                setNegativeButton(dialog.negativeLabel, null)
                show()
            }
        }
    }

    private fun showConfirmDialog(dialog: RemoveReminderErrorDialog) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                // The positive button runs removeReminder again; the negative one only closes the
                // dialog.
                setPositiveButton(dialog.positiveLabel) { _, _ ->
                    viewModel.removeReminder()
                }
                setNegativeButton(dialog.negativeLabel, null)
                show()
            }
        }
    }

    private fun showAlertDialog(dialog: UpdateReminderErrorDialog) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                // The positive button retries updateReminder; the negative one only closes the
                // dialog.
                setPositiveButton(dialog.positiveLabel) { _, _ ->
                    viewModel.updateReminder()
                }
                setNegativeButton(dialog.negativeLabel, null)
                show()
            }
        }
    }

    private fun showDismissDialog(dialog: UpdateReminderSuccessDialog) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                setPositiveButton(dialog.positiveLabel, null)
                // Fires on any dismissal, whether from the button or otherwise, so closing this
                // dialog always leaves the screen.
                setOnDismissListener { findNavController().navigateUp() }
                show()
            }
        }
    }

    private fun setDueDate(dueDate: String?) {
        // A null date hides the whole section; the label text is still set, to null in that case.
        dueDateSection.setVisibleOrGone(dueDate != null)
        dueDateLabel.text = dueDate
    }

    override fun onAttach(context: Context) {
        // Runs first so that the lateinit factories are set before anything reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation.
        viewModel.trackDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        contentView.addTopPaddingForStatusBar()
        // All listeners and observers are attached before loadReminder runs, so onViewData and
        // onEvent handle the load's results.
        primaryButton.setOnClickListener {
            viewModel.updateReminder()
        }
        secondaryButton.setOnClickListener {
            viewModel.showRemoveConfirm()
        }
        val viewData = viewModel.getViewData()
        viewData.observeResourceCallbacks(
            owner = this,
            onNext = ::onViewData
        )
        // contentView observes the same viewData, with this fragment as lifecycle owner.
        contentView.observe(viewData, this)
        viewModel.getDialogData().observeWithOwner(this, ::onEvent)

        viewModel.loadReminder(args.reminderId)
        setupContentState()
    }

}
