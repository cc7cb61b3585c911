/*
 * Declares a Retrofit endpoint that POSTs a prepared request body to an absolute URL given on each
 * call, tagging each request with a fixed analytics tag by default.
 */
package com.zaltelor.mobile.resources9.fileupload.upload.repository

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

private const val TAG = "<formsheet file upload>"

interface FormsExternalApi {

    @POST
    fun uploadFile(
        @Url url: String,
        @Body body: RequestBody,
        @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag(TAG)
    ): Completable
}
