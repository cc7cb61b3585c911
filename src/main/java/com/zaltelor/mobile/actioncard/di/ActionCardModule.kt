/*
 * Dagger module for the action-card screen. It binds the first-time-experience analytics to a
 * Segment-backed implementation and builds the mapper and the presenter. None of the providers
 * carries a scope, so each call creates a new instance. The presenter takes its analytics and
 * mapper from the two providers above. Its use cases, the ResourceProvider and the SegmentWrapper
 * come from bindings declared elsewhere.
 */
package com.zaltelor.mobile.actioncard.di

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCase
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.firsttimeexperience.analytics.FirstTimeExperienceAnalytics
import com.zaltelor.mobile.firsttimeexperience.analytics.SegmentFirstTimeExperienceAnalytics
import com.zaltelor.mobile.cardstate.FirstTimeExperienceMapper
import com.zaltelor.mobile.cardstate.FirstTimeExperiencePresenter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.Module
import dagger.Provides

@Module
class ActionCardModule {

    @Provides
    fun provideAnalytics(segment: SegmentWrapper): FirstTimeExperienceAnalytics =
        SegmentFirstTimeExperienceAnalytics(segment)

    @Provides
    internal fun provideMapper(resourceProvider: ResourceProvider) = FirstTimeExperienceMapper(resourceProvider)

    /**
     * The nine dependencies are forwarded positionally in the presenter constructor's order.
     * ActionCardPresenterFactory supplies them to this method in the same order.
     */
    @Provides
    internal fun provideActionCardPresenter(
        analytics: FirstTimeExperienceAnalytics,
        mapper: FirstTimeExperienceMapper,
        profileUseCase: ProfileUseCase,
        isFirstTimeExperienceEnabledUseCase: ShouldShowFirstTimeExpUseCase,
        initialiseFirstTimeExperienceFeatureUseCase: CompleteFeatureUseCase,
        finishFirstTimeExperienceFeatureUseCase: FinishFeatureUseCase,
        getActionCardUseCase: GetActionCardsUseCase,
        setActionCardAsSeenUseCase: FirstTimeExpUseCases,
        setActionCardAsDismissedUseCase: DismissActionCardUseCase
    ): FirstTimeExperiencePresenter = FirstTimeExperiencePresenter(
        analytics,
        mapper,
        profileUseCase,
        isFirstTimeExperienceEnabledUseCase,
        initialiseFirstTimeExperienceFeatureUseCase,
        finishFirstTimeExperienceFeatureUseCase,
        getActionCardUseCase,
        setActionCardAsSeenUseCase,
        setActionCardAsDismissedUseCase
    )
}
