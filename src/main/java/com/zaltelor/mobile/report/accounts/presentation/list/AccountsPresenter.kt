/*
 * Drives the report accounts list. start loads the accounts, merges them with the stored dismissed
 * offers through the mapper, and publishes the result as a Resource in viewData. Account and
 * carousel clicks send an analytics event, then emit a one-shot navigation action. Dismissing an
 * offer stores it and reloads silently, which rebuilds the list without it.
 */
package com.zaltelor.mobile.report.accounts.presentation.list

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragmentArgs
import com.zaltelor.mobile.report.account.presentation.list.view.model.Navigate
import com.zaltelor.mobile.report.account.presentation.list.view.model.NavigationAction
import com.zaltelor.mobile.report.account.presentation.list.view.model.OpenDeeplink
import com.zaltelor.mobile.report.account.presentation.list.view.model.ReportAccountsViewData
import com.zaltelor.mobile.report.account.presentation.list.mapper.AccountsListMapper
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.overview.accounts.AccountsRepository
import com.zaltelor.mobile.report.domain.DismissedOffersSource
import com.zaltelor.mobile.report.domain.DismissedOffersWriter
import com.zaltelor.mobile.report.overview.presentation.view.model.AccountItemViewData

class AccountsPresenter(
    private val mapper: AccountsListMapper,
    private val getAccountsUseCase: AccountsRepository,
    private val reportAnalytics: ReportAnalytics,
    private val getDismissedOffersCtaUseCase: DismissedOffersSource,
    private val setDismissedOffersCtaUseCase: DismissedOffersWriter,
) : DisposableViewModel(),
    ReportAccountsView {

    /**
     * Written with postValue, so results may arrive from any thread.
     */
    override val viewData = MutableLiveData<Resource<ReportAccountsViewData>>()
    /**
     * Written with value, so the click handlers that set it must run on the main thread.
     */
    override val navigation = MutableLiveData<Event<NavigationAction>>()

    override fun start() {
        loadAccounts()
    }

    override fun onBackClicked() {
        reportAnalytics.trackScreenView(ReportScreen.ACCOUNTS)
    }

    /** Loads the accounts; a silent reload does not show the loading state. */
    private fun loadAccounts(silent: Boolean = false) {
        val single = getAccountsUseCase
            .getAccounts()
            .map { data ->
                val item = getDismissedOffersCtaUseCase.loadDismissedOffers()
                mapper.buildAccountsList(data, item)
            }
            .doOnSubscribe { if (!silent) viewData.postValue(Resource.Loading()) }

        // A failure in loading the accounts, in reading the dismissed offers or in the mapper ends
        // in onError.
        bind(single.subscribe(::onSuccess, ::onError))
    }

    override fun onCarouselClicked(deeplink: String, vertical: String) {
        reportAnalytics.trackOffersCtaClicked("report_accounts_carousel", vertical)
        navigation.value = Event(OpenDeeplink(deeplink, "report_accounts_carousel"))
    }

    override fun dismissOffersCta(id: String) {
        reportAnalytics.trackOffersCtaDismissed()
        setDismissedOffersCtaUseCase.dismissOffer(id)
        loadAccounts(silent = true)
    }

    override fun onAccountClicked(account: AccountItemViewData) {
        reportAnalytics.trackAccountDetailsOpened(
            "accounts",
            account.type,
            account.status,
            account.name
        )
        // The same "accounts" source page goes to analytics and to the detail screen's arguments.
        val destination = ReportAccountDetailFragmentArgs(
            accountId = account.id,
            sourcePage = "accounts"
        )
        navigation.value = Event(
            Navigate(
                id = R.id.navigation_report_account,
                bundle = destination.toBundle()
            )
        )
    }

    private fun onSuccess(data: ReportAccountsViewData) {
        viewData.postValue(Resource.Data(data))
    }

    private fun onError(e: Throwable) {
        // The error is shown first, then recorded as non-fatal and tracked as a loading failure
        // for the accounts screen.
        viewData.postValue(Resource.Error(e))
        reportAnalytics.recordNonFatal(e)
        reportAnalytics.trackLoadingFailed(ReportScreen.ACCOUNTS)
    }
}
