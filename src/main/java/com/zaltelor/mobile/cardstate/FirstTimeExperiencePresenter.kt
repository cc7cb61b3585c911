/*
 * A view model for the first-time-experience drawer: it loads the user's profile and action cards,
 * maps them into view data and publishes it through viewData, and turns card actions into use-case
 * calls, analytics and navigation events. start runs the initialisation use case before the first
 * load, and dismissActionCard reloads the view data after each dismissal. When a load ends with no
 * cards, the finish use case is run before the data is posted. Each subscription is handed to
 * bind() from DisposableViewModel.
 */
package com.zaltelor.mobile.cardstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.ActionCardViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.FirstTimeExperienceAction
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.FirstTimeExperienceViewData
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.firsttime.NavigateDeepLink
import com.zaltelor.mobile.firsttimeexperience.analytics.FirstTimeExperienceAnalytics
import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCase
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.actioncard.model.ActionCardData
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction

internal class FirstTimeExperiencePresenter(
    private val analytics: FirstTimeExperienceAnalytics,
    private val mapper: FirstTimeExperienceMapper,
    private val profileUseCase: ProfileUseCase,
    private val isFirstTimeExperienceEnabledUseCase: ShouldShowFirstTimeExpUseCase,
    private val initialiseFirstTimeExperienceFeatureUseCase: CompleteFeatureUseCase,
    private val finishFirstTimeExperienceFeatureUseCase: FinishFeatureUseCase,
    private val getActionCardUseCase: GetActionCardsUseCase,
    private val setActionCardAsSeenUseCase: FirstTimeExpUseCases,
    private val setActionCardAsDismissedUseCase: DismissActionCardUseCase
) : DisposableViewModel() {

    private val mutableViewData = MutableLiveData<FirstTimeExperienceViewData>()
    val viewData: LiveData<FirstTimeExperienceViewData>
        get() = mutableViewData

    /**
     * Only markActionCardSeen posts here, with a NavigateDeepLink to the card's destination.
     */
    private val mutableEvents = MutableLiveData<Event<FirstTimeExperienceAction>>()
    val events: LiveData<Event<FirstTimeExperienceAction>>
        get() = mutableEvents

    fun trackScreenShown() {
        analytics.trackDrawerOpened()
    }

    fun trackScreenClosed() {
        analytics.trackDrawerClosed()
    }

    fun isFirstTimeExperienceEnabled(): Boolean = isFirstTimeExperienceEnabledUseCase.execute()

    fun start() {
        // The profile and cards are fetched only after initialisation completes; a failure in
        // either step goes to onStartError, which still posts fallback view data.
        // trackDrawerViewed fires right after subscribing, not when loading ends.
        initialiseFirstTimeExperienceFeatureUseCase.execute()
            .andThen(buildViewDataSingle())
            .subscribe(
                ::onStartSuccess,
                ::onStartError
            ).bind()

        analytics.trackDrawerViewed()
    }

    fun dismissActionCard(actionCard: ActionCardViewData) {
        analytics.trackDismissClicked(actionCard.id, actionCard.isSeen)

        setActionCardAsDismissedUseCase.dismissActionCard(actionCard.id)
            .andThen(Single.defer { buildViewDataSingle() })
            .subscribe(
                ::onDismissSuccess,
                { onDismissError(actionCard.id, it) }
            ).bind()
    }

    fun markActionCardSeen(actionCard: ActionCardViewData) {
        analytics.trackPrimaryCtaClicked(actionCard.id, actionCard.isSeen)
        // The card is marked seen through a method named dismissActionCard on
        // FirstTimeExpUseCases. Navigation is posted only on completion, so a failure logs
        // analytics and posts no event; the view data is not reloaded on this path.
        setActionCardAsSeenUseCase.dismissActionCard(actionCard.id)
            .doOnError { logSeenFailure(actionCard.id, it) }
            .doOnComplete {
                mutableEvents.postValue(Event(NavigateDeepLink(actionCard.ctaDestination)))
            }.subscribeEmpty().bind()
    }

    private fun logSeenFailure(id: String, error: Throwable) {
        analytics.trackSetAsSeenFailure(id, error)
    }

    private fun onDismissError(id: String, error: Throwable) {
        analytics.trackSetAsDismissedFailure(id, error)
    }

    private fun onDismissSuccess(viewData: FirstTimeExperienceViewData) {
        // The list is empty when every card was seen, because the mapper then drops them all, or
        // when no cards came back. The finish use case runs in its own subscription, and the data
        // is posted either way.
        if (viewData.actionCards.isEmpty()) {
            finishFirstTimeExperienceFeatureUseCase.execute()
                .subscribeEmpty()
                .bind()
        }
        mutableViewData.postValue(viewData)
    }

    private fun onStartSuccess(viewData: FirstTimeExperienceViewData) {
        // Same finish-then-post handling as onDismissSuccess, applied to the first load.
        if (viewData.actionCards.isEmpty()) {
            finishFirstTimeExperienceFeatureUseCase.execute()
                .subscribeEmpty()
                .bind()
        }
        mutableViewData.postValue(viewData)
    }

    private fun onStartError(error: Throwable) {
        analytics.trackInitialLoadFailure(error)
        // Posts the fallback title, the subtitle and no cards; the finish use case is not run on
        // this path.
        mutableViewData.postValue(
            mapper.buildViewData(null, emptyList()))
    }

    private fun buildViewDataSingle(): Single<FirstTimeExperienceViewData> {
        // zip waits for both the profile, requested with true, and the cards, and fails if either
        // one fails; AccountModel::to pairs the results so map can destructure them.
        return Single.zip(
            profileUseCase.getProfile(true),
            getActionCardUseCase.execute(),
            BiFunction<AccountModel, List<ActionCardData>, Pair<AccountModel, List<ActionCardData>>>(
                AccountModel::to
            )
        ).map { (account, actionCards) ->
            mapper.buildViewData(account.firstName, actionCards)
        }
    }
}
