/*
 * Supplies the About screen's two rows, a country registration title and a version row showing the
 * build's version name, and navigates only when the version row is tapped.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.account.main.presentation.view.event.DialogAction
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleRowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleWithValueRowViewData
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class AboutSectionViewModel(
    resourceProvider: ResourceProvider,
    private val buildInfoProvider: BuildInfoProvider
) : ItemListViewModel(resourceProvider) {

    /**
     * The list and its strings are resolved once, when the view model is constructed, and every
     * loadItems call returns this same Single over that list.
     */
    private val viewData = listOf(
            TitleRowViewData(
                type = DialogAction.Dismiss,
                title = getString(Strings2.about_country_registration_section_title),
                enabled = true
            ),
            TitleWithValueRowViewData(
                type = DialogAction.Confirm,
                title = getString(Strings2.about_version_section_title),
                value = buildInfoProvider.versionName,
                enabled = true
            )
        ).toRxSingle()

    override fun loadItems(): Single<List<RowViewData>> = viewData

    override fun getTitleResId(): Int = Strings2.about_section_title

    /**
     * Rows are told apart by their type tag: only the version row carries DialogAction.Confirm, so
     * taps on the registration row, tagged Dismiss, do nothing.
     */
    override fun onItemClick(item: RowViewData) {
        if (item.type == DialogAction.Confirm) {
            postNavigation(ViewIds.navigation_snake_game)
        }
    }
}
