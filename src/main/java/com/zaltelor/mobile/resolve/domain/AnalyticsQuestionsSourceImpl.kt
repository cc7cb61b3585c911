/*
 * Fetches diagnosis questions from the repository, maps the response with ResolveDataMapper and
 * emits only its reasons list.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.repository.util.DataMappingError
import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import io.reactivex.Single

/**
 * Loads the diagnosis questions and reports any DataMappingError to dev analytics
 * before rethrowing it.
 */
class AnalyticsQuestionsSourceImpl(private val repository: DiagnosisRepository,
                                   private val mapper: ResolveDataMapper,
                                   private val devAnalytics: CrashReporter
) : AnalyticsQuestionsSource {
    override fun loadQuestions(): Single<List<DiagnosisAnswerData>> {
        return repository.getDiagnosisQuestions()
            .map { dtoQuestions ->
                try {
                    // If the reasons list is null, !! throws NullPointerException, which map
                    // delivers as an error on the Single. That error is not logged, because only
                    // DataMappingError is caught.
                    mapper.dtoToDiagnosisQuestions(dtoQuestions).reasons!!
                } catch (mappingError: DataMappingError) {
                    logMappingError(mappingError)
                    // Rethrowing keeps the failure on the Single's error path after it has been
                    // reported.
                    throw mappingError
                }
            }
    }

    private fun logMappingError(mappingError: DataMappingError) {
        devAnalytics.trackDataTransformError("resolve_all_reasons", mappingError)
    }
}
