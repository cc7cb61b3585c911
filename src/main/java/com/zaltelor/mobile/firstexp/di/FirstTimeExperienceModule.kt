/*
 * Wires the first-time-experience graph as a chain. A named preference store feeds the
 * ActionCardRepository, and that repository is an input to every use case provided here. Dagger
 * fills each method's parameters from other bindings, so it builds them in this order:
 * preferences, then the repository, then the mapper and GetActionCardsUseCase, and last
 * ShouldShowFirstTimeExpUseCase, which needs that use case.
 */
package com.zaltelor.mobile.firstexp.di

import android.content.Context
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.KeyValueStore
import com.zaltelor.mobile.core.utils.PreferenceStore
import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCaseImpl
import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCase
import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCaseImpl
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCaseImpl
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCasesImpl
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCaseImpl
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCaseImpl
import com.zaltelor.mobile.actioncard.mapper.ActionCardDataMapper
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import com.zaltelor.mobile.actioncard.repository.ActionCardRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Provider methods, called by the Factory classes in this package and by Dagger for the ones marked
 * @Provides (the dashboard's first-time experience check and the action cards sheet); each method builds a new instance on
 * every call, so sharing depends on how the graph scopes them.
 */
@Module
class FirstTimeExperienceModule {
    /**
     * ActionCardDataMapper takes no constructor inputs, so this binding needs nothing from the
     * graph; GetActionCardsUseCase is its one consumer here.
     */
    @Provides
    fun provideMapper(): ActionCardDataMapper = ActionCardDataMapper()

    @Provides
    fun provideRepository(
        resourceProvider: ResourceProvider,
        schedulerProvider: SchedulerProvider,
        @Named("FirstTimeExperiencePreferences") userPreferences: KeyValueStore,
    ): ActionCardRepository = ActionCardRepositoryImpl(resourceProvider, schedulerProvider, userPreferences)

    /**
     * Returns FinishFeatureUseCase, the only use case here that also takes a SchedulerProvider.
     */
    @Provides
    fun provideActionCardsUseCase(
        repository: ActionCardRepository,
        schedulerProvider: SchedulerProvider,
    ): FinishFeatureUseCase = FinishFeatureUseCaseImpl(repository, schedulerProvider)

    @Provides
    fun provideGetActionCardUseCase(
        repository: ActionCardRepository,
        mapper: ActionCardDataMapper,
    ): GetActionCardsUseCase = GetActionCardsUseCaseImpl(repository, mapper)

    @Provides
    fun provideUpdateActionCardStatusUseCase(
        repository: ActionCardRepository,
    ): CompleteFeatureUseCase = CompleteFeatureUseCaseImpl(repository)

    /**
     * Depends on GetActionCardsUseCase as well as the repository, so building it also builds that
     * use case and, through it, a mapper.
     */
    @Provides
    fun provideFirstTimeExperienceUseCase(
        featureFlagService: FeatureChecker,
        analytics: CrashReporter,
        repository: ActionCardRepository,
        getActionCardUseCase: GetActionCardsUseCase,
    ): ShouldShowFirstTimeExpUseCase = ShouldShowFirstTimeExpUseCaseImpl(
        featureFlagService,
        analytics,
        repository,
        getActionCardUseCase
    )

    /**
     * The same string serves as the qualifier and as the store name passed to PreferenceStore.
     * Changing the name alone changes which store the repository reads, and changing the qualifier
     * alone leaves the repository's parameter unbound.
     */
    @Provides
    @Named("FirstTimeExperiencePreferences")
    fun provideUserPreferences(context: Context): KeyValueStore =
        PreferenceStore("FirstTimeExperiencePreferences", context)

    @Provides
    fun provideActionCardStateUseCase(
        repository: ActionCardRepository,
    ): DismissActionCardUseCase = DismissActionCardUseCaseImpl(repository)

    @Provides
    fun provideFirstTimeExperienceDataSource(
        repository: ActionCardRepository,
        resourceProvider: ResourceProvider,
    ): FirstTimeExpUseCases = FirstTimeExpUseCasesImpl(
        repository,
        resourceProvider
    )
}
