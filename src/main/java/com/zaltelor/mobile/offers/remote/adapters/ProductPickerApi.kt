/*
 * Declares the offers backend calls for Retrofit, with RxJava return types. The picker,
 * next-best-action and user-settings calls use fixed paths. The results, details, interstitial and
 * ineligible-offers calls take the URL from the caller. Most calls attach a CSRxAnalyticsTag
 * request tag with a default label. The list and detail calls also send flow id, device model and
 * OS version headers that the caller supplies.
 */
package com.zaltelor.mobile.offers.remote.adapters

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.offers.dto.DetailsResponseDto
import com.zaltelor.mobile.offers.nextbestaction.dto.NextBestActionsDto
import com.zaltelor.mobile.offers.dto2.ResultsResponseDto
import com.zaltelor.mobile.offers.ineligible.dto.IneligibleOffersListDto
import com.zaltelor.mobile.offers.onboarding.dto.OnboardingSeenDto
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerDto
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerInterstitialDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag
import retrofit2.http.Url

interface ProductPickerApi {
    @GET("/mob/v1/mobile/product-picker")
    fun getProductPicker(
    ): @JvmSuppressWildcards Single<ProductPickerDto>

    /**
     * This is the POST form of getResults: it sends requestBody to the given URL. Kotlin chooses
     * this overload over the GET form below only when a RequestBody argument is passed.
     */
    @POST
    fun getResults(
        @Url url: String,
        @Body requestBody: RequestBody,
        @Header("x-cs-flow-id") flowId: String,
        @Header("x-cs-device-model") deviceModel: String,
        @Header("x-cs-os-version") osVersion: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("<product list>"),
    ): Single<ResultsResponseDto>

    @GET
    fun getDetail(
        @Url url: String,
        @Header("x-cs-flow-id") flowId: String,
        @Header("x-cs-device-model") deviceModel: String,
        @Header("x-cs-os-version") osVersion: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("<product details>"),
    ): Single<DetailsResponseDto>

    /**
     * Retrofit URL-encodes nextBestActionId into the path segment. The tag keeps the path pattern
     * rather than the concrete id.
     */
    @GET("/mob/v1/mobile/offers/next-best-action/{nextBestActionId}")
    fun getNextBestActions(
        @Path("nextBestActionId") nextBestActionId: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/mobile/offers/next-best-action/:id")
    ): @JvmSuppressWildcards Single<NextBestActionsDto>

    /**
     * Completable ignores the response body and reports only completion or an error, such as a
     * non-2xx status.
     */
    @PATCH("/mob/v1/mobile/user-settings")
    fun updateUserSettings(
        @Body onboardingSeen: OnboardingSeenDto
    ): Completable

    @GET
    fun getProductPickerInterstitialContent(
        @Url url: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("<product interstitial content>")
    ): Single<ProductPickerInterstitialDto>

    /**
     * This is the GET form of getResults, for a URL that needs no request body. It shares the POST
     * form's headers, default analytics label and response type.
     */
    @GET
    fun getResults(
        @Url url: String,
        @Header("x-cs-flow-id") flowId: String,
        @Header("x-cs-device-model") deviceModel: String,
        @Header("x-cs-os-version") osVersion: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("<product list>"),
    ): Single<ResultsResponseDto>

    @GET
    fun getIneligibleOffersList(
        @Url url: String,
        @Header("x-cs-flow-id") flowId: String,
        @Header("x-cs-device-model") deviceModel: String,
        @Header("x-cs-os-version") osVersion: String,
        @Tag analyticsTag: CSRxAnalyticsTag = CSRxAnalyticsTag("<ineligible product list>"),
    ): Single<IneligibleOffersListDto>
}
