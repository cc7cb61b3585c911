/*
 * Shows one linked bank account: it publishes the account as a Resource through viewData and sends
 * navigation, dialog and snackbar requests as Event values through actions. loadAccountDetails
 * must succeed first, because it is the only place that sets bankAccountData, which
 * navigateToProviderDetails and trackAccountState later read. On load, the account's expiry flags
 * pick a linked, reauthenticate or expired event. The reauthenticate and expired events each have
 * an enhanced variant, chosen by a blocking call to ShowEnhancedOffersUseCase. Unlinking reports
 * progress through the same actions stream.
 */
package com.zaltelor.mobile.openbanking.accountdetails.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.settings2.ShowEnhancedOffersUseCase
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.BankAccountDetailsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ExpiredEnhancedEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ExpiredEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.LinkedStatusEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ManageBankAccountsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ProviderDetailsEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ReauthenticateEnhancedEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.ReauthenticateEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.SnackbarEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkAccountUseCase
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkButtonEnabledEvent
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.events.UnlinkDialogEvent
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData

class AccountDetailsViewModel(private val unlinkAccountUseCase: UnlinkAccountUseCase,
                              private val resourceProvider: ResourceProvider,
                              private val openBankingAnalytics: OpenBankingAnalytics,
                              private val getEnhancedOffersUseCase: ShowEnhancedOffersUseCase) : DisposableViewModel() {

    /**
     * Set only by loadAccountDetails when the data has a providerId; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankAccountData: BankAccountData

    private val mutableViewData = MutableLiveData<Resource<BankAccountData>>()
    val viewData: LiveData<Resource<BankAccountData>> get() = mutableViewData

    /**
     * Most paths write with postValue, so several posts made before the main thread runs reach
     * observers as only the last one.
     */
    private val mutableActions = MutableLiveData<Event<BankAccountDetailsEvent>>()
    val actions: LiveData<Event<BankAccountDetailsEvent>> get() = mutableActions

    /**
     * Branch order matters: an account with both expired and dueToExpire true gets the expired
     * events, and a null flag counts as false, so both null means LinkedStatusEvent.
     */
    private fun dispatchAccountState(data: BankAccountData) {
        when {
            data.expired == true -> dispatchLinkedAccountState()
            data.dueToExpire == true -> dispatchEnhancedOffers()
            else -> mutableActions.postValue(Event(LinkedStatusEvent))
        }
    }

    /**
     * blockingGet holds the calling thread until the use case emits, and any Throwable, including
     * one from execute itself, is treated as offers being off.
     */
    private fun isEnhancedOffersEnabled(): Boolean {
        return try {
            getEnhancedOffersUseCase.execute().blockingGet()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Only expired == true counts as reauth; false or null records the preauth event.
     */
    private fun trackAccountState() {
        if (bankAccountData.expired == true) {
            openBankingAnalytics.trackReauthRenewAccess()
        } else {
            openBankingAnalytics.trackPreauthRenewAccess()
        }
    }

    private fun dispatchEnhancedOffers() {
        if (isEnhancedOffersEnabled()) {
            mutableActions.postValue(Event(ReauthenticateEnhancedEvent))
        } else {
            mutableActions.postValue(Event(ReauthenticateEvent))
        }
    }

    private fun dispatchLinkedAccountState() {
        if (isEnhancedOffersEnabled()) {
            mutableActions.postValue(Event(ExpiredEnhancedEvent))
        } else {
            mutableActions.postValue(Event(ExpiredEvent))
        }
    }

    /**
     * Subscribing posts UnlinkButtonEnabledEvent(true), completion posts
     * ManageBankAccountsEvent(true), and failure posts UnlinkButtonEnabledEvent(false) followed by
     * an error snackbar. These callbacks use value, which LiveData accepts only on the main
     * thread.
     */
    fun unlinkAccount(accountId: Int) {
        unlinkAccountUseCase.unlinkAccount(accountId)
            .doOnSubscribe {
                mutableActions.value = Event(UnlinkButtonEnabledEvent(true))
            }
            .doOnComplete {
                mutableActions.value = Event(ManageBankAccountsEvent(true))
            }
            .doOnError {
                // Both values are set in sequence, so an active observer receives the button event
                // before the snackbar.
                mutableActions.value = Event(UnlinkButtonEnabledEvent(false))
                mutableActions.value = Event(SnackbarEvent(resourceProvider.getString(StringResources.unlink_error_message)))
            }.subscribeEmpty().bind()
    }

    /**
     * Returns without any event or tracking when providerId is null; otherwise analytics is
     * recorded before the navigation event is posted.
     */
    fun navigateToProviderDetails() {
        val providerId = bankAccountData.providerId

        if (providerId == null) {
            return
        } else {
            ProviderDetailsData(
                bankAccountData.providerName, providerId.toInt(), bankAccountData.providerLogo)
                .also {
                    trackAccountState()
                    mutableActions.postValue(Event(ProviderDetailsEvent(it)))
                }
        }
    }

    /**
     * Despite its name, this only asks the view to open the unlink dialog for the given account.
     */
    fun showErrorMessage(accountId: Int) {
        mutableActions.postValue(Event(UnlinkDialogEvent(accountId)))
    }

    /**
     * A null accountData or a null providerId posts ManageBankAccountsEvent(false) and stores
     * nothing, so bankAccountData keeps its previous value or stays uninitialised.
     */
    fun loadAccountDetails(accountData: BankAccountData?) {
        accountData?.run {
            providerId?.let { id ->
                bankAccountData = accountData
                // The state event is posted before the account data, both through postValue.
                dispatchAccountState(accountData)
                mutableViewData.postValue(Resource.Data(accountData))
                openBankingAnalytics.trackScreen(OpenBankingScreen.ACCOUNT_DETAILS)
            } ?: mutableActions.postValue(Event(ManageBankAccountsEvent(false)))
        } ?: mutableActions.postValue(Event(ManageBankAccountsEvent(false)))
    }

}
