/*
 * Drives the advice step of the diagnosis flow: it loads the answer options, tracks the user's
 * single pick, submits it and reports the outcome. Screen state is published on viewData as
 * loading, data or error, and one-off navigation goes out on navigationData. The loaded answers
 * and the selection are both kept in the ViewModel, and every state is rebuilt through the mapper
 * from the two of them. For that reason, fetchAdviceOptions must succeed before any selecting or
 * submitting.
 */
package com.zaltelor.mobile.l0.k.b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolution.R
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.domain.AdviceSource
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.resolve.selection.SelectedData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisAdviceStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.DiagnosisEvent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.NavigateAdvice
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.SubmitCompletedDiagnosisFailed

class DiagnosisAdviceViewModel(
    private val getDiagnosisAdviceOptionsUseCase: QuestionsSource,
    private val submitCompletedDiagnosisUseCase: AdviceSource,
    private val diagnosisMapper: DiagnosisMapper,
    private val schedulerProvider: SchedulerProvider,
    private val resolveAnalytics: ResolveAnalytics,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<ResolveDiagnosisAdviceStepViewData>>()
    val navigationData = MutableLiveData<Event<DiagnosisEvent>>()
    /**
     * Null until the first fetch succeeds; the methods that rebuild step data force-unwrap it and
     * throw before then.
     */
    private var diagnosisData:  List<DiagnosisAnswerData>? = null
    /**
     * Passed to the mapper on every rebuild; on the advice step it holds at most one id.
     */
    private val userSelectionData = SelectedData()
    fun trackContactPreference() {
        resolveAnalytics.trackScreenViewed(ResolveScreen.DIAGNOSIS_CONTACT_PREFERENCE)
    }

    fun fetchAdviceOptions() {
        val disposable = getDiagnosisAdviceOptionsUseCase.loadQuestions()
            .map {
                 // Step data is built before the answers are stored, from whatever selection
                 // already exists; this runs upstream of observeOn, so on the thread the source
                 // emits on.
                 val data = buildStepData(it, false)
                diagnosisData = it
                data
            }
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe {
                // This sets the LiveData value directly, so it relies on the subscription being
                // made from the main thread.
                viewData.value = Resource.Loading()
            }
            .subscribe(::diagnosisFetchSuccess, ::diagnosisFetchError)
        bind(disposable)
    }

    fun retryAdviceFetch() {
        fetchAdviceOptions()
    }

    fun selectOption(id: String) {
        // Clearing first keeps the selection to a single id, which the single-selection validator
        // needs before it enables the button.
        userSelectionData.selectedData.clear()
        userSelectionData.selectedData.add(id)
        val stepData = buildStepData(diagnosisData!!, isLastStep = false)
        postStepData(stepData)
    }

    fun submitDiagnosis() {
        // With nothing picked, the submit is only logged, and the current non-loading state is
        // posted again.
        if (userSelectionData.selectedData.isEmpty()) {
            resolveAnalytics.trackDiagnosisAdviceEmpty()
            postStepData(buildStepData(diagnosisData!!, false))
            return
        }
        val disposable = submitCompletedDiagnosisUseCase.dismissAdvice(userSelectionData.selectedData.first())
            .doOnSubscribe {
                // Posts the loading state (isLastStep true) before the request starts.
                postStepData(buildStepData(diagnosisData!!, true))
            }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::diagnosisSubmitSuccess, ::diagnosisSubmitError)

        bind(disposable)
    }

    private fun buildStepData(
        data: List<DiagnosisAnswerData>,
        isLastStep: Boolean
    ): ResolveDiagnosisAdviceStepViewData {
        return diagnosisMapper.mapStepData(data, userSelectionData, isLastStep)
    }

    private fun postStepData(data: ResolveDiagnosisAdviceStepViewData) {
        viewData.value = Resource.Data(data)
    }

    private fun diagnosisFetchSuccess(data: ResolveDiagnosisAdviceStepViewData) {
        postStepData(data)
    }

    private fun diagnosisFetchError(throwable: Throwable) {
        viewData.value = Resource.Error(throwable)
    }

    private fun diagnosisSubmitSuccess() {
        // Both outcomes post non-loading data first, so the button and overlay stop loading before
        // the navigation event is sent.
        postStepData(
            buildStepData(diagnosisData!!, false)
        )

        navigationData.value = Event(NavigateAdvice(R.id.navigation_resolve_options_list))
    }

    private fun diagnosisSubmitError(throwable: Throwable) {
        postStepData(
            buildStepData(diagnosisData!!, false)
        )
        navigationData.value = Event(
            SubmitCompletedDiagnosisFailed(
                resourceProvider.getString(R.string.resolve_diagnosis_submit_failed_title),
                resourceProvider.getString(R.string.resolve_diagnosis_submit_failed_message)
            )
        )
    }
}
