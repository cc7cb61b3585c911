/*
 * Declares the Retrofit endpoints for loading, searching and submitting dynamic forms and for
 * creating a file upload. Each returns an RxJava Single that emits one parsed body or an error.
 * The caller supplies the whole relative URL as an encoded path, so slashes in it are kept rather
 * than escaped, and it resolves against the Retrofit base URL. Every method carries a default
 * CSRxAnalyticsTag, which Retrofit attaches to the request for interceptors to read.
 */
package com.zaltelor.mobile.forms.api

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.forms.search.network.FormSearchResults
import com.zaltelor.mobile.forms.serializers.Form
import com.zaltelor.mobile.forms.serializers.FormSubmission
import com.zaltelor.mobile.forms.utility.fileupload.repository.model.FileUploadCreateResponseDto
import com.zaltelor.mobile.forms.utility.fileupload.repository.model.FileUploadCreationModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Tag

interface FormsApi {
    @GET("{schemaPath}")
    fun getDynamicForm(
            @Path("schemaPath", encoded = true) schemaPath: String,
            @QueryMap queryParams: Map<String, String?>,
            @Header("x-cs-device-model") deviceModel: String,
            @Header("x-cs-os-version") osVersion: String,
            @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("<formsheet form>")
    ): Single<Form>

    /**
     * The query value is sent as given without percent-encoding, so the caller must encode it.
     * Unlike the load and submit calls, this one sends no device headers.
     */
    @GET("{schemaPath}")
    fun getDynamicFormsSearchResults(
            @Path("schemaPath", encoded = true) schemaPath: String,
            @Query("query", encoded = true) query: String,
            @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("<formsheet search results>")
    ): Single<FormSearchResults>

    @POST("{schemaPath}")
    fun getDynamicFormSubmitData(
            @Path("schemaPath", encoded = true) schemaPath: String,
            @Body formSubmission: FormSubmission,
            @QueryMap queryParams: Map<String, String?>,
            @Header("x-cs-device-model") deviceModel: String,
            @Header("x-cs-os-version") osVersion: String,
            @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("<formsheet submit>")
    ): Single<Form>

    @POST("{createPath}")
    fun createUploadFile(
            @Path("createPath", encoded = true) createPath: String,
            @Body model: FileUploadCreationModel,
            @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("<formsheet request file upload>")
    ): Single<FileUploadCreateResponseDto>
}
