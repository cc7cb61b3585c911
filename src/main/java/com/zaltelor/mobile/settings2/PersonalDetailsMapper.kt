/*
 * Converts the raw personal details response into domain sections and fields, and turns an edited
 * value property back into a patch body. mapPersonalDetails walks each section, and mapSection
 * resolves each field's type name into PropertiesType. mapField then dispatches to one builder per
 * type. Quiz fields recurse into mapSection for their nested questions. A field with an unknown or
 * missing type name is dropped quietly, but a missing required value in a known type throws and
 * fails the whole mapping.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.CurrencyProperties
import com.zaltelor.mobile.account.api.domain.model.EmailProperties
import com.zaltelor.mobile.account.api.domain.model.FlowProperties
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.Option
import com.zaltelor.mobile.account.api.domain.model.PersonalDetail
import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailSection
import com.zaltelor.mobile.account.api.domain.model.FieldProperties
import com.zaltelor.mobile.account.api.domain.model.PropertiesType
import com.zaltelor.mobile.account.api.domain.model.QuizProperties
import com.zaltelor.mobile.account.api.domain.model.ReadOnlyProperties
import com.zaltelor.mobile.account.api.domain.model.ThanksPage
import com.zaltelor.mobile.account.api.domain.model.VerificationRequest
import com.zaltelor.mobile.account.api.domain.model.VerificationStatus
import com.zaltelor.mobile.account.repository.response.PersonalDetailsBaseDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsFieldDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsFieldOptionDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsPropertiesDto

internal class PersonalDetailsMapper {
    /**
     * A null name gives null. An unknown name makes valueOf throw IllegalArgumentException, which
     * runCatching turns into null, so a bad verification status never fails the field.
     */
    private fun parseFieldType(fieldType: String?) = runCatching {
        fieldType?.let { VerificationStatus.valueOf(fieldType) }
    }.getOrNull()

    /**
     * The id is required and throws NullPointerException when absent. A value that is not a Double
     * becomes null. A Double is truncated toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
     */
    private fun mapCurrencyField(properties: PersonalDetailsPropertiesDto) = CurrencyProperties(
        id = properties.id!!,
        placeholder = properties.placeholder,
        emptyValueHint = properties.emptyValueHint,
        value = (properties.value as? Double?)?.toLong(),
        description = properties.description,
        disclaimer = properties.disclaimer
    )

    /**
     * A missing option name becomes an empty label, while a missing option id throws.
     */
    private fun mapListItem(options: PersonalDetailsFieldOptionDto) =
        Option(label = options.name.orEmpty(), id = options.id!!, icon = options.icon, selected = options.selected)

    /**
     * The value cast here is not a safe cast, so a non-null value that is not a String throws
     * ClassCastException.
     */
    private fun mapEmailField(properties: PersonalDetailsPropertiesDto) = EmailProperties(
        id = properties.id!!,
        placeholder = properties.placeholder,
        emptyValueHint = properties.emptyValueHint,
        value = properties.value as String?,
        description = properties.description,
        verificationStatus = parseFieldType(properties.verificationStatus),
        verificationRequest = properties.verificationRequest?.run {
            // A present verification request keeps its description and ctaTitle as the button
            // title, each replaced by an empty string when null.
            VerificationRequest(
                description = description.orEmpty(),
                buttonTitle = ctaTitle.orEmpty()
            )
        }
    )

    /**
     * Flow fields take no id. Instead, flowId is required and throws when null.
     */
    private fun mapFlowField(properties: PersonalDetailsPropertiesDto) = FlowProperties(
        placeholder = properties.placeholder,
        emptyValueHint = properties.emptyValueHint,
        value = properties.value as String?,
        verificationStatus = parseFieldType(properties.verificationStatus),
        flowId = properties.flowId!!
    )

    /**
     * Both the id and the options list are required. Options are mapped in order through
     * mapListItem. A thanks page, when present, gets empty strings for any null title, message or
     * button text.
     */
    private fun mapListField(properties: PersonalDetailsPropertiesDto) = ListProperties(
        id = properties.id!!,
        placeholder = properties.placeholder,
        emptyValueHint = properties.emptyValueHint,
        value = properties.value as String?,
        verificationStatus = parseFieldType(properties.verificationStatus),
        options = properties.options!!.map { mapListItem(it) },
        description = properties.description,
        buttonText = properties.buttonText,
        thanksPage = properties.thanksPage?.run { ThanksPage(title.orEmpty(), message.orEmpty(), buttonText.orEmpty()) }
    )

    /**
     * Nested questions are required and go through mapSection, the same routine used for top-level
     * fields, so a question can itself be any field type. Questions with an unknown type are
     * dropped by mapNotNull.
     */
    private fun mapQuizField(properties: PersonalDetailsPropertiesDto) = QuizProperties(
        id = properties.id!!,
        emptyValueHint = properties.emptyValueHint,
        description = properties.description,
        buttonText = properties.buttonText,
        questions = properties.nestedQuestions!!.mapNotNull { mapSection(it) },
        thanksPage = properties.thanksPage?.run { ThanksPage(title.orEmpty(), message.orEmpty(), buttonText.orEmpty()) }
    )

    /**
     * A read-only field needs a String value: a null or non-String value throws, because the cast
     * is to a non-nullable String.
     */
    private fun mapReadOnlyField(properties: PersonalDetailsPropertiesDto) = ReadOnlyProperties(
        value = properties.value as String
    )

    private fun mapField(
        properties: PersonalDetailsPropertiesDto,
        fieldType: PropertiesType
    ): FieldProperties {
        // This when is an expression with no else branch, so adding a constant to PropertiesType
        // stops compilation until a branch is added here.
        return when (fieldType) {
            PropertiesType.EMAIL -> mapEmailField(properties)
            PropertiesType.READONLY -> mapReadOnlyField(properties)
            PropertiesType.LIST -> mapListField(properties)
            PropertiesType.CURRENCY -> mapCurrencyField(properties)
            PropertiesType.FLOW -> mapFlowField(properties)
            PropertiesType.QUIZ -> mapQuizField(properties)
        }
    }

    fun mapSection(
        input: PersonalDetailsFieldDto
    ): PersonalDetailField? {
        val fieldType: PropertiesType? =
            runCatching {
                PropertiesType.valueOf(input.fieldType!!)
            }.getOrNull()

        // Properties are only required once the type is known. A field with a valid type but null
        // properties throws outside runCatching, and that error is not caught.
        return fieldType?.let { field ->
            PersonalDetailField(
                title = input.title.orEmpty(),
                properties = mapField(properties = input.properties!!, fieldType = field)
            )
        }
    }

    /**
     * Null sections or null field lists become empty lists, so a response with no sections yields
     * a PersonalDetail with an empty list.
     */
    fun mapPersonalDetails(
        input: PersonalDetailsDto
    ): PersonalDetail = PersonalDetail(
        sections = input.sections.orEmpty().map { section ->
            PersonalDetailSection(
                title = section.title,
                fields = section.fields.orEmpty().mapNotNull { mapSection(it) })
        }
    )

    /**
     * Builds the patch body from just the id and current value. This is the direction used when
     * saving.
     */
    fun toDto(properties: ValueProperties): PersonalDetailsBaseDto =
        PersonalDetailsBaseDto(
            properties.id,
            properties.value
        )
}
