/*
 * Handles edits to a currency field by reusing the generic AccountInputFieldViewModel, with
 * AccountCurrencyInputFieldViewData as view data and String as input. The constructor forwards the
 * use cases, mapper, crash reporter and resource provider to the base class and keeps only the
 * PriceFormatter for itself. updateItem turns each raw text input into a parsed price and
 * publishes an updated copy of the current successful view data.
 */
package com.zaltelor.mobile.personaldetails.editfield

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.account.inputfields.presentation.AccountInputFieldViewModel
import com.zaltelor.mobile.account.viewdata.AccountCurrencyInputFieldViewData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Resource

class CurrencyFieldViewModel(
    getPersonalDetailFieldUseCase: GetPersonalDetailSectionUseCase,
    mapper: AccountInputFieldMapper,
    analytics: CrashReporter,
    updatePersonalDetailUseCase: DetailsSaver,
    resourceProvider: ResourceProvider,
    private val currencyUtils: PriceFormatter,
) : AccountInputFieldViewModel<AccountCurrencyInputFieldViewData, String>(
    getPersonalDetailFieldUseCase,
    updatePersonalDetailUseCase,
    mapper,
    analytics,
    resourceProvider,
) {
    override fun updateItem(item: String) {
        // When the base class holds no successful state yet, the input is dropped and nothing is
        // emitted.
        currentSuccess?.let { resource ->
            val originalPriceInput = resource.data.originalValue
            // Parsing happens before the comparison, so the parsed value decides whether the
            // button is enabled, not the raw text.
            val newPriceInput = currencyUtils.parsePrice(item)
            // The update button is only enabled when the parsed price differs from the stored one.
            val hasChangedDetails = newPriceInput != originalPriceInput

            // The parsed price is kept as the value to save; the next input is still compared
            // against the stored one.
            viewDataState.setValue(
                Resource.Data(
                    resource.data.copy(
                        isUpdateButtonEnabled = hasChangedDetails,
                        updateTextValue = false,
                        value = newPriceInput,
                    ),
                ),
            )
        }
    }
}
