/*
 * Contract between the accounts list screen and its presenter: the screen calls start and the
 * click handlers, and observes viewData for the list state and navigation for one-shot actions.
 */
package com.zaltelor.mobile.report.accounts.presentation.list

import androidx.lifecycle.LiveData
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.account.presentation.list.view.model.NavigationAction
import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData

interface ReportAccountsView {
    fun onBackClicked()
    fun onAccountClicked(account: AccountItemViewData)
    val viewData: LiveData<Resource<ReportAccountsViewData>>
    val navigation: LiveData<Event<NavigationAction>>
    fun start()
    fun onCarouselClicked(deeplink: String, vertical: String)
    fun dismissOffersCta(id: String)
}
