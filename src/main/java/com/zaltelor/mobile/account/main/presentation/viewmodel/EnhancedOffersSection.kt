/*
 * Supplies the rows of the enhanced offers section and flips the marketing-consent switch. Each
 * row list is generated from the current consent flag and holds a description, a switch showing
 * the flag, and an empty spacer. Tapping the switch reads the flag, writes its inverse and shows
 * the rows disabled while that runs. A failure is reported with an error dialog. Either way, the
 * rows are then regenerated from the stored value.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.settings2.MarketingConsentUpdater
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.account.main.presentation.view.event.AccountAction
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class EnhancedOffersSection(
    resourceProvider: ResourceProvider,
    private val getEnhancedOffersUseCase: ShowEnhancedOffersUseCase,
    private val setEnhancedOffersUseCase: MarketingConsentUpdater
) : ItemListViewModel(resourceProvider) {

    /**
     * Deferred so that each subscription to loadItems reads the consent flag anew instead of
     * reusing the first result.
     */
    private val items = Single.defer { generateViewData(isLoading = false) }

    override fun loadItems(): Single<List<RowViewData>> = items

    override fun getTitleResId(): Int = R.string.enhanced_offers_section_title

    override fun onItemClick(item: RowViewData) {
        when (item.type) {
            AccountAction.Dismiss -> {
                // Example: consent true leads to updateMarketingConsent(false). Once that
                // completes, or fails and is turned into completion by onErrorComplete,
                // updateViewData rebuilds the rows so the switch shows whatever is now stored.
                val updateCompletable = getEnhancedOffersUseCase.execute()
                    .flatMapCompletable { setEnhancedOffersUseCase.updateMarketingConsent(it.not()) }
                    // Shows the rows in their loading state while the consent is being updated
                    .doOnSubscribe { bind(buildUpdateCompletable().subscribeEmpty()) }
                    .doOnError { postViewError(createErrorDialog()) }
                    .onErrorComplete()
                    .andThen(updateViewData())

                bind(updateCompletable.subscribeEmpty())
            }
            else -> { }
        }
    }

    private fun generateViewData(isLoading: Boolean): Single<List<RowViewData>> =
        getEnhancedOffersUseCase.execute().map {
            // value is the consent flag just read. The switch is disabled only while isLoading is
            // true.
            val rows = listOf(
                RowViewData.DescriptionRowViewData(
                    type = AccountAction.Retry,
                    description = getString(R.string.enhanced_offers_description_section_title)
                ),
                RowViewData.TitleWithSwitchRowViewData(
                    type = AccountAction.Dismiss,
                    title = getString(R.string.enhanced_offers_allow_section_title),
                    value = it,
                    enabled = isLoading.not()
                ),
                RowViewData.EmptyRowViewData
            )

            rows
        }

    private fun createErrorDialog() = SectionErrorDialog(
        title = getString(R.string.enhanced_offers_dialog_error_title),
        message = getString(R.string.enhanced_offers_dialog_error_message),
        positiveLabel = getString(R.string.enhanced_offers_dialog_error_positive_button)
    )

    /**
     * Deferred so the flag is read at subscription time; the rows are passed with true to the base
     * class's postItemsState, which shows them in their loading state.
     */
    private fun buildUpdateCompletable(): Completable = Completable.defer {
        generateViewData(true)
            .doOnSuccess { postItemsState(it, true) }
            .ignoreElement()
    }

    /**
     * Rebuilds the rows with the switch enabled and hands them to the base class's updateItems.
     */
    private fun updateViewData(): Completable = Completable.defer {
        generateViewData(false).doOnSuccess { updateItems(it) }.ignoreElement()
    }
}
