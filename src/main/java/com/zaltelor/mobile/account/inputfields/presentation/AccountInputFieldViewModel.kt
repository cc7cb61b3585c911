package com.zaltelor.mobile.account.inputfields.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.viewdata.InputFieldViewData
import com.zaltelor.mobile.account.viewdata.DialogCancelled
import com.zaltelor.mobile.account.viewdata.DialogDismissed
import com.zaltelor.mobile.account.viewdata.DialogEvent
import com.zaltelor.mobile.account.viewdata.ErrorDialog
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider

import io.reactivex.functions.Function

abstract class AccountInputFieldViewModel<DataType : InputFieldViewData, Item>(
    private val getPersonalDetailFieldUseCase: GetPersonalDetailSectionUseCase,
    private val updatePersonalDetailUseCase: DetailsSaver,
    protected val mapper: AccountInputFieldMapper,
    protected val analytics: CrashReporter,
    protected val resourceProvider: ResourceProvider
) : DisposableViewModel(), AccountInputFieldContract<DataType, Item> {
    /**
     * Starts as Loading so observers have a state before the first fetch emits.
     */
    protected val viewDataState = MutableLiveData<Resource<DataType>>(Resource.Loading())
    private val dialogState = MutableLiveData<Event<DialogEvent>>()

    override val dialogData: LiveData<Event<DialogEvent>>
        get() = dialogState

    override val viewData: LiveData<Resource<DataType>>
        get() = viewDataState

    /**
     * The dismiss event is set synchronously with setValue, so this must be called on the main
     * thread. Saving happens only while the state is Data; in Loading or Error, only the dismiss
     * event is sent.
     */
    override fun patchPersonalDetail() {
        dialogState.setValue(Event(DialogDismissed))
        currentSuccess?.data?.let { dataToUpdate ->
            mapper.toDomain(dataToUpdate)?.let { data ->
                bind(
                    updatePersonalDetailUseCase.saveDetails(data)
                        .subscribe(InvokeRunnable { onPatchSuccess() }, FunctionConsumer<Throwable> { onPatchFailed(it) })
                )
            }
        }
    }

    /**
     * Every field the use case emits replaces the state with new Data, and a failure replaces it
     * with Error. Calling this again starts an additional subscription.
     */
    override fun fetchField(sectionId: String) {
        bind(
            getPersonalDetailFieldUseCase.execute(sectionId)
                .map(Function<PersonalDetailField, DataType> { mapper.toViewData(it) as DataType })
                .subscribe(LambdaConsumer<DataType> { onUpdate(it) }, LambdaConsumer<Throwable> { onError(it) })
        )
    }

    /**
     * Null unless the current state is Data.
     */
    protected val currentSuccess get() = viewDataState.value as? Resource.Data<DataType>

    private fun onUpdate(data: DataType) {
        // postValue lets results arrive from any thread. LiveData keeps only the latest of several
        // posts made before the main thread applies them.
        viewDataState.postValue(Resource.Data(data))
    }

    private fun onError(e: Throwable) {
        analytics.recordNonFatal(e)
        viewDataState.postValue(Resource.Error(e))
    }

    /**
     * A failed save leaves viewDataState untouched, so the edited data is still there for another
     * save attempt.
     */
    private fun onPatchFailed(e: Throwable) {
        analytics.recordNonFatal(e)
        dialogState.postValue(
            Event(
                ErrorDialog(
                    title = resourceProvider.getString(Strings.email_notifications_dialog_error_title),
                    message = resourceProvider.getString(Strings.email_notifications_dialog_error_message),
                    positiveLabel = resourceProvider.getString(Strings.email_notifications_dialog_error_positive_button)
                )
            )
        )
    }

    private fun onPatchSuccess() {
        dialogState.postValue(Event(DialogCancelled))
    }
}
