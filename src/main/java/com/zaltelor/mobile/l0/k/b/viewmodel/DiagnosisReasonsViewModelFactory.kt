/*
 * Builds DiagnosisReasonsViewModel for ViewModelProvider, holding its six dependencies and passing
 * them in constructor order. create throws IllegalArgumentException for any requested class that
 * DiagnosisReasonsViewModel cannot be assigned to, and otherwise returns a new instance on each
 * call.
 */
package com.zaltelor.mobile.l0.k.b.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper
import com.zaltelor.mobile.resolve.domain.AnalyticsQuestionsSource
import com.zaltelor.mobile.resolve.domain.ResolveReasonsSource

class DiagnosisReasonsViewModelFactory(
	private val getDiagnosisReasonsUseCase: AnalyticsQuestionsSource,
	private val setDiagnosisReasonsUseCase: ResolveReasonsSource,
	private val diagnosisMapper: DiagnosisMapper,
	private val schedulerProvider: SchedulerProvider,
	private val resolveAnalytics: ResolveAnalytics,
	private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

	override fun <T : ViewModel?> create(modelClass: Class<T>): T {
		// isAssignableFrom accepts DiagnosisReasonsViewModel itself or any of its supertypes,
		// ViewModel included.
		if (!modelClass.isAssignableFrom(DiagnosisReasonsViewModel::class.java)) {
			throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
		}
		// The unchecked cast matches because the check above ensures T is
		// DiagnosisReasonsViewModel or one of its supertypes.
		@Suppress("UNCHECKED_CAST")
		return DiagnosisReasonsViewModel(
			getDiagnosisReasonsUseCase,
			setDiagnosisReasonsUseCase,
			diagnosisMapper,
			schedulerProvider,
			resolveAnalytics,
			resourceProvider
		) as T
	}
}
