/*
 * Shows the auto-logout choices as radio rows built from two parallel string arrays and checks the
 * row matching the value held by LockoutTracker. A tap records the analytics event, stores the new
 * value and rebuilds the rows.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.resources3.ArrayResources
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.account.main.presentation.view.event.OptionSelection
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.RadioRowViewData
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Completable
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getStringArray

class SecuritySectionViewModel(
    resourceProvider: ResourceProvider,
    private val sessionLogoutUseCase: LockoutTracker,
    private val sectionAnalytics: SectionAnalytics
) : ItemListViewModel(resourceProvider) {

    /**
     * Deferred so each subscription rebuilds the rows and reads the current stored value, instead
     * of reusing a list made at construction.
     */
    private val viewData: Single<List<RowViewData>> = Single.defer { generateViewData() }

    override fun loadItems(): Single<List<RowViewData>> = viewData

    override fun getTitleResId(): Int = Strings2.security_auto_logout_section_title

    /**
     * Labels and values are paired by index; zip stops at the shorter array, so an extra entry in
     * either array is dropped.
     */
    private fun generateViewData(): Single<List<RowViewData>> = getStringArray(ArrayResources.security_auto_logout_section_labels)
            .zip(getStringArray(ArrayResources.security_auto_logout_section_value))
            .map(::createItem).toRxSingle()

    private fun createItem(data: Pair<String, String>): RowViewData {
        val (label, value) = data
        // A row is checked when its value string equals the stored number as decimal text; with
        // values 60 and 300 and a stored 300, only the 300 row is checked.
        return RadioRowViewData(OptionSelection.Option(value), label, currentLogoutPeriod() == value)
    }

    private fun currentLogoutPeriod() = sessionLogoutUseCase.getFailedAttempts().toString()

    private fun updateLogoutPeriodCompletable(): Completable = Completable.defer {
        generateViewData().doOnSuccess(::updateItems).ignoreElement()
    }

    override fun onItemClick(item: RowViewData) {
        val type = item.type as? OptionSelection
        if (type is OptionSelection.Option) {
            // toInt throws on text that is not a whole number.
            val logoutPeriod = (type.value).toInt()
            sectionAnalytics.trackAutoLogoutPeriod(logoutPeriod)
            sessionLogoutUseCase.setFailedAttempts(logoutPeriod)
            // Runs after setFailedAttempts so the rebuilt rows show the new selection; the rows go
            // to updateItems and the Disposable to bind.
            updateLogoutPeriodCompletable().subscribeEmpty().let(::bind)
        }
    }
}
