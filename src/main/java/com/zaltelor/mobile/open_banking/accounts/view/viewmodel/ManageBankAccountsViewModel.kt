/*
 * Polls the accounts data source every three seconds and publishes each result as a Loading, Data
 * or Error resource on viewData. Polling stops once no account section has an account whose
 * isLoaded is false. Polling needs isStarted, which activate or start sets; pause disposes the
 * subscription and resume recreates it. User clicks and link or unlink results become one-shot
 * events on navigationEvents.
 */
package com.zaltelor.mobile.open_banking.accounts.view.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.R.string as StringResources
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.accounts.view.data.AccountsSectionData
import com.zaltelor.mobile.open_banking.accounts.view.data.BankAccountData
import com.zaltelor.mobile.open_banking.accounts.view.data.LinkResultData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProvidersData
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit

class ManageBankAccountsViewModel(
    private val getBankAccountsDataUseCase: ViewDataSource,
    private val obSourceDestinationUseCase: ObSourceDestinationUseCase,
    private val resourceProvider: ResourceProvider,
    private val schedulerProvider: SchedulerProvider,
    private val openBankingAnalytics: OpenBankingAnalytics,
) : DisposableViewModel(), LifecycleObserver {
    /**
     * Gates subscribeToBankAccounts and is overwritten by every poll result, so it turns false
     * once nothing is loading, which ends the stream and stops resume from restarting it.
     */
    private var isStarted = false
    /**
     * Set only by onSuccess, so postAvailableProviders before the first successful load posts
     * nothing.
     */
    private lateinit var availableProviders: ProvidersData
    /**
     * The current polling subscription, disposed before each replacement and on pause so this view
     * model runs at most one poll.
     */
    private var subscription: Disposable? = null

    private val mutableNavigationEvents: MutableLiveData<Event<NavigationEvent>> = MutableLiveData()
    val navigationEvents: LiveData<Event<NavigationEvent>> get() = mutableNavigationEvents

    private val mutableViewData: MutableLiveData<Resource<ManageBankAccountsViewData>> = MutableLiveData()
    val viewData: LiveData<Resource<ManageBankAccountsViewData>> get() = mutableViewData

    fun activate() {
        isStarted = true
        subscribeToBankAccounts()
    }

    fun start() {
        activate()
        openBankingAnalytics.trackScreen(OpenBankingScreen.MANAGE_BANK_ACCOUNTS)
    }

    fun postAvailableProviders() {
        if (::availableProviders.isInitialized) {
            mutableNavigationEvents.postValue(Event(NavigateProvidersList(availableProviders)))
        }
    }

    /**
     * Defer reads viewData afresh on each subscription, and share lets a tick that arrives while a
     * fetch is still running join that fetch instead of starting another.
     */
    private val sharedViewDataStream by lazy {
        Single.defer { getBankAccountsDataUseCase.viewData }
            .toObservable()
            .share()
    }

    // Polls the bank accounts until no section has an account still loading
    val refreshStream: Observable<ManageBankAccountsViewData> by lazy {
        // Ticks at 0 s, 3 s, 6 s and so on; takeUntil still emits the first result with no loading
        // account before completing, so the view receives that final state.
        Observable.interval(0L, BANK_ACCOUNTS_STREAM_INTERVAL_SECONDS, TimeUnit.SECONDS, schedulerProvider.computation())
            .flatMap { sharedViewDataStream }
            .map { viewData ->
                isStarted = containsUnlinkedAccountSection(viewData)
                viewData
            }
            .takeUntil(Predicate<ManageBankAccountsViewData> { !isStarted })
            .subscribeOn(schedulerProvider.computation())
    }

    fun onBankAccountClicked(model: BankAccountData) {
        // A null alreadyLinked counts as not linked and leads to the consent page.
        if (model.alreadyLinked == true) {
            mutableNavigationEvents.postValue(Event(NavigateToBankAccountDetails(model)))
        } else {
            // A null providerId posts no event; the converted number is not used, and the original
            // providerId is passed on.
            model.providerId?.toInt()?.let {
                val providerDetailsModel = ProviderDetailsData(
                    model.providerName,
                    model.providerId,
                    model.providerLogo
                )
                mutableNavigationEvents.postValue(Event(NavigateConsentPage(providerDetailsModel)))
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        // Stops polling while paused; isStarted is left unchanged so resume can restart it.
        subscription?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        // Builds a fresh interval, so a resume fetches immediately, but only while isStarted is
        // still true.
        subscribeToBankAccounts()
    }

    fun onLinkResult(data: LinkResultData?) {
        // A null data or linkResult shows nothing.
        data?.linkResult?.also {
            val message = if (it) {
                resourceProvider.getString(StringResources.link_success_message)
            } else {
                resourceProvider.getString(StringResources.link_error_message)
            }

            // setValue replaces the pending event at once and needs the main thread, whereas
            // postValue is applied on a later main-thread pass, so observers get ClearNavigation
            // before the snackbar.
            mutableNavigationEvents.value = Event(ClearNavigation)
            mutableNavigationEvents.postValue(Event(ShowSnackBar(message)))
        }
    }

    fun onUnlinkResult(success: Boolean) {
        if (success) {
            resourceProvider.getString(StringResources.unlink_success_message).also { message ->
                mutableNavigationEvents.value = Event(ClearNavigation)
                mutableNavigationEvents.postValue(Event(ShowSnackBar(message)))
            }
        }
    }

    fun onObSourceDestinationChanged(source: String?) {
        // A null source removes the stored value rather than saving it.
        if (source != null) {
            obSourceDestinationUseCase.saveSource(source)
        } else {
            obSourceDestinationUseCase.clearSource()
        }
    }

    /**
     * Sections that are not AccountsSectionData are ignored; a section whose accounts have
     * isLoaded true and false returns true and keeps polling, while a null isLoaded does not.
     */
    private fun containsUnlinkedAccountSection(viewData: ManageBankAccountsViewData): Boolean {
        return viewData.sections.any { section ->
            section is AccountsSectionData && section.accounts.any { it.isLoaded == false }
        }
    }

    private fun subscribeToBankAccounts() {
        if (isStarted) {
            subscription?.dispose()
            // doOnSubscribe fires on the calling thread before subscribeOn moves work to
            // computation, so the caller must be on the main thread; observeOn returns results
            // there for onSuccess and onError.
            subscription = refreshStream
                .doOnSubscribe { mutableViewData.value = Resource.Loading() }
                .observeOn(schedulerProvider.mainThread())
                .subscribe(this::onSuccess, this::onError)
        }
    }

    /**
     * An error ends the stream, so polling stops until a resume or activate resubscribes, with
     * isStarted keeping its last value.
     */
    private fun onError(throwable: Throwable) {
        mutableViewData.value = Resource.Error(throwable)
    }

    private fun onSuccess(viewData: ManageBankAccountsViewData) {
        mutableViewData.value = Resource.Data(viewData)
        availableProviders = viewData.availableProviders
    }

    companion object {
        private const val BANK_ACCOUNTS_STREAM_INTERVAL_SECONDS = 3L
    }
}
