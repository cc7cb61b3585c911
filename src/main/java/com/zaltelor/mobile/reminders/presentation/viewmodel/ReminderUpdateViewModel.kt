/*
 * Drives a screen for changing or deleting one stored reminder. loadReminder fetches the reminder,
 * keeps it, maps it to view data and records its period value as both the baseline and the current
 * selection. That load must succeed before any date-based method runs, since those methods read
 * the stored reminder. Field checks, selection changes, update and delete then compare against
 * that baseline. Results go out through two LiveData streams: one carries the loading, data or
 * error resource for the screen, the other carries dialog and button states wrapped in Event, and
 * fetch, update and delete failures are logged to analytics first.
 */
package com.zaltelor.mobile.reminders.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getFormattedString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getQuantityString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.usecase.ReminderDeleter
import com.zaltelor.mobile.reminders.usecase.ReminderFetcher
import com.zaltelor.mobile.reminders.usecase.ReminderUpdater
import com.zaltelor.mobile.reminders.model.ReminderData
import com.zaltelor.mobile.reminders.util.addMonths
import com.zaltelor.mobile.reminders.util.formatDateTime
import com.zaltelor.mobile.reminders.util.isPast
import com.zaltelor.mobile.reminders.util.isValidMonths
import com.zaltelor.mobile.reminders.presentation.view.mapper.UpdateMapper
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.ConfirmRemoveReminderDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderCancelled
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderDismissed
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemoveReminderLoading
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.RemindersUpdateViewData
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderState
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderSuccessDialog
import com.zaltelor.mobile.reminders.presentation.view.updatereminder.UpdateReminderViewState
import io.reactivex.Completable

/**
 * Every subscription is handed to bind from DisposableViewModel, and the resource provider is
 * exposed so the getString, getFormattedString and getQuantityString helpers can resolve texts.
 */
class ReminderUpdateViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: ReminderAnalytics,
    private val remindersUpdateViewMapper: UpdateMapper,
    private val getReminderUseCase: ReminderFetcher,
    private val updateReminderUseCase: ReminderUpdater,
    private val deleteReminderUseCase: ReminderDeleter
) : DisposableViewModel(), HasResourceProvider {

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Only getReminderSuccess sets this, and reading it earlier throws
     * UninitializedPropertyAccessException, which is why the failure handlers read its id inside
     * runCatching.
     */
    private lateinit var reminder: ReminderData
    private val viewData = MutableLiveData<Resource<RemindersUpdateViewData>>()
    private val dialogData = MutableLiveData<Event<UpdateReminderViewState>>()

    /**
     * Period value of the loaded reminder; a selection equal to it counts as no change, so the
     * field stays in its default state and isValidChange returns false.
     */
    private var initialItemId: Int? = null
    /**
     * Latest selection from onOtherItemSelected; updateReminder requires it to be non-null, and
     * the remove error dialog re-checks it.
     */
    private var otherItemId: Int? = null

    fun getViewData(): LiveData<Resource<RemindersUpdateViewData>> = viewData
    fun getDialogData(): LiveData<Event<UpdateReminderViewState>> = dialogData

    /**
     * Loads the reminder with the given id and posts it, or the failure, to the view data.
     */
    fun loadReminder(reminderId: String) {
        // doOnSubscribe posts Loading before the fetch starts, so the screen shows progress until
        // the success or failure callback replaces it.
        bind(getReminderUseCase.getById(reminderId).doOnSubscribe { viewData.postValue(Resource.Loading()) }
            .subscribe(::getReminderSuccess) { getReminderFailure(reminderId, it) })
    }

    private fun getReminderSuccess(reminderData: ReminderData) {
        this.reminder = reminderData
        // This local viewData shadows the LiveData field; postViewData writes to the field.
        val viewData = remindersUpdateViewMapper.map(reminderData)
        initialItemId = viewData.productPeriodValue
        otherItemId = viewData.productPeriodValue
        postViewData(viewData)
    }

    private fun getReminderFailure(reminderId: String, throwable: Throwable) {
        analytics.logGetReminderFailure(reminderId, throwable)
        viewData.postValue(Resource.Error(throwable))
    }

    /**
     * Checks run in order: a validation error wins, then null or the unchanged baseline gives the
     * default state, and anything else gives success. For example, 0 shows the invalid text, a
     * value whose due date has passed shows the past text, and a positive value with a future date
     * that differs from the baseline shows success. It returns an action so the view applies it to
     * its own field.
     */
    fun getFieldStateAction(value: Int?): (CSInputField) -> Unit {
        val errorMessage = value?.let { getValidationError(it) }
        return when {
            errorMessage != null -> { field -> field.setErrorState(errorMessage) }
            value == null -> { field -> field.setDefaultState() }
            value == initialItemId -> { field -> field.setDefaultState() }
            else -> { field -> field.setSuccessState() }
        }
    }

    fun getOtherItemLabel(value: Int?) = getQuantityString(
        R.plurals.reminders_update_question_other_item_input_label,
        value ?: 0
    )

    /**
     * value <= 0 is tested first, so getDueDate never sees zero or negative months; for 2, the
     * check adds two months to reminderSetOn and fails only if that date is already past.
     */
    private fun getValidationError(value: Int): String? = when {
        value <= 0 -> getString(R.string.reminders_update_question_other_item_invalid)
        getDueDate(value).isPast() -> getString(R.string.reminders_update_question_other_item_past)
        else -> null
    }

    private fun onUpdateReminderFailure(error: Throwable) {
        // If the reminder never loaded, analytics gets the fixed notInitialized id instead of the
        // exception from the lateinit read.
        val id = runCatching { reminder.id }.getOrElse { REMINDER_NOT_INITIALIZED }
        analytics.logUpdateReminderFailure(id, error)
        postDialog(
            UpdateReminderErrorDialog(
                title = getString(R.string.reminders_update_error_title),
                message = getString(R.string.reminders_update_error_message),
                positiveLabel = getString(R.string.reminders_update_error_positiveLabel),
                negativeLabel = getString(R.string.reminders_update_error_negativeLabel)
            )
        )
    }

    private fun onRemoveReminderSuccess() {
        postDialog(RemoveReminderCancelled)
    }

    private fun onRemoveReminderFailure(error: Throwable) {
        val id = runCatching { reminder.id }.getOrElse { REMINDER_NOT_INITIALIZED }
        analytics.logRemoveReminderFailure(id, error)
        postDialog(
            RemoveReminderErrorDialog(
                title = getString(R.string.reminders_update_error_title),
                message = getString(R.string.reminders_update_error_message),
                positiveLabel = getString(R.string.reminders_update_error_positiveLabel),
                negativeLabel = getString(R.string.reminders_update_error_negativeLabel),
                isPrimaryCtaEnabled = isValidChange(otherItemId)
            )
        )
    }

    private fun onUpdateReminderSuccess() {
        postDialog(
            UpdateReminderSuccessDialog(
                title = getString(R.string.reminders_update_success_title),
                message = getString(R.string.reminders_update_success_message),
                positiveLabel = getString(R.string.reminders_update_success_positiveLabel)
            )
        )
    }

    fun trackDismiss() {
        analytics.showUpdateReminderScreen()
    }

    fun updateReminder() {
        // defer postpones requireNotNull, getDueDate and the reminder read to subscription time,
        // so an unset selection or reminder reaches onUpdateReminderFailure as an error rather
        // than being thrown from this call. ignoreElement drops the update's result, so only
        // completion or failure matters.
        bind(Completable.defer {
            val otherItemMonths = requireNotNull(otherItemId)
            val date = getDueDate(otherItemMonths)
            updateReminderUseCase.update(reminder.id, date).ignoreElement()
        }
            .doOnSubscribe { postDialog(RemoveReminderLoading) }
            .subscribe(::onUpdateReminderSuccess, ::onUpdateReminderFailure))
    }

    /**
     * Months are counted from the day the reminder was set, not from today; a value of 3 gives the
     * date three months after reminderSetOn.
     */
    private fun getDueDate(value: Int) = reminder.reminderSetOn.addMonths(value)

    /**
     * A selection equal to the baseline is never a valid change, even when the months check would
     * pass; for null, the result rests on isValidMonths whenever the baseline is non-null.
     */
    private fun isValidChange(value: Int?) = value != initialItemId &&
            reminder.reminderSetOn.isValidMonths(value)

    fun removeReminder() {
        // The same deferral routes a missing reminder or id to onRemoveReminderFailure;
        // RemoveReminderDismissed is posted as soon as the delete is subscribed, and
        // RemoveReminderCancelled follows on success.
        bind(Completable.defer { deleteReminderUseCase.delete(requireNotNull(reminder.id)) }
            .doOnSubscribe { postDialog(RemoveReminderDismissed) }
            .subscribe(::onRemoveReminderSuccess, ::onRemoveReminderFailure))
    }

    fun showRemoveConfirm() {
        postDialog(
            ConfirmRemoveReminderDialog(
                title = getString(R.string.reminders_update_confirm_remove_title),
                message = getString(R.string.reminders_update_confirm_remove_message),
                positiveLabel = getString(R.string.reminders_update_confirm_remove_positiveLabel),
                negativeLabel = getString(R.string.reminders_update_confirm_remove_negativeLabel)
            )
        )
    }

    fun onOtherItemSelected(value: Int?) {
        otherItemId = value
        val enabled = isValidChange(value)
        // When the selection is cleared, the text is null; 6 gives the date six months after
        // reminderSetOn, written as the full month name, a comma and the four-digit year.
        val text = value?.let { getDueDate(it).formatDateTime(FORMAT_DUE_DATE) }
        postDialog(UpdateReminderState(enabled, text))
    }

    private fun postViewData(viewData: RemindersUpdateViewData) {
        this.viewData.postValue(Resource.Data(viewData))
    }

    /**
     * postValue lets the Rx callbacks post from any thread; if several posts land before the main
     * thread runs, only the last is delivered.
     */
    private fun postDialog(dialog: UpdateReminderViewState) {
        dialogData.postValue(Event(dialog))
    }

    companion object {
        private const val FORMAT_DUE_DATE = "MMMM, yyyy"
        private const val REMINDER_NOT_INITIALIZED = "notInitialized"
    }
}
