package com.zaltelor.mobile.account.inputfields.mapper

import com.zaltelor.mobile.account.api.domain.model.CurrencyProperties
import com.zaltelor.mobile.account.api.domain.model.EmailProperties
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.domain.model.VerificationStatus
import com.zaltelor.mobile.account.viewdata.AccountCurrencyInputFieldViewData
import com.zaltelor.mobile.account.viewdata.AccountEmailInputFieldViewData
import com.zaltelor.mobile.account.inputfields.presentation.data.AccountInputFieldViewData
import com.zaltelor.mobile.account.viewdata.AccountListInputFieldViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser

/**
 * Converts between personal detail fields from the domain and the per-type view data the input
 * screens edit.
 */
class AccountInputFieldMapper(private val markDownParser: MarkdownParser) {

    fun toViewData(input: PersonalDetailField): AccountInputFieldViewData {
        return when (val properties = input.properties) {
            is EmailProperties -> {
                AccountEmailInputFieldViewData(
                    id = properties.id,
                    title = input.title,
                    description = properties.description?.let { markDownParser.parse(it) },
                    value = properties.value,
                    originalValue = properties.value,
                    hasErrors = false,
                    isValid = true,
                    hint = properties.placeholder,
                    verificationRequest = properties.verificationRequest
                        .takeIf { VerificationStatus.UNVERIFIED == properties.verificationStatus })
            }
            is ListProperties -> {
                // The first option flagged as selected wins; with no selected option, both
                // selectedOption and originalValue are null.
                val selectedOption =
                    properties.options.firstOrNull { property -> property.isSelected }
                AccountListInputFieldViewData(
                    id = properties.id,
                    description = properties.description,
                    title = input.title,
                    originalValue = selectedOption?.label,
                    selectedOption = selectedOption,
                    options = properties.options,
                    buttonText = properties.buttonText,
                    hasErrors = false
                )
            }
            is CurrencyProperties -> {
                AccountCurrencyInputFieldViewData(
                    id = properties.id,
                    description = properties.description,
                    title = input.title,
                    disclaimer = properties.disclaimer?.let { markDownParser.parse(it) },
                    originalValue = properties.value,
                    value = properties.value,
                    isValid = true,
                    hint = properties.placeholder,
                    hasErrors = false
                )
            }
            else -> TODO()
        }
    }

    /**
     * The when has no else branch, so every view data subtype must be listed here.
     */
    fun toDomain(input: AccountInputFieldViewData): ValueProperties {
        return when (input) {
            is AccountEmailInputFieldViewData -> EmailProperties(
                id = input.id,
                value = input.value
            )
            is AccountListInputFieldViewData -> ListProperties(
                id = input.id,
                value = input.options.firstOrNull { property -> property.isSelected }?.id,
                options = input.options
            )
            is AccountCurrencyInputFieldViewData -> CurrencyProperties(
                id = input.id,
                value = input.value
            )
        }
    }

    /**
     * Builds the request from originalValue, not the edited value, so it carries the email as it
     * was loaded.
     */
    fun toPatchRequest(input: AccountEmailInputFieldViewData) = EmailProperties(
        id = input.id,
        value = input.originalValue
    )
}
