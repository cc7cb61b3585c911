/*
 * Loads diagnosis reasons, tracks which reason ids the user selects, and submits that selection,
 * exposing results through viewData and one-shot navigationEvents. Fetching starts on
 * construction. The loaded list is cached in reasons, and every rebuild of view data maps that
 * list together with the shared selection through DiagnosisMapper. isResolving is true only from
 * the moment a submit subscribes until its result arrives. Both streams are observed on the
 * main-thread scheduler and handed to bind from DisposableViewModel.
 */
package com.zaltelor.mobile.l0.k.b.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.Navigate
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ReasonsEvent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.ResolveDiagnosisReasonsStepViewData
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.navigation.SubmitReasonsFailed
import com.zaltelor.mobile.resolvefeature.R
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.resolve.selection.SelectedData
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource

class DiagnosisReasonsViewModel(
	private val getDiagnosisReasonsUseCase: AnalyticsQuestionsSource,
	private val setDiagnosisReasonsUseCase: ResolveReasonsSource,
	private val diagnosisMapper: DiagnosisMapper,
	private val schedulerProvider: SchedulerProvider,
	private val resolveAnalytics: ResolveAnalytics,
	private val resourceProvider: ResourceProvider
) : DisposableViewModel() {

	val viewData = MutableLiveData<Resource<ResolveDiagnosisReasonsStepViewData>>()
	val navigationEvents = MutableLiveData<Event<ReasonsEvent>>()

	/**
	 * Stays empty until a fetch succeeds, so toggling or submitting before then maps an empty
	 * list.
	 */
	private var reasons: List<DiagnosisAnswerData> = emptyList()
	/**
	 * The same instance goes to the mapper on every rebuild, so additions and removals from
	 * toggleReason appear in the next emitted view data.
	 */
	private val selectedReasonIds = SelectedData()

	init {
		fetchDiagnosisReasons()
	}

	fun trackDiagnosisFeelings() = resolveAnalytics.trackScreenViewed(ResolveScreen.DIAGNOSIS_FEELINGS)

	fun fetchDiagnosisReasons() {
		// doOnSubscribe posts Loading first. map runs before observeOn, so the cache is written on
		// whichever thread loadQuestions emits on.
		val disposable = getDiagnosisReasonsUseCase.loadQuestions()
			.map { reasonsList ->
				val stepDataInfo = buildStepData(reasonsList, false)
				// The list is passed to buildStepData explicitly above, because this field still
				// holds the previous value at that point.
				reasons = reasonsList
				stepDataInfo
			}
			.observeOn(schedulerProvider.mainThread())
			.doOnSubscribe { viewData.value = Resource.Loading() }
			.subscribe(
				::diagnosisFetchSuccess,
				::diagnosisFetchError
			)
		bind(disposable)
	}

	/**
	 * View data is re-emitted after each toggle so the UI reflects the current selection.
	 */
	fun toggleReason(id: String, shouldAdd: Boolean) {
		if (shouldAdd) {
			selectedReasonIds.selectedData.add(id)
		} else {
			selectedReasonIds.selectedData.remove(id)
		}
		emitSaveSuccess(buildStepData(reasons, false))
	}

	fun submitReasons() {
		// With nothing selected there is no submit call, only an analytics event and a re-emit
		// with isResolving false.
		if (selectedReasonIds.selectedData.isEmpty()) {
			resolveAnalytics.trackDiagnosisReasonsEmpty()
			emitSaveSuccess(buildStepData(reasons, false))
			return
		}

		val disposable = setDiagnosisReasonsUseCase
			.resolveReasons(selectedReasonIds.selectedData.toList())
			.doOnSubscribe {
				// Marks the step as resolving while the submit runs. Both result handlers emit
				// again with isResolving false.
				buildStepData(reasons, true)
					.run(::emitSaveSuccess)
			}
			.observeOn(schedulerProvider.mainThread())
			.subscribe(
				::diagnosisReasonSetSuccess,
				::diagnosisReasonSetError
			)
		bind(disposable)
	}

	private fun diagnosisFetchError(error: Throwable) {
		viewData.value = Resource.Error(error)
	}

	private fun diagnosisFetchSuccess(stepData: ResolveDiagnosisReasonsStepViewData) {
		emitSaveSuccess(stepData)
	}

	private fun diagnosisReasonSetError(error: Throwable) {
		// Clears the resolving state before sending SubmitReasonsFailed with localized title and
		// message, so the step is usable again.
		emitSaveSuccess(buildStepData(isResolving = false))
		navigationEvents.value = Event(
			SubmitReasonsFailed(
				title = resourceProvider.getString(R.string.resolve_diagnosis_submit_failed_title),
				message = resourceProvider.getString(R.string.resolve_diagnosis_submit_failed_message)
			)
		)
	}

	private fun diagnosisReasonSetSuccess() {
		emitSaveSuccess(buildStepData(isResolving = false))
		// Only a successful submit moves on to the advice step.
		navigationEvents.value = Event(Navigate(R.id.navigation_resolve_diagnosis_advice_step))
	}

	/**
	 * reasons defaults to the cached field; only the fetch path passes a fresh list.
	 */
	private fun buildStepData(
		reasons: List<DiagnosisAnswerData> = this.reasons,
		isResolving: Boolean
	) = diagnosisMapper.mapFullData(reasons, selectedReasonIds, isResolving)

	/**
	 * Used for every data emission, including the initial fetch result, not only after saving.
	 */
	private fun emitSaveSuccess(stepData: ResolveDiagnosisReasonsStepViewData) {
		viewData.value = Resource.Data(stepData)
	}
}
