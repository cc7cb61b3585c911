/*
 * Serves offer data from the product picker API through in-memory caches keyed by vertical or
 * offer ID. Every successful results fetch goes into the pending map, and it also goes into the
 * live map when saveResult is set; promoteVertical moves a pending entry into the live map. Each
 * cached entry expires after the timeout unless it is replaced first, and its key is then emitted
 * on the shared updates subject, so subscribers receive both vertical IDs and offer IDs there.
 */
package com.zaltelor.mobile.offers.repository

import android.os.Build
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.dto.DetailsResponseDto
import com.zaltelor.mobile.offers.ineligible.dto.IneligibleOffersListDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionsDto
import com.zaltelor.mobile.offers.onboarding.dto.OnboardingSeenDto
import com.zaltelor.mobile.offers.remote.adapters.ProductPickerApi
import com.zaltelor.mobile.offers.dto2.CheckboxFilterDto
import com.zaltelor.mobile.offers.dto2.IdentifiedDto
import com.zaltelor.mobile.offers.dto2.RadioFilterDto
import com.zaltelor.mobile.offers.dto2.ResultsResponseDto
import com.zaltelor.mobile.offers.dto2.ToggleFilterDto
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

private const val EXPIRY_TIMEOUT = 15L
@Suppress("TooManyFunctions", "ReturnCount")
internal class OfferRepositoryImpl(
    private val api: ProductPickerApi,
    private val schedulerProvider: SchedulerProvider
) : OfferRepository {

    /**
     * Live vertical results, read by the cache short-circuit, hasVertical and
     * isEligibleForVertical.
     */
    private val resultsCache = ConcurrentHashMap<String, ResultsResponseDto>()
    private val offerDetailsCache = ConcurrentHashMap<String, DetailsResponseDto>()
    private val jobIds = HashMap<String, String>()
    /**
     * Request bodies remembered from explicit POST bodies, keyed by vertical; they include applied
     * filters but never the sort criterion.
     */
    private val requestBodies = HashMap<String, String>()
    /**
     * Fetched results that are not yet live until promoteVertical moves them into resultsCache.
     */
    private val pendingResults = ConcurrentHashMap<String, ResultsResponseDto>()
    private val updatesSubject: PublishSubject<String> = PublishSubject.create<String>()

    override fun getNextBestActions(path: String): Single<NextBestActionsDto> {
        return api.getNextBestActions(path)
            .subscribeOn(schedulerProvider.io())
    }

    override fun getVerticalResults(
        vertical: String,
        path: String,
        requestBody: String?,
        method: String,
        jobId: String,
        filters: Map<String, Any>?,
        sortCriterion: String?,
        forceRefresh: Boolean,
        saveResult: Boolean
    ): Single<ResultsResponseDto> {
        // On a cache hit the method returns before the job ID is recorded or any request is made,
        // so path, method and filters are ignored.
        if (!forceRefresh) {
            resultsCache[vertical]?.let {
                return Single.just(it)
            }
        }

        if (jobId.isNotEmpty()) {
            jobIds[vertical] = jobId
        }

        // The POST body is built while this method runs, not on subscription. A malformed JSON
        // body therefore throws here, and requestBodies is updated even if the Single is never
        // subscribed.
        return when (method) {
            "GET" -> api.getResults(
                url = path,
                flowId = jobId,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE
            )
            "POST" -> api.getResults(
                url = path,
                requestBody = toJsonBody(buildRequestBody(requestBody, filters, vertical, sortCriterion)),
                flowId = jobId,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE
            )
            else -> Single.error<ResultsResponseDto>(Error("Unable to load results. Unknown network method: $method"))
        }.subscribeOn(schedulerProvider.io())
            .doOnSuccess { response ->
                if (saveResult) {
                    resultsCache.putWithExpiry(vertical, response)
                }
                // Every success lands in pendingResults, even when saveResult is false, so that
                // promoteVertical can make it live later.
                pendingResults.putWithExpiry(vertical, response)
            }
    }

    override fun getOfferDetail(offerId: String, path: String, jobId: String): Single<DetailsResponseDto> {
        // A cache hit matches on offer ID alone; the path and job ID of a repeated call are not
        // compared.
        offerDetailsCache[offerId]?.let {
            return Single.just(it)
        }

        return api.getDetail(
            url = path,
            flowId = jobId,
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.RELEASE
        ).subscribeOn(schedulerProvider.io())
            .doOnSuccess { offerDetailsCache.putWithExpiry(offerId, it) }
    }

    override fun getIneligibleOffers(url: String, jobId: String): Single<IneligibleOffersListDto> {
        return api.getIneligibleOffersList(
            url = url,
            flowId = jobId,
            deviceModel = Build.MODEL,
            osVersion = Build.VERSION.RELEASE
        ).subscribeOn(schedulerProvider.io())
    }

    override fun promoteVertical(verticalId: String) {
        // The moved entry gets a fresh 15-minute expiry in resultsCache. Its old pending timer
        // still fires, but it finds no identical value under the key, so it neither removes
        // anything nor notifies.
        pendingResults[verticalId]?.let {
            resultsCache.putWithExpiry(verticalId, it)
            pendingResults.remove(verticalId)
        }
    }

    /**
     * Returns false when the vertical has no live results. Null entries in the cached filter list
     * are dropped before the comparison.
     */
    override fun isEligibleForVertical(verticalId: String, filters: Map<String, Any?>?): Boolean {
        return resultsCache[verticalId]?.let {cachedResults ->
            matchesFilters(cachedResults.filters?.filterNotNull(), filters)
        } ?: false
    }

    /**
     * Throws NullPointerException unless getVerticalResults was called earlier for this vertical
     * with a non-empty job ID.
     */
    override fun getJobId(verticalId: String): String = jobIds[verticalId]!!

    private fun matchesFilters(
        oldFilters: List<IdentifiedDto>?,
        appliedFilters: Map<String, Any?>?
    ): Boolean {
        return when {
            oldFilters == null && appliedFilters == null -> true
            oldFilters == null || appliedFilters == null -> false
            // The counts must agree before each cached filter is checked against the applied value
            // under its own ID. A missing or wrongly typed applied value fails the match.
            oldFilters.size != appliedFilters.size -> false
            else -> oldFilters.fold(true) { acc, current ->
                acc && when (current) {
                    is CheckboxFilterDto -> {
                        val appliedValues = appliedFilters[current.id] as? List<String?>
                        // The cached selection must contain every applied value. Cached [a, b]
                        // with applied [a] matches, cached [a] with applied [a, b] does not, and a
                        // null cached value never matches.
                        appliedValues != null && current.value != null && current.value!!.containsAll(appliedValues)
                    }
                    is ToggleFilterDto -> {
                        val appliedValue = appliedFilters[current.id] as? Boolean
                        appliedValue != null && current.value == appliedValue
                    }
                    is RadioFilterDto -> {
                        val appliedValue = appliedFilters[current.id] as? String
                        appliedValue != null && current.value == appliedValue
                    }
                }
            }
        }
    }

    override fun updatesSubject(): PublishSubject<String> = updatesSubject

    /**
     * Only live results are checked, so a vertical that has just a pending entry reports false.
     */
    override fun hasVertical(verticalId: String) = resultsCache.containsKey(verticalId)

    override fun evictVertical(vertical: String) {
        // Eviction does not emit on updatesSubject and leaves any pending entry in place.
        resultsCache.remove(vertical)
    }

    override fun setOnboardingVersion(version: String): Completable = api.updateUserSettings(OnboardingSeenDto(version)).subscribeOn(schedulerProvider.io())

    override fun removeOffer(offerId: String) {
        offerDetailsCache.remove(offerId)
    }

    private fun buildRequestBody(
        originalRequestBody: String?,
        filters: Map<String, Any>?,
        vertical: String,
        sortCriterion: String?
    ): String {
        // Uses the explicit body first, then the body stored for this vertical, then an empty JSON
        // object.
        val requestBody = originalRequestBody
            ?: requestBodies[vertical] ?: "{}"
        val jsonObject = JSONObject(requestBody).apply {
            // appliedFilters replaces any filters already in the base body, so reusing a stored
            // body without new filters keeps the filters stored with it.
            if (filters != null) put("appliedFilters", JSONObject(filters))
        }
        // only save request bodies that were passed in explicitly
        if (originalRequestBody != null) {
            requestBodies[vertical] = jsonObject.toString()
        }
        // The sort criterion is added after saving, so it is sent with this request only. Example:
        // explicit {"a":1}, filters {x=true} and sort price store
        // {"a":1,"appliedFilters":{"x":true}} and send that plus "sortCriterion":"price".
        sortCriterion?.let { jsonObject.put("sortCriterion", it) }
        return jsonObject.toString()
    }

    private fun toJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json".toMediaType())
    }

    // Drops the entry after the timeout unless it has been replaced, then notifies subscribers
    private fun <T> ConcurrentHashMap<String, T>.putWithExpiry(key: String, value: T) {
        this[key] = value
        // Single.timer runs on the RxJava computation scheduler by default, so the removal and the
        // notification happen on that thread.
        Single.timer(EXPIRY_TIMEOUT, TimeUnit.MINUTES)
            .doOnSuccess {
                // This is an identity check: if the key was put again with another value, that
                // newer put owns the expiry and this timer does nothing.
                if (this[key] === value) {
                    remove(key)
                    updatesSubject().onNext(key)
                }
            }
            .subscribe()
    }
}
