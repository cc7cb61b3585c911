/*
 * Turns a PersonalDetail, made of sections that each hold fields, into one flat list of cells for
 * the account details screen. The field's properties subtype decides three things for each cell:
 * the shown value, an optional verification label and an optional edit page. The title is copied
 * unchanged. Prices go through the injected PriceFormatter and labels through the
 * ResourceProvider, and the class keeps no state of its own between calls.
 */
package com.zaltelor.mobile.personaldetails.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.account.api.domain.model.CurrencyProperties
import com.zaltelor.mobile.account.api.domain.model.EmailProperties
import com.zaltelor.mobile.account.api.domain.model.FlowProperties
import com.zaltelor.mobile.account.api.domain.model.ListProperties
import com.zaltelor.mobile.account.api.domain.model.PersonalDetail
import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import com.zaltelor.mobile.account.api.domain.model.QuizProperties
import com.zaltelor.mobile.account.api.domain.model.ReadOnlyProperties
import com.zaltelor.mobile.account.api.domain.model.VerificationStatus
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCellViewData
import com.zaltelor.mobile.accountdetails.model.AccountDetailsCurrencyEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsEmailEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsFlowEditPage
import com.zaltelor.mobile.accountdetails.model.AccountDetailsListEditPage

class PersonalDetailMapper(
    private val currencyUtil: PriceFormatter,
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Flattening keeps section order, then field order within each section. Input with no
     * sections, or only empty ones, gives an empty list.
     */
    fun mapToItems(input: PersonalDetail): List<AccountDetailsCellViewData> {
        return input.sections.flatMap { section ->
            section.fields.map { field ->
                AccountDetailsCellViewData(
                    title = field.title,
                    value = getDisplayValue(field),
                    verificationStatus = getStatusLabel(field),
                    editPage = createPage(field),
                )
            }
        }
    }
    /**
     * Each branch except read-only shows the field's value when it is present. When the value is
     * absent it falls back to emptyValueHint, which must then be non-null. Read-only fields have
     * no fallback. For currency fields only a present value goes through formatAmount, so the hint
     * itself is never formatted as a price.
     */
    private fun getDisplayValue(field: PersonalDetailField): String = when (val props = field.properties) {
        is ReadOnlyProperties -> props.value
        is EmailProperties -> props.value ?: props.emptyValueHint!!
        is ListProperties -> props.value ?: props.emptyValueHint!!
        is CurrencyProperties -> props.value?.let { formatAmount(it) } ?: props.emptyValueHint!!
        is FlowProperties -> props.value ?: props.emptyValueHint!!
        is QuizProperties -> props.value ?: props.emptyValueHint!!
    }

    /**
     * Only email, list and flow fields can carry a verification label. Because this when returns a
     * value, it must cover every properties subtype, so a new subtype needs a branch here too.
     */
    private fun getStatusLabel(field: PersonalDetailField): String? = when (val props = field.properties) {
        is EmailProperties -> verificationLabel(props.verificationStatus)
        is ListProperties -> verificationLabel(props.verificationStatus)
        is FlowProperties -> verificationLabel(props.verificationStatus)
        is ReadOnlyProperties, is CurrencyProperties, is QuizProperties -> null
    }

    /**
     * A null status means the field has no verification state, and the cell then shows no label.
     */
    private fun verificationLabel(status: VerificationStatus?): String? = when (status) {
        VerificationStatus.VERIFIED -> resourceProvider.getString(Strings2.account_field_verified)
        VerificationStatus.UNVERIFIED -> resourceProvider.getString(Strings2.account_field_unverified)
        null -> null
    }

    /**
     * Read-only and quiz fields return null, so their cells open no edit page. Email, list and
     * currency pages carry the properties id. Flow pages carry a navigation graph id looked up
     * from flowId instead.
     */
    private fun createPage(field: PersonalDetailField): AccountDetailsEditPage? = when (val props = field.properties) {
        is EmailProperties -> AccountDetailsEmailEditPage(props.id)
        is ListProperties -> AccountDetailsListEditPage(props.id)
        is CurrencyProperties -> AccountDetailsCurrencyEditPage(props.id)
        is FlowProperties -> AccountDetailsFlowEditPage(
            navigationId = getFlowGraphId(props.flowId),
        )
        is ReadOnlyProperties, is QuizProperties -> null
    }

    // -1 means there is no navigation graph for the flow
    private fun getFlowGraphId(flowId: String): Int = when (flowId) {
        "ADD_MOBILE_PHONE_NUMBER_FLOW_ID" -> ViewIds.mobile_number_graph
        else -> -1
    }

    /**
     * How the number is rendered, including any currency symbol or decimals, is left entirely to
     * the PriceFormatter.
     */
    private fun formatAmount(amount: Number): String = currencyUtil.formatPrice(amount)
}
