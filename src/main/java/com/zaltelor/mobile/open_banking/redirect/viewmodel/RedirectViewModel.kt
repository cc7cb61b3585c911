/*
 * State goes out as one-shot Events on a single LiveData. loadRedirect must run first. It emits
 * the loading animation, chains the post with the accounts fetch, moves to the main thread and
 * stores the redirect in onLinked. The view then hides its loading and, when its animation ends,
 * calls onLoadingAnimationFinished, which reads the stored redirect to choose where to go.
 */
package com.zaltelor.mobile.open_banking.redirect.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingProvider
import com.zaltelor.mobile.open_banking.accounts.ViewDataSource
import com.zaltelor.mobile.open_banking.accounts.view.data.LinkResultData
import com.zaltelor.mobile.open_banking.redirect.view.HideLoadingEvent
import com.zaltelor.mobile.open_banking.redirect.view.NavigateManageAccountScreen
import com.zaltelor.mobile.open_banking.redirect.view.NavigateToDeeplink
import com.zaltelor.mobile.open_banking.redirect.view.RedirectEvent
import com.zaltelor.mobile.open_banking.redirect.view.ShowErrorStateEvent
import com.zaltelor.mobile.open_banking.redirect.view.ShowLoadingAnimation
import com.zaltelor.mobile.openbanking.analytics.OpenBankingAnalytics
import com.zaltelor.mobile.openbanking.analytics.OpenBankingScreen
import com.zaltelor.mobile.openbanking.api.OpenBankingRedirectData

/**
 * Completes a bank link from the bank's redirect: shows the loading copy, posts the redirect's
 * fragment and fetches the accounts once it is linked. When the loading animation ends it opens
 * the redirect's URL, or the accounts list with the link result when there is none; a failed post
 * shows the error state.
 */
class RedirectViewModel(
    private val postAssociateFragmentsUseCase: PostAssociateFragmentsUseCase,
    private val loadingDataProvider: RoundedImageLoadingProvider,
    private val analytics: OpenBankingAnalytics,
    private val dataSource: ViewDataSource,
    private val resultViewDataProvider: RoundedImageLoadingProvider,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel(), LifecycleObserver {

    private val mutableState = MutableLiveData<Event<RedirectEvent>>()
    val state: LiveData<Event<RedirectEvent>> get() = mutableState

    /**
     * Null until onLinked runs. onLoadingAnimationFinished returns early while it is null, so a
     * load that is still running or has failed never navigates.
     */
    private var result: OpenBankingRedirectData? = null

    fun loadRedirect(fragments: String?) {
        analytics.trackScreen(OpenBankingScreen.GENERIC_REDIRECT)
        mutableState.value = Event(ShowLoadingAnimation(loadingDataProvider.getViewData()))
        // The accounts view data is subscribed only after the post succeeds. map then swaps its
        // value back to the redirect, so onLinked receives the post's result. An error in either
        // step emits the error state and leaves result null.
        bind(
            postAssociateFragmentsUseCase.execute(fragments.orEmpty())
                .flatMap { redirect -> dataSource.viewData.map { redirect } }
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ onLinked(it) }, { mutableState.value = Event(ShowErrorStateEvent) })
        )
    }

    fun onLoadingAnimationFinished() {
        val redirect = result ?: return
        // For example, success with a redirectUrl opens that URL. Success with a blank URL, or any
        // failure, opens the accounts list with LinkResultData carrying the success flag.
        if (redirect.success && redirect.redirectUrl.isNotBlank()) {
            mutableState.value = Event(NavigateToDeeplink(redirect.redirectUrl))
        } else {
            mutableState.value = Event(NavigateManageAccountScreen(LinkResultData(redirect.success)))
        }
    }

    /**
     * result is set before the event is emitted, because an observer that reacts to
     * HideLoadingEvent at once would otherwise find it null.
     */
    private fun onLinked(redirect: OpenBankingRedirectData) {
        result = redirect
        mutableState.value = Event(HideLoadingEvent)
    }
}
