/*
 * Drives a screen where the user picks how many months after an apply click to be reminded, then
 * creates that reminder. submitApplyClick loads the apply click and publishes Loading, then Data
 * or Error, on viewData. A successful load fills the stored click, the mapped view data and the
 * selected period. onPeriodSelected, postSelectionState and getOtherItemError recompute dates from
 * that click. createReminder sends one-shot dialogs through effect. The load must succeed before
 * the other calls, since the lateinit fields are assigned only there.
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
import com.zaltelor.mobile.reminders.R
import com.zaltelor.mobile.reminders.analytics.ReminderAnalytics
import com.zaltelor.mobile.reminders.usecase.ReminderCreator
import com.zaltelor.mobile.reminders.usecase.ReminderSummaryFetcher
import com.zaltelor.mobile.reminders.model.ApplyClickData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderDismissed
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderErrorDialog
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderState
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderSuccessDialog
import com.zaltelor.mobile.reminders.presentation.view.createreminder.CreateReminderViewState
import com.zaltelor.mobile.reminders.presentation.view.createreminder.PeriodValueViewData
import com.zaltelor.mobile.reminders.presentation.view.createreminder.RemindersSetViewData
import com.zaltelor.mobile.reminders.presentation.view.mapper.ApplyClicksMapper
import com.zaltelor.mobile.reminders.util.addMonths
import com.zaltelor.mobile.reminders.util.formatDateTime
import com.zaltelor.mobile.reminders.util.isPast
import com.zaltelor.mobile.reminders.util.isValidMonths
import io.reactivex.Completable
import java.time.LocalDateTime

class RemindersSetViewModel(
    private val resourceProvider: ResourceProvider,
    private val analytics: ReminderAnalytics,
    private val remindersSetViewMapper: ApplyClicksMapper,
    private val getApplyClickUseCase: ReminderSummaryFetcher,
    private val createReminderUseCase: ReminderCreator
) : DisposableViewModel(), HasResourceProvider {
    /**
     * Assigned only in getApplyClickSuccess; reading it or applyClick earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var remindersSetViewData: RemindersSetViewData
    private lateinit var applyClick: ApplyClickData
    private val viewDataState = MutableLiveData<Resource<RemindersSetViewData>>()
    /**
     * Effects are wrapped in Event because dialogs and dismissals are one-shot.
     */
    private val effectState = MutableLiveData<Event<CreateReminderViewState>>()
    /**
     * Stays null until a load succeeds; createReminder needs its value to be non-null.
     */
    private var selectedPeriod: PeriodValueViewData? = null

    /**
     * Passes the period value to addMonths on the click date, so 3 yields the date three months
     * after applyClickedOn.
     */
    private fun getReminderDate(id: Int): LocalDateTime = applyClick.applyClickedOn.addMonths(id)

    private fun reportApplyClickFailure(applyClickId: String, throwable: Throwable) {
        analytics.logGetApplyClickFailure(applyClickId, throwable)
        viewDataState.postValue(Resource.Error(throwable))
    }

    private fun getApplyClickSuccess(applyClick: ApplyClickData) {
        this.applyClick = applyClick
        remindersSetViewData = remindersSetViewMapper.map(applyClick)
        // first throws NoSuchElementException if the mapper marked no period as selected.
        selectedPeriod = remindersSetViewData.productPeriodValues.first { it.isSelected }
        postViewData(remindersSetViewData)
    }

    private fun isDateSelected(value: Int?): Boolean = applyClick.applyClickedOn.isValidMonths(value)

    private fun onCreateReminderFailure(throwable: Throwable) {
        // Creation can fail before any click is loaded, so the id read is guarded and falls back
        // to a fixed label for analytics.
        val applyClickId = runCatching { applyClick.id }.getOrDefault("notInitialized")
        analytics.logCreateReminderFailure(applyClickId, throwable)
        postEffect(
            CreateReminderErrorDialog(
                getString(R.string.reminders_set_error_title),
                getString(R.string.reminders_set_error_message),
                getString(R.string.reminders_set_error_positiveLabel),
                getString(R.string.reminders_set_error_negativeLabel),
            )
        )
    }

    private fun onCreateReminderSuccess() {
        postEffect(
            CreateReminderSuccessDialog(
                getString(R.string.reminders_set_success_title),
                getString(R.string.reminders_set_success_message),
                getString(R.string.reminders_set_success_positiveLabel),
            )
        )
    }

    private fun postViewData(viewData: RemindersSetViewData) {
        viewDataState.postValue(Resource.Data(viewData))
    }

    private fun postEffect(viewState: CreateReminderViewState) {
        effectState.postValue(Event(viewState))
    }

    val viewData: LiveData<Resource<RemindersSetViewData>>
        get() = viewDataState

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    val effect: LiveData<Event<CreateReminderViewState>>
        get() = effectState

    fun onPeriodSelected(periodValue: PeriodValueViewData) {
        // Rebuilds the list so that only items whose identifier matches are selected, and records
        // the matching copy as selectedPeriod.
        val updatedPeriodValues = remindersSetViewData.productPeriodValues.map {
            it.copy(isSelected = (it.identifier == periodValue.identifier)).also { value ->
                if (value.isSelected) {
                    selectedPeriod = value
                }
            }
        }

        val isValidDate = isDateSelected(periodValue.value)
        // A period with no value gives a null label; otherwise the month name and year of the
        // computed date are shown.
        val date = periodValue.value?.run {
            val reminderDate = getReminderDate(this)
            reminderDate.formatDateTime("MMMM, yyyy")
        }

        // The stored view data is replaced, not mutated, so later selections start from the latest
        // list.
        remindersSetViewData = remindersSetViewData.copy(productPeriodValues = updatedPeriodValues, dueDateLabel = date, isCtaEnabled = isValidDate)
        postViewData(remindersSetViewData)
    }

    fun createReminder() {
        // defer reads selectedPeriod and applyClick at subscription time, and a requireNotNull
        // failure inside it reaches onCreateReminderFailure as an error instead of throwing to the
        // caller.
        val completable = Completable.defer {
            val id = requireNotNull(selectedPeriod?.value)
            val reminderDate = getReminderDate(id)
            createReminderUseCase.create(applyClick.id, reminderDate).ignoreElement()
        }
            .doOnSubscribe { postEffect(CreateReminderDismissed) }
            .subscribe(::onCreateReminderSuccess, ::onCreateReminderFailure)

        completable.bind()
    }

    fun postSelectionState(selection: Int?) {
        val isValidDate = isDateSelected(selection)
        val dateLabel = selection?.let {
            val reminderDate = getReminderDate(it)
            reminderDate.formatDateTime("MMMM, yyyy")
        }
        // This is sent as an effect, so the stored remindersSetViewData and its CTA state stay
        // untouched.
        postEffect(CreateReminderState(isValidDate, dateLabel))
    }

    fun submitApplyClick(applyClickId: String) {
        // doOnSubscribe uses setValue, not postValue, so Loading is set synchronously on
        // subscription; LiveData requires that call on the main thread.
        val subscription = getApplyClickUseCase.getByApplyClickId(applyClickId)
            .doOnSubscribe { viewDataState.value = Resource.Loading() }
            .subscribe(::getApplyClickSuccess) { reportApplyClickFailure(applyClickId, it) }

        subscription.bind()
    }

    fun onViewClosed() = analytics.showAddReminderScreen()

    /**
     * Validates a free-form month count, where null means no error. The branches run in order, so
     * 0 or −2 give the invalid message without computing a date, and only a positive count reaches
     * the past-date check.
     */
    fun getOtherItemError(input: Int?): String? {
        return when {
            input == null -> null
            input <= 0 -> getString(R.string.reminders_set_question_other_item_invalid)
            input.run { getReminderDate(this).isPast() } -> getString(R.string.reminders_set_question_other_item_past)
            else -> null
        }
    }
}
