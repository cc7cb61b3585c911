/*
 * Dagger factory that builds a FirstTimeExperiencePresenter on demand. It keeps the
 * ActionCardModule plus one Provider per presenter dependency. get() resolves every provider at
 * call time and forwards the values in a fixed order to proxyProvideActionCardPresenter. That
 * method delegates to ActionCardModule.provideActionCardPresenter and turns a null result into a
 * NullPointerException. create is the static entry point for building the factory. Each presenter
 * receives whatever instances the providers hand out at that moment, fresh or shared according to
 * their own scoping.
 */
package com.zaltelor.mobile.actioncard.di

import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCase
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCase
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.firsttimeexperience.analytics.FirstTimeExperienceAnalytics
import com.zaltelor.mobile.cardstate.FirstTimeExperienceMapper
import com.zaltelor.mobile.cardstate.FirstTimeExperiencePresenter
import com.zaltelor.mobile.profile.domain.ProfileUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Parameter order matches create and get(). The last parameter is called
 * setDismissedUseCaseProvider here but odcDismissedUseCase in create and the proxy; all three
 * names refer to the same DismissActionCardUseCase dependency.
 */
internal class ActionCardPresenterFactory(
    private val module: ActionCardModule,
    private val analyticsProvider: Provider<FirstTimeExperienceAnalytics>,
    private val mapperProvider: Provider<FirstTimeExperienceMapper>,
    private val profileUseCaseProvider: Provider<ProfileUseCase>,
    private val isFirstTimeEnabledUseCaseProvider: Provider<ShouldShowFirstTimeExpUseCase>,
    private val initialiseUseCaseProvider: Provider<CompleteFeatureUseCase>,
    private val finishUseCaseProvider: Provider<FinishFeatureUseCase>,
    private val getActionCardUseCaseProvider: Provider<GetActionCardsUseCase>,
    private val setSeenUseCaseProvider: Provider<FirstTimeExpUseCases>,
    private val setDismissedUseCaseProvider: Provider<DismissActionCardUseCase>

) : Factory<FirstTimeExperiencePresenter> {

    companion object {
        @JvmStatic
        fun create(
            module: ActionCardModule,
            analytics: Provider<FirstTimeExperienceAnalytics>,
            mapper: Provider<FirstTimeExperienceMapper>,
            profileUseCase: Provider<ProfileUseCase>,
            isFirstTimeEnabledUseCase: Provider<ShouldShowFirstTimeExpUseCase>,
            initialiseUseCase: Provider<CompleteFeatureUseCase>,
            finishUseCase: Provider<FinishFeatureUseCase>,
            getActionCardUseCase: Provider<GetActionCardsUseCase>,
            setSeenUseCase: Provider<FirstTimeExpUseCases>,
            odcDismissedUseCase: Provider<DismissActionCardUseCase>
        ) = ActionCardPresenterFactory(
            module, analytics, mapper, profileUseCase, isFirstTimeEnabledUseCase,
            initialiseUseCase, finishUseCase, getActionCardUseCase, setSeenUseCase,
            odcDismissedUseCase

        )

        /**
         * Usable without a factory instance when every dependency is already resolved. The
         * argument list mirrors provideActionCardPresenter with the module prepended.
         */
        fun proxyProvideActionCardPresenter(
            module: ActionCardModule,
            analytics: FirstTimeExperienceAnalytics,
            mapper: FirstTimeExperienceMapper,
            profileUseCase: ProfileUseCase,
            isFirstTimeEnabledUseCase: ShouldShowFirstTimeExpUseCase,
            initialiseUseCase: CompleteFeatureUseCase,
            finishUseCase: FinishFeatureUseCase,
            getActionCardUseCase: GetActionCardsUseCase,
            setSeenUseCase: FirstTimeExpUseCases,
            odcDismissedUseCase: DismissActionCardUseCase
        ): FirstTimeExperiencePresenter = Preconditions.checkNotNull(
            module.provideActionCardPresenter(
                analytics, mapper, profileUseCase, isFirstTimeEnabledUseCase, initialiseUseCase,
                finishUseCase, getActionCardUseCase, setSeenUseCase, odcDismissedUseCase
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }

    /**
     * All nine providers are resolved before construction starts, so a provider that throws aborts
     * the call and no presenter is returned.
     */
    override fun get(): FirstTimeExperiencePresenter = proxyProvideActionCardPresenter(
        module,
        analyticsProvider.get(),
        mapperProvider.get(),
        profileUseCaseProvider.get(),
        isFirstTimeEnabledUseCaseProvider.get(),
        initialiseUseCaseProvider.get(),
        finishUseCaseProvider.get(),
        getActionCardUseCaseProvider.get(),
        setSeenUseCaseProvider.get(),
        setDismissedUseCaseProvider.get()
    )
}
