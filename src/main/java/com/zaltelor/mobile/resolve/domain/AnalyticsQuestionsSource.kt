/*
 * Contract for loading diagnosis answer data asynchronously as one Single list.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.lender.content.model.DiagnosisAnswerData
import io.reactivex.Single

interface AnalyticsQuestionsSource {

    fun loadQuestions(): Single<List<DiagnosisAnswerData>>
}
