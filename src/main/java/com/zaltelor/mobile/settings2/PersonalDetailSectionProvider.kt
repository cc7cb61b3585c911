/*
 * Finds one personal detail field by id. It loads the account's personal details and maps the raw
 * response into sections through the mapper. It then searches the fields of every section for a
 * value-typed field with a matching id.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailSection
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Single

internal class PersonalDetailSectionProvider(
    private val repository: AccountRepository,
    private val mapper: PersonalDetailsMapper,
    ) : GetPersonalDetailSectionUseCase {

    /**
     * Despite its name, sectionId is compared with a field's property id, not with a section.
     */
    override fun execute(sectionId: String): Single<PersonalDetailField> {
        return repository.getPersonalDetails().map(mapper::mapPersonalDetails)
            .map { findProperty(it.sections, sectionId) }
    }

    private fun findProperty(sections: List<PersonalDetailSection>, propertyId: String): PersonalDetailField {
        // Only fields whose properties are ValueProperties are searched, and the first match wins.
        // If nothing matches, the exception thrown inside map fails the returned Single with
        // IllegalStateException.
        return sections.flatMap { it.fields }.filter { it.properties is ValueProperties }.firstOrNull {
            (it.properties as ValueProperties).id == propertyId
        } ?: throw IllegalStateException("Couldn't find property with $propertyId")
    }

}
