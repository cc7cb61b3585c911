/*
 * Abstracts form loading, submission and search suggestions behind Singles. getForm takes a source
 * and optional extra query parameters, while submission and suggestions take only the schema path
 * plus their payload.
 */
package com.zaltelor.mobile.forms.api

import com.zaltelor.mobile.forms.search.network.FormSearchResults
import com.zaltelor.mobile.forms.serializers.Form
import com.zaltelor.mobile.forms.serializers.FormSubmission
import io.reactivex.Single

interface FormsRepository {
    fun getForm(
            schemaPath: String,
            source: String,
            queryParams: Map<String, String?>?
    ): Single<Form>

    fun getFormSubmitData(
            schemaPath: String,
            formSubmission: FormSubmission
    ): Single<Form>

    fun getFormsSuggestions(
            schemaPath: String,
            query: String
    ) : Single<FormSearchResults>
}
