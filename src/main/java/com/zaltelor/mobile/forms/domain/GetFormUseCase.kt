/*
 * Contract for loading form pages, posting answers and looking up search suggestions, where each
 * call returns a single-value Rx stream.
 */
package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.forms.serializers.FormSubmission
import io.reactivex.Single

/**
 * Loads form pages, submits answers and fetches search suggestions, mapped to domain models.
 */
interface GetFormUseCase {
    fun getForm(schemaPath: String, source: String, queryParams: Map<String, String>?): Single<Form>

    fun getFormSubmitData(schemaPath: String, formSubmission: FormSubmission): Single<Form>

    fun getFormsSuggestions(schemaPath: String, query: String): Single<FormSearchResults>
}
