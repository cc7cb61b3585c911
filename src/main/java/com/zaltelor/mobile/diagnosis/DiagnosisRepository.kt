/*
 * Declares the diagnosis data operations: reads of the Tully journey, lenders, diagnosis
 * questions, lender content and help articles as RxJava Singles, plus saving chosen reason ids and
 * submitting advice as Completables. Reads that take preferCache let the caller accept an earlier
 * stored result instead of a fresh request.
 */
package com.zaltelor.mobile.diagnosis

import com.zaltelor.mobile.diagnosis.dto.ArticleDto
import com.zaltelor.mobile.diagnosis.dto.DiagnosisQuestionsDto
import com.zaltelor.mobile.diagnosis.dto.LenderContentDto
import com.zaltelor.mobile.diagnosis.dto.LenderDto
import com.zaltelor.mobile.diagnosis.dto.LendersDto
import com.zaltelor.mobile.diagnosis.dto.TullyDto
import io.reactivex.Completable
import io.reactivex.Single

interface DiagnosisRepository {

    fun getTullyJourney(): Single<TullyDto>

    fun getLender(lenderName: String, preferCache: Boolean): Single<LenderDto>

    fun getLenders(preferCache: Boolean = false): Single<LendersDto>

    fun getDiagnosisQuestions(preferCache: Boolean = false): Single<DiagnosisQuestionsDto>

    fun saveReasons(reasonIds: List<String>): Completable

    fun getLenderContent(contentId: String, preferCache: Boolean = false): Single<LenderContentDto>

    fun getArticle(lenderName: String, articleId: Int): Single<ArticleDto>

    fun submitAdvice(adviceId: String): Completable

}
