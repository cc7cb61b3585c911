/*
 * Holds the state of one account's detail screen. setAccountNumber triggers a load through
 * AccountDetailSource, and the result is mapped to AccountDetailViewData and published on viewData
 * as Resource.Data or Resource.Error. The two click handlers read back whatever Data viewData
 * currently holds, log an analytics event and post a one-shot Event on navigationEvents for the
 * view to act on. Clicks before a successful load, or after an error, do nothing.
 */
package com.zaltelor.mobile.report.account.presentation.detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailAction
import com.zaltelor.mobile.report.account.presentation.detail.view.model.AccountDetailViewData
import com.zaltelor.mobile.report.account.presentation.detail.view.model.OpenDeeplink
import com.zaltelor.mobile.report.account.presentation.detail.view.model.OpenWebPage
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.domain.AccountDetailSource
import com.zaltelor.mobile.crosssell.presentation.OverviewViewDataFactory

class AccountDetailViewModel(
    private val useCase: AccountDetailSource,
    private val schedulerProvider: SchedulerProvider,
    private val mapper: OverviewViewDataFactory,
    private val reportAnalytics: ReportAnalytics
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<AccountDetailViewData>>()
    val viewData: LiveData<Resource<AccountDetailViewData>>
        get() = _viewData

    private val _navigationEvents = MutableLiveData<Event<AccountDetailAction>>()
    val navigationEvents: LiveData<Event<AccountDetailAction>>
        get() = _navigationEvents

    /**
     * Starts empty, so a first setAccountNumber("") posts the error but starts no load, since the
     * value equals the current one.
     */
    private var accountNumber: String = ""

    /**
     * Each call makes a new subscription, which is handed to bind from the DisposableViewModel
     * base.
     */
    private fun loadAccount() {
        // The mapper runs before observeOn, so it runs on whatever scheduler loadAccount emits on;
        // only the LiveData writes are moved to the main thread.
        val disposable = useCase.loadAccount(accountNumber)
            .map(mapper::toAccountDetailView)
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                _viewData.value = Resource.Data(it)
            }, {
                // The failure is wrapped in a Kotlin Error with it as the cause, and it is also
                // reported to analytics as a non-fatal.
                _viewData.value = Resource.Error(Error(it))
                reportAnalytics.recordNonFatal(it)
            })

        bind(disposable)
    }

    fun trackScreenView(sourcePage: String?) {
        reportAnalytics.trackPaymentHistoryClicked(sourcePage, "account_detail")
    }

    fun onSecondaryActionClicked(sourcePage: String) {
        // Acts only when an account has loaded and it carries a betterDealCta; the deeplink event
        // is tagged with the fixed source "account_detail".
        getLoadedAccount()?.let { data ->
            data.betterDealCta?.let { cta ->
                reportAnalytics.trackOffersCtaClicked(sourcePage, data.type)
                _navigationEvents.postValue(
                    Event(
                        OpenDeeplink(
                            cta.destination,
                            "account_detail"
                        )
                    )
                )
            }
        }
    }

    fun onPrimaryActionClicked(sourcePage: String) {
        // Needs a loaded account with a disputeCta; the CTA's own tracking value goes to analytics
        // before the web page event is posted.
        getLoadedAccount()?.let { data ->
            data.disputeCta?.let { cta ->
                reportAnalytics.trackAccountsCtaClicked(sourcePage, cta.tracking)
                _navigationEvents.postValue(Event(OpenWebPage(cta.destination)))
            }
        }
    }

    private fun getLoadedAccount(): AccountDetailViewData? {
        // Returns null unless viewData currently holds Resource.Data, for example while nothing
        // has loaded yet or after Resource.Error.
        return (viewData.value as? Resource.Data<AccountDetailViewData?>)?.data
    }

    fun setAccountNumber(value: String) {
        if (value == "") {
            _viewData.value = Resource.Error(Error())
        }
        // Repeating the current number skips the reload, so the existing viewData stays as it is.
        if (value != accountNumber) {
            accountNumber = value
            loadAccount()
        }
    }
}
