/*
 * Backs an email input field: it checks each edited value and asks for a verification email for
 * the loaded data. It builds on the generic input-field view model, reusing its currentSuccess
 * data, mapper, analytics, resource provider and viewDataState. Edits go through updateItem, which
 * rebuilds the view data and posts it. A verification request maps the current data to a patch and
 * runs the use case. Its outcome reaches observers as in-progress, success or error events on
 * verificationResult.
 */
package com.zaltelor.mobile.feature.account.email.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.AppLocales
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.verification.result.VerificationError
import com.zaltelor.mobile.verification.result.VerificationInProgress
import com.zaltelor.mobile.verification.result.VerificationResult
import com.zaltelor.mobile.verification.result.VerificationSuccess
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.account.inputfields.presentation.AccountInputFieldViewModel
import com.zaltelor.mobile.account.viewdata.AccountEmailInputFieldViewData
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.settings2.SavePersonalDetailsUseCase

class EmailVerificationViewModel(
    private val requestVerificationUseCase: SavePersonalDetailsUseCase,
    usecase: GetPersonalDetailSectionUseCase,
    updatePersonalDetailUseCase: DetailsSaver,
    mapper: AccountInputFieldMapper,
    analytics: CrashReporter,
    resourceProvider: ResourceProvider
) : AccountInputFieldViewModel<AccountEmailInputFieldViewData, String>(
    getPersonalDetailFieldUseCase = usecase,
    updatePersonalDetailUseCase = updatePersonalDetailUseCase,
    mapper = mapper,
    analytics = analytics,
    resourceProvider = resourceProvider
) {

    /**
     * Logs the throwable as non-fatal, then posts a VerificationError with a fixed localized
     * message instead of the throwable's own text.
     */
    private fun onVerificationFailed(e: Throwable) {
        analytics.recordNonFatal(e)
        resourceProvider.getString(Strings2.email_verification_failed)
            .also { string -> verificationResult.postValue(Event(VerificationError(string))) }
    }

    /**
     * Posts a VerificationSuccess with a fixed localized message.
     */
    private fun onVerificationSuccessful() {
        resourceProvider.getString(Strings2.email_verification_sent)
            .also { string -> verificationResult.postValue(Event(VerificationSuccess(string))) }
    }

    /**
     * Uses postValue so the subscribe callbacks can publish from any thread.
     */
    private val verificationResult = MutableLiveData<Event<VerificationResult>>()

    /**
     * Hands out a read-only view so only this class can post results.
     */
    fun getVerificationResult(): LiveData<Event<VerificationResult>> = verificationResult

    /**
     * Does nothing when no data is loaded or the mapper returns no patch. In that case no
     * in-progress event is posted either.
     */
    fun requestVerification() {
        currentSuccess?.let { success ->
            mapper.toPatchRequest(success.data)?.let { patch ->
                verificationResult.postValue(Event(VerificationInProgress))
                // The in-progress event is posted before subscribing, so observers see it ahead of
                // either outcome.
                bind(
                    requestVerificationUseCase.execute(patch).subscribe(
                        ::onVerificationSuccessful,
                        ::onVerificationFailed
                    )
                )
            }
        }
    }

    /**
     * Changes nothing while no data is loaded.
     */
    override fun updateItem(item: String) {
        currentSuccess?.let {
            val data = it.data
            val mutated = data.copy(
                isUpdateButtonEnabled = AppLocales.isValidEmail(item) &&
                    item != data.originalValue,
                value = item,
                updateTextValue = false
            )
            viewDataState.postValue(Resource.Data(mutated))
        }
    }
}
