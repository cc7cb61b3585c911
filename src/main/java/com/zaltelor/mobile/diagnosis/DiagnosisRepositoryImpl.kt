/*
 * Implements the diagnosis repository over MissedPaymentsApi, running network calls on the io
 * scheduler and keeping the last lenders, questions and one lender content response in fields.
 * getArticle chains getLender, which filters the lender list, into getLenderContent and then picks
 * an article, so each step can be served from cache. Reason ids are held by saveReasons and only
 * sent by submitAdvice, so saveReasons must come first.
 */
package com.zaltelor.mobile.diagnosis

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.diagnosis.dto.ArticleDto
import com.zaltelor.mobile.diagnosis.dto.DiagnosisQuestionsDto
import com.zaltelor.mobile.diagnosis.dto.LenderContentDto
import com.zaltelor.mobile.diagnosis.dto.LenderDto
import com.zaltelor.mobile.diagnosis.dto.LendersDto
import com.zaltelor.mobile.diagnosis.dto.ResolveSelectedDiagnosisAnswersDto
import com.zaltelor.mobile.diagnosis.dto.TullyDto
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import io.reactivex.Completable
import io.reactivex.Single

class DiagnosisRepositoryImpl(
    private val api: MissedPaymentsApi,
    private val schedulerProvider: SchedulerProvider
    ) : DiagnosisRepository {

    private var cachedLenders: LendersDto? = null
    private var cachedDiagnosisQuestionsDto: DiagnosisQuestionsDto? = null
    /**
     * Key for cachedLenderContent; only one content id is cached at a time.
     */
    private var cachedContentId: String? = null
    private var cachedLenderContent: LenderContentDto? = null
    /**
     * Set by saveReasons, cleared by a network fetch of questions, read by submitAdvice.
     */
    private var pendingReasonIds: List<String>? = null


    override fun getTullyJourney(): Single<TullyDto> {
        return api.registerTully()
            .subscribeOn(schedulerProvider.io())
    }

    override fun getLender(lenderName: String, preferCache: Boolean): Single<LenderDto> {
        return getLenders(preferCache)
            .map { findLenderByName(lenderName, it) }
    }

    override fun getLenders(preferCache: Boolean): Single<LendersDto> {

        // The cache is used only on request; preferCache false always calls the API and then
        // refreshes the cache.
        if (preferCache && cachedLenders != null) {
            return Single.just(cachedLenders)
        }

        return api.getLenders()
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { cachedLenders = it }

    }

    override fun getDiagnosisQuestions(preferCache: Boolean): Single<DiagnosisQuestionsDto> {

        if (preferCache && cachedDiagnosisQuestionsDto != null) {
            return Single.just(cachedDiagnosisQuestionsDto)
        }

        return api.getAllReasons()
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess {
                cachedDiagnosisQuestionsDto = it
                // A fresh questions fetch drops saved reasons, so submitAdvice fails until
                // saveReasons is called again.
                pendingReasonIds = null
            }
    }

    override fun getLenderContent(
        contentId: String,
        preferCache: Boolean
    ): Single<LenderContentDto> {

        // Example: cached id "a", request "b" with preferCache true still calls the API, and "b"
        // then replaces the cached id and content.
        val cacheTagMatches = cachedContentId == contentId
        val shouldUseCache = cacheTagMatches && cachedLenderContent != null

        if (preferCache && shouldUseCache) {
            return Single.just(cachedLenderContent)
        }

        return api.getLenderContent(contentId)
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess {
                cachedContentId = contentId
                cachedLenderContent = it
            }
    }

    override fun getArticle(
        lenderName: String,
        articleId: Int
    ): Single<ArticleDto> {

        // Articles are matched by data class hashCode, which covers only constructor properties,
        // so setting articleId below leaves it unchanged; first throws NoSuchElementException,
        // delivered as onError, when nothing matches.
        return getLender(lenderName, preferCache = true)
            .flatMap { lender -> getLenderContent(lender.contentId!!, true) }
            .map { lenderContent ->
                lenderContent
                    .helpArticles!!
                    .articles!!
                    .first { it.hashCode() == articleId }
                    .apply {
                        this.articleId = cachedContentId!!
                    }
            }
            .subscribeOn(schedulerProvider.io())
    }

    override fun saveReasons(reasonIds: List<String>): Completable {
        this.pendingReasonIds = reasonIds
        return Completable.complete()
    }

    /**
     * Sends the saved reason ids together with [adviceId] as the selected engagement id.
     */
    override fun submitAdvice(
        adviceId: String
    ): Completable {
        // pendingReasonIds!! throws if saveReasons was not called or the list was cleared; the
        // catch returns that as an error Completable instead of throwing.
        val body = try {

            ResolveSelectedDiagnosisAnswersDto(
                reasons = pendingReasonIds!!,
                engagementPreferences = listOf(adviceId)
            )

        } catch (e: Throwable) {
            return Completable.error(e)
        }

        return api.updateReasons(body)
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Returns the first lender whose name matches exactly; no match throws, which inside map
     * reaches subscribers as onError.
     */
    private fun findLenderByName(lenderName: String,
                         lenders: LendersDto
    ): LenderDto {
      return lenders
            .lenders!!
            .find { it.lenderName == lenderName }
            ?: throw RuntimeException("Lender not found.")
    }
}
