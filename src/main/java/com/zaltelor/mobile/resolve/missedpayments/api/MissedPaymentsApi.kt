/*
 * Declares the Retrofit service for the resolve flow: each method is bound to one relative path
 * held in the private companion object, and Retrofit resolves it against the client's base URL.
 * Read calls return an RxJava Single of a Gson DTO. The resolution submit and the reasons update
 * return Completable, which only signals completion or error. The lender call fills the path
 * segment from its id argument and attaches an analytics tag object to the request.
 */
package com.zaltelor.mobile.resolve.missedpayments.api

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.diagnosis.dto.DiagnosisQuestionsDto
import com.zaltelor.mobile.diagnosis.dto.LenderContentDto
import com.zaltelor.mobile.diagnosis.dto.LendersDto
import com.zaltelor.mobile.diagnosis.dto.ResolveSelectedDiagnosisAnswersDto
import com.zaltelor.mobile.diagnosis.dto.TullyDto
import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentsDto
import com.zaltelor.mobile.resolveoptions.dto.ResolveOptionsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Tag

interface MissedPaymentsApi {

    @GET(GET_MISSED_PAYMENT_LIST)
    fun getMissedPayments(): Single<MissedPaymentsDto>

    /**
     * POST with no request body; the server's reply body is ignored because Completable carries no
     * value.
     */
    @POST(SUBMIT_RESOLUTION)
    fun setMissedPaymentsResolved(): Completable

    @GET(GET_RESOLVE_OPTIONS)
    fun getResolveOptions(): Single<ResolveOptionsDto>

    @GET(GET_LENDERS)
    fun getLenders(): Single<LendersDto>

    // The analytics tag reports the endpoint with a placeholder instead of the actual lender id
    @GET(GET_LENDER_DETAILS)
    fun getLenderContent(@Path("lenderId") id: String, @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/mobile/resolve/lender/:LenderId")): Single<LenderContentDto>

    @GET(GET_ALL_REASONS)
    fun getAllReasons(): Single<DiagnosisQuestionsDto>

    /**
     * POST with no request body, but unlike the resolution submit its response is parsed into a
     * DTO.
     */
    @POST(REGISTER_TULLY)
    fun registerTully(): Single<TullyDto>

    /**
     * The reasons object is serialized by the Retrofit converter as the PUT request body.
     */
    @PUT(UPDATE_REASONS)
    fun updateReasons(@Body reasons: ResolveSelectedDiagnosisAnswersDto): Completable

    /**
     * The paths have no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it.
     */
    private companion object {
        private const val GET_MISSED_PAYMENT_LIST = "mob/v1/mobile/resolve/missed-payments"
        private const val SUBMIT_RESOLUTION = "mob/v1/resolve/resolve"
        private const val GET_RESOLVE_OPTIONS = "mob/v1/resolve/options"
        private const val GET_LENDERS = "mob/v1/mobile/resolve/lenders"
        private const val GET_LENDER_DETAILS = "mob/v1/mobile/resolve/lender/{lenderId}"
        private const val GET_ALL_REASONS = "mob/v1/resolve/all-reasons"
        private const val REGISTER_TULLY = "mob/v1/resolve/tully-registration"
        private const val UPDATE_REASONS = "mob/v1/resolve/reasons"
    }
}
