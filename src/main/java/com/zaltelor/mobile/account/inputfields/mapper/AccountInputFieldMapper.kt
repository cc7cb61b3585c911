package com.zaltelor.mobile.account.inputfields.mapper

import com.zaltelor.mobile.account.api.domain.model.CurrencyProperties
import com.zaltelor.mobile.account.api.domain.model.EmailProperties
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.domain.model.VerificationStatus
import com.zaltelor.mobile.account.viewdata.AccountCurrencyInputFieldViewData
import com.zaltelor.mobile.account.viewdata.AccountEmailInputFieldViewData
import com.zaltelor.mobile.account.viewdata.InputFieldViewData
import com.zaltelor.mobile.account.viewdata.AccountListInputFieldViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser

class AccountInputFieldMapper(private val markDownParser: MarkdownParser) {

    /**
     * Picks the view type from the runtime type of the field's properties, and takes the title
     * from the field rather than from the properties.
     */
    fun toViewData(input: PersonalDetailField): InputFieldViewData {
        return when (val properties = input.properties) {
            is EmailProperties -> {
                // The verification request is kept only when the status is UNVERIFIED; for
                // example, a VERIFIED or null status yields a null verificationRequest even if the
                // domain model carries one.
                AccountEmailInputFieldViewData(
                    id = properties.id,
                    isUpdateButtonEnabled = false,
                    title = input.title,
                    description = properties.description?.let { markDownParser.renderMarkdown(it) },
                    value = properties.value,
                    originalValue = properties.value,
                    updateTextValue = true,
                    hint = properties.placeholder,
                    verificationRequest = properties.verificationRequest
                        .takeIf { VerificationStatus.UNVERIFIED == properties.verificationStatus })
            }
            is ListProperties -> {
                // Uses the first option flagged selected. If none is selected, both value and
                // originalValue are null; otherwise value is that option's label while
                // originalValue holds the whole option.
                val selectedOption =
                    properties.options.firstOrNull { property -> property.selected }
                AccountListInputFieldViewData(
                    id = properties.id,
                    isUpdateButtonEnabled = false,
                    description = properties.description,
                    title = input.title,
                    value = selectedOption?.label,
                    originalValue = selectedOption,
                    options = properties.options,
                    buttonText = properties.buttonText
                )
            }
            is CurrencyProperties -> {
                // Only the disclaimer is rendered as markdown here; the description is passed on
                // as raw text.
                AccountCurrencyInputFieldViewData(
                    id = properties.id,
                    isUpdateButtonEnabled = false,
                    description = properties.description,
                    title = input.title,
                    disclaimer = properties.disclaimer?.let { markDownParser.renderMarkdown(it) },
                    updateTextValue = true,
                    originalValue = properties.value,
                    value = properties.value,
                    hint = properties.placeholder
                )
            }
            else -> TODO()
        }
    }

    /**
     * Builds the properties to save from what the user currently sees. For a list, the saved value
     * is the id of the first selected option, not the label shown on screen, so two options
     * sharing a label still save distinctly.
     */
    fun toDomain(input: InputFieldViewData): ValueProperties {
        return when (input) {
            is AccountEmailInputFieldViewData -> EmailProperties(
                id = input.id,
                placeholder = null,
                emptyValueHint = null,
                value = input.value,
                description = null,
                verificationStatus = null,
                verificationRequest = null
            )
            is AccountListInputFieldViewData -> ListProperties(
                id = input.id,
                placeholder = null,
                emptyValueHint = null,
                value = input.options.firstOrNull { property -> property.selected }?.id,
                verificationStatus = null,
                description = null,
                buttonText = null,
                options = input.options,
                thanksPage = null
            )
            is AccountCurrencyInputFieldViewData -> CurrencyProperties(
                id = input.id,
                placeholder = null,
                emptyValueHint = null,
                value = input.value,
                description = null,
                disclaimer = null
            )
        }
    }

    fun toPatchRequest(input: AccountEmailInputFieldViewData) = EmailProperties(
        id = input.id,
        placeholder = null,
        emptyValueHint = null,
        value = input.originalValue,
        description = null,
        verificationStatus = null,
        verificationRequest = null
    )
}
