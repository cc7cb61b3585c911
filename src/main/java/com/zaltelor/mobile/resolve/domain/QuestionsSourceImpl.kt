/*
 * Loads diagnosis questions by calling the repository with true, and emits the mapped
 * engagementPreferences list rather than the reasons list.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import io.reactivex.Single

class QuestionsSourceImpl(private val repository: DiagnosisRepository,
                          private val mapper: ResolveDataMapper
) : QuestionsSource {
    override fun loadQuestions(): Single<List<DiagnosisAnswerData>> {
        // A null list or a mapper exception becomes an error on the Single, and nothing is
        // reported to a crash reporter here.
        return repository.getDiagnosisQuestions(true)
            .map { dtoQuestions -> mapper.dtoToDiagnosisQuestions(dtoQuestions).engagementPreferences!! }
    }
}
