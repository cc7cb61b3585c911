/*
 * Handles a pick from a list of options: updateItem rebuilds the list so only the picked option is
 * selected, derives the shown label from it, and publishes the new view data as Resource.Data
 * through viewDataState.
 */
package com.zaltelor.mobile.account.presenter

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.account.inputfields.mapper.AccountInputFieldMapper
import com.zaltelor.mobile.account.inputfields.presentation.AccountInputFieldViewModel
import com.zaltelor.mobile.account.viewdata.AccountListInputFieldViewData
import com.zaltelor.mobile.settings2.DetailsSaver
import com.zaltelor.mobile.settings2.GetPersonalDetailSectionUseCase
import com.zaltelor.mobile.account.api.domain.model.Option

class AccountListInputFieldPresenter constructor(
    usecase: GetPersonalDetailSectionUseCase,
    updatePersonalDetailUseCase: DetailsSaver,
    mapper: AccountInputFieldMapper,
    analytics: CrashReporter,
    resourceProvider: ResourceProvider
) : AccountInputFieldViewModel<AccountListInputFieldViewData, Option>(
    usecase,
    updatePersonalDetailUseCase,
    mapper,
    analytics,
    resourceProvider
) {

    /**
     * Returns null when no option is selected; if several are selected, the first one wins.
     */
    private fun findSelectedLabel(options: List<Option>): String? {
        return options.firstOrNull { it.selected }?.label
    }

    /**
     * Uses ==, so every option equal to selected is marked and all others are cleared; picking A
     * from [A, B*] gives [A*, B].
     */
    private fun markSelected(options: List<Option>, selected: Option): List<Option> {
        return options.map { option -> option.copy(selected = option == selected) }
    }

    /**
     * Returns early when there is no current success value, its data is null, or the item is
     * already selected, so a repeated tap publishes nothing.
     */
    override fun updateItem(item: Option) {
        val currentValue = currentSuccess ?: return
        val viewData = currentValue.data ?: return
        if (item == viewData.options.firstOrNull { it.selected }) return
        // If item is not in the list, no option ends up selected and value becomes null.
        val updatedOptions = markSelected(viewData.options, item)
        viewDataState.setValue(
            Resource.Data(
                viewData.copy(
                    value = findSelectedLabel(updatedOptions),
                    // The update button is enabled only when the choice differs from the saved option.
                    isUpdateButtonEnabled = item.id != viewData.originalValue?.id,
                    options = updatedOptions
                )
            )
        )
    }

}
