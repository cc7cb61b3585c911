/*
 * Turns a schema URI string into a Retrofit call on FormsApi. It keeps only the URI's path and
 * query, merges query parameters and adds device model and OS version headers. It then subscribes
 * on an IO scheduler, so the request runs there once subscribed.
 */
package com.zaltelor.mobile.forms.api

import android.net.Uri
import android.os.Build
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.search.network.FormSearchResults
import com.zaltelor.mobile.forms.serializers.Form
import com.zaltelor.mobile.forms.serializers.FormSubmission
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class FormsRepositoryImpl constructor(
        private val formsApi: FormsApi,
        private val schedulerProvider: SchedulerProvider
) : FormsRepository {

    // Query parameters carried by the schema URI override the given ones.
    private fun buildQueryParams(uri: Uri? = null, source: String? = null, queryParams: Map<String, String?>? = null): Map<String, String?> = mutableMapOf<String, String?>().apply {
        // Keys go in from lowest to highest priority: source first, then caller entries, which can
        // replace it, then URI entries. For example, source "home", caller {lang=fr, x=1} and URI
        // "?lang=en" yield {source=home, lang=en, x=1}.
        source?.let { put("source", it) }
        queryParams?.let { putAll(queryParams) }

        uri?.queryParameterNames?.forEach {
            // For a key repeated in the URI, only its first value is used.
            uri.getQueryParameter(it)?.let { param ->
                put(it, param)
            }
        }
    }
    private fun parseSchemaUri(schemaPath: String): Uri = Uri.parse(schemaPath)

    private fun extractSchemaPath(uri: Uri): String = uri.path?.let { path ->
        if (path.startsWith("/")) path.substring(1) else path
    } ?: ""

    override fun getForm(
            schemaPath: String,
            source: String,
            queryParams: Map<String, String?>?
    ): Single<Form> {
        val uri = parseSchemaUri(schemaPath)
        val path = extractSchemaPath(uri)
        val paramsMap = buildQueryParams(uri, source, queryParams)
        return formsApi.getDynamicForm(
                schemaPath = path,
                queryParams = paramsMap,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE
        ).subscribeOn(schedulerProvider.io())
    }

    override fun getFormSubmitData(schemaPath: String, formSubmission: FormSubmission): Single<Form> {
        val uri = parseSchemaUri(schemaPath)
        val path = extractSchemaPath(uri)
        val paramsMap = buildQueryParams(uri)
        return formsApi.getDynamicFormSubmitData(
                schemaPath = path,
                formSubmission = formSubmission,
                queryParams = paramsMap,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE
        ).subscribeOn(schedulerProvider.io())
    }

    /**
     * The schema path is passed through unparsed, and the call subscribes on RxJava's io scheduler
     * directly instead of the injected provider.
     */
    override fun getFormsSuggestions(schemaPath: String, query: String): Single<FormSearchResults> {
        return formsApi.getDynamicFormsSearchResults(
                schemaPath = schemaPath,
                query = query
        ).subscribeOn(Schedulers.io())
    }
}
