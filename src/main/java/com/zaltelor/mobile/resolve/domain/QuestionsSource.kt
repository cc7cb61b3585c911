/*
 * Contract for loading diagnosis answer data as a single asynchronous list.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import io.reactivex.Single

interface QuestionsSource {
    fun loadQuestions(): Single<List<DiagnosisAnswerData>>
}
