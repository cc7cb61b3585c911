/*
 * Adapts provideFirstTimeExperienceUseCase to Dagger's Factory. The class keeps the module and
 * four Providers, and each get() pulls one instance from every provider in parameter order, then
 * hands them to the module through the static helper. The providers are resolved again on each
 * get(), so whether the same repository or GetActionCardsUseCase is reused depends on how those
 * providers are scoped, not on this class.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.domain.ShouldShowFirstTimeExpUseCase
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FirstTimeExperienceUseCaseFactory(
  private val module: FirstTimeExperienceModule,
  private val featureFlagServiceProvider: Provider<FeatureChecker>,
  private val analyticsProvider: Provider<CrashReporter>,
  private val repositoryProvider: Provider<ActionCardRepository>,
  private val getActionCardUseCaseProvider: Provider<GetActionCardsUseCase>
) : Factory<ShouldShowFirstTimeExpUseCase> {
  override fun get(): ShouldShowFirstTimeExpUseCase =
      provideFirstTimeExperienceUseCase(module, featureFlagServiceProvider.get(),
      analyticsProvider.get(), repositoryProvider.get(), getActionCardUseCaseProvider.get())

  companion object {
    // @JvmStatic lets Java callers use FirstTimeExperienceUseCaseFactory.create(...) without going
    // through Companion.
    @JvmStatic
    fun create(
      module: FirstTimeExperienceModule,
      featureFlagServiceProvider: Provider<FeatureChecker>,
      analyticsProvider: Provider<CrashReporter>,
      repositoryProvider: Provider<ActionCardRepository>,
      getActionCardUseCaseProvider: Provider<GetActionCardsUseCase>
    ): FirstTimeExperienceUseCaseFactory = FirstTimeExperienceUseCaseFactory(module,
        featureFlagServiceProvider, analyticsProvider, repositoryProvider,
        getActionCardUseCaseProvider)

    // Can be called without a factory instance. If the module returns null, checkNotNull throws a
    // NullPointerException carrying the given message instead of returning a null use case.
    fun provideFirstTimeExperienceUseCase(
        module: FirstTimeExperienceModule,
        featureFlagService: FeatureChecker,
        analytics: CrashReporter,
        repository: ActionCardRepository,
        getActionCardUseCase: GetActionCardsUseCase
    ): ShouldShowFirstTimeExpUseCase =
        Preconditions.checkNotNull(module.provideFirstTimeExperienceUseCase(featureFlagService,
            analytics, repository, getActionCardUseCase),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
