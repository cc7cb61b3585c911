/*
 * Each call is delegated to FormsRepository and its one response is mapped through FormsMapper. An
 * error from either ends the returned Single.
 */
package com.zaltelor.mobile.forms.domain

import com.zaltelor.mobile.forms.api.FormsRepository
import com.zaltelor.mobile.forms.serializers.FormSubmission
import io.reactivex.Single

internal class GetFormUseCaseImpl(
    private val formsRepository: FormsRepository,
    private val formsMapper: FormsMapper
) : GetFormUseCase {

    override fun getForm(schemaPath: String, source: String, queryParams: Map<String, String>?): Single<Form> =
        formsRepository.getForm(schemaPath, source, queryParams).map(formsMapper::getForm)

    /**
     * The submit response goes through the same getForm mapping as a loaded page, so both calls
     * yield a Form.
     */
    override fun getFormSubmitData(schemaPath: String, formSubmission: FormSubmission): Single<Form> =
        formsRepository.getFormSubmitData(schemaPath, formSubmission).map(formsMapper::getForm)

    /**
     * The query is passed on so the results can be matched to the request that produced them.
     */
    override fun getFormsSuggestions(schemaPath: String, query: String): Single<FormSearchResults> =
        formsRepository.getFormsSuggestions(schemaPath, query).map { formsMapper.getSuggestions(query, it) }
}
