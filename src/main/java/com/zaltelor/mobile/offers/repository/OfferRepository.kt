package com.zaltelor.mobile.offers.repository

import com.zaltelor.mobile.offers.dto.DetailsResponseDto
import com.zaltelor.mobile.offers.ineligible.dto.IneligibleOffersListDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionsDto
import com.zaltelor.mobile.offers.dto2.ResultsResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Defines the components for accessing Offers data.
 */
interface OfferRepository {
    /**
     * Fetch the Next Best Actions given the path provided
     *
     * @param path Path to next best actions
     *
     * @return Single network call for Next Best Actions, never null
     */
    fun getNextBestActions(path: String): Single<NextBestActionsDto>

    /**
     * Fetch the offer results for a particular product vertical
     *
     * @param vertical Product vertical name
     * @param path Path to product picker results
     * @param requestBody For POST results, the body that should be passed with the post request
     * @param method GET or POST
     * @param jobId Identifier for this data fetch
     * @param filters Results filters
     * @param sortCriterion Determines order of Results
     * @param forceRefresh Whether to refresh existing results
     * @param saveResult Whether to save the result into repository
     *
     * @return Single network call for product vertical Results, never null
     */
    fun getVerticalResults(
        vertical: String,
        path: String,
        requestBody: String?,
        method: String,
        jobId: String,
        filters: Map<String, Any>?,
        sortCriterion: String?,
        forceRefresh: Boolean,
        saveResult: Boolean
    ): Single<ResultsResponseDto>

    /**
     * Fetches the offer details
     *
     * @param offerId ID of the offer
     * @param path Path at which the offer is found
     * @param jobId Current job ID
     *
     * @return Offer with matching [offerId]
     */
    fun getOfferDetail(offerId: String, path: String, jobId: String): Single<DetailsResponseDto>

    /**
     * Fetches list of Ineligible Offers
     *
     * @param url URL at which the ineligible offers are found
     * @param jobId Current job ID
     *
     * @return Single network call for the list of ineligible offers
     */
    fun getIneligibleOffers(url: String, jobId: String): Single<IneligibleOffersListDto>

    /**
     * Promotes the results for [verticalId] from the pending results cache into
     * the results cache. This means subsequent changes via [getVerticalResults]
     * call will be based on the update results.
     *
     * @param verticalId The product vertical to promote
     */
    fun promoteVertical(verticalId: String)

    /**
     * Check whether the current results for [verticalId] are still compatible with [filters].
     *
     * @param verticalId The product vertical
     * @param filters The filters to check compatibility with
     *
     * @return True if the current results are compatible, false otherwise
     */
    fun isEligibleForVertical(verticalId: String, filters: Map<String, Any?>?): Boolean

    /**
     * Fetch the job ID for the current set of results
     *
     * @param verticalId The product vertical
     *
     * @return The job id
     */
    fun getJobId(verticalId: String): String

    /**
     * Emits the key of each cache entry that expires, so subscribers can reload that vertical or
     * offer.
     */
    fun updatesSubject(): PublishSubject<String>

    /**
     * True only while promoted or saved results for the vertical are cached.
     */
    fun hasVertical(verticalId: String): Boolean

    /**
     * Drops cached results so the next getVerticalResults call goes to the network. Pending
     * results are kept.
     */
    fun evictVertical(vertical: String)

    /**
     * Records that the onboarding for this version has been seen.
     */
    fun setOnboardingVersion(version: String): Completable

    /**
     * Drops the cached details so the next getOfferDetail call fetches them again.
     */
    fun removeOffer(offerId: String)
}
