/*
 * Drives a settings screen with one switch for a boolean read from SoftSearchEnabledUseCase and
 * written through ProductsPreferenceSetter. generateViewData maps the current value into a
 * description row, a switch row and an empty row. Tapping the switch row reads the value again and
 * writes its negation, with loading rows shown in the meantime. Whether or not the write fails,
 * the rows are then rebuilt from the stored value, and a failure also posts an error dialog.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.SectionErrorDialog
import com.zaltelor.mobile.account.main.presentation.view.event.SectionEvent2
import com.zaltelor.mobile.account.main.presentation.view.event.SectionEvent2.BackEvent
import com.zaltelor.mobile.account.main.presentation.view.event.SectionEvent2.HomeEvent
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as Strings
import com.zaltelor.mobile.settings2.ProductsPreferenceSetter
import com.zaltelor.mobile.settings2.SoftSearchEnabledUseCase
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class QuotationSearchesPresenter(
    resourceProvider: ResourceProvider,
    private val getQuotationSearchesUseCase: SoftSearchEnabledUseCase,
    private val setQuotationSearchesUseCase: ProductsPreferenceSetter
) : ItemListViewModel(resourceProvider) {

    /**
     * Deferred so the value is read on each subscription rather than once at construction.
     */
    private val itemsSingle: Single<List<RowViewData>> = Single.defer { generateViewData(isLoading = false) }

    override fun loadItems(): Single<List<RowViewData>> = itemsSingle

    override fun getTitleResId(): Int = Strings.quotation_searches_section_title

    override fun onItemClick(item: RowViewData) {
        val type = item.type as? SectionEvent2
        // The whole condition holds only for BackEvent, the type carried by the switch row; clicks
        // on other rows do nothing.
        if (type != null && type != HomeEvent && type == BackEvent) {
            // If the stored value is true, false is written, and the reverse.
            bind(getQuotationSearchesUseCase.execute()
                .flatMapCompletable { setQuotationSearchesUseCase.updateProductsPreference(!it) }
                .doOnSubscribe { bind(refreshItems().subscribeEmpty()) }
                .doOnError { postViewError(buildErrorDialog()) }
                .onErrorComplete()
                .andThen(updateViewData())
                .subscribeEmpty())
        }
    }

    private fun generateViewData(isLoading: Boolean): Single<List<RowViewData>> =
        getQuotationSearchesUseCase.execute()
            .map {
                // The switch row shows the stored value and is marked not enabled while isLoading
                // is true, until updateViewData posts fresh rows.
                listOf(
                    RowViewData.DescriptionRowViewData(
                        HomeEvent,
                        getString(Strings.quotation_searches_description_section_title)
                    ),
                    RowViewData.TitleWithSwitchRowViewData(
                        BackEvent,
                        getString(Strings.quotation_searches_allow_searches_section_title),
                        value = it,
                        enabled = !isLoading
                    ),
                    RowViewData.EmptyRowViewData
                )
            }

    private fun buildErrorDialog(): SectionErrorDialog = SectionErrorDialog(
        getString(Strings.quotation_searches_dialog_error_title),
        getString(Strings.quotation_searches_dialog_error_message),
        getString(Strings.quotation_searches_dialog_error_positive_button)
    )

    /**
     * Posts loading rows through postItemsState while the write runs.
     */
    private fun refreshItems(): Completable =
        Completable.defer { generateViewData(true).doOnSuccess { postItemsState(it, true) }.ignoreElement() }

    private fun updateViewData(): Completable =
        Completable.defer { generateViewData(isLoading = false).doOnSuccess(::updateItems).ignoreElement() }
}
