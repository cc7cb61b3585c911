/*
 * Lets the ViewModel provider create DiagnosisAdviceViewModel with its six dependencies, which the
 * factory holds and passes on unchanged. Each call to create builds a new instance from the same
 * dependencies it holds.
 */
package com.zaltelor.mobile.l0.k.b.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.domain.AdviceSource
import com.zaltelor.mobile.resolve.domain.QuestionsSource
import com.zaltelor.mobile.l0.k.b.validation.DiagnosisMapper

class DiagnosisAdviceViewModelFactory(
    private val getDiagnosisAdviceOptionsUseCase: QuestionsSource,
    private val submitCompletedDiagnosisUseCase: AdviceSource,
    private val diagnosisMapper: DiagnosisMapper,
    private val schedulerProvider: SchedulerProvider,
    private val resolveAnalytics: ResolveAnalytics,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a supertype, so asking for ViewModel itself returns this
        // class; the cast to T is unchecked, which is why the warning is suppressed.
        if (modelClass.isAssignableFrom(DiagnosisAdviceViewModel::class.java)) {
            return DiagnosisAdviceViewModel(
                getDiagnosisAdviceOptionsUseCase = getDiagnosisAdviceOptionsUseCase,
                submitCompletedDiagnosisUseCase = submitCompletedDiagnosisUseCase,
                diagnosisMapper = diagnosisMapper,
                schedulerProvider = schedulerProvider,
                resolveAnalytics = resolveAnalytics,
                resourceProvider = resourceProvider
            ) as T
        }
        // Any class that is neither DiagnosisAdviceViewModel nor one of its supertypes is
        // rejected.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
