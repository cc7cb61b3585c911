/*
 * Produces FinishFeatureUseCase. Each get() takes an ActionCardRepository and a SchedulerProvider
 * from its providers and passes them to module.provideActionCardsUseCase, and the static helper
 * null-checks the result.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.actioncard.domain.FinishFeatureUseCase
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetActionCardsUseCaseFactory(
  private val module: FirstTimeExperienceModule,
  private val actionCardRepositoryProvider: Provider<ActionCardRepository>,
  private val schedulerProvider: Provider<SchedulerProvider>
) : Factory<FinishFeatureUseCase> {
  override fun get(): FinishFeatureUseCase =
      provideActionCardsUseCase(module, actionCardRepositoryProvider.get(),
      schedulerProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FirstTimeExperienceModule,
      actionCardRepositoryProvider: Provider<ActionCardRepository>,
      schedulerProvider: Provider<SchedulerProvider>
    ): GetActionCardsUseCaseFactory = GetActionCardsUseCaseFactory(module,
        actionCardRepositoryProvider, schedulerProvider)

    // This SchedulerProvider parameter shares its name with the factory field that holds
    // Provider<SchedulerProvider>; inside this helper it is the already resolved instance, not the
    // provider.
    fun provideActionCardsUseCase(
        module: FirstTimeExperienceModule,
        actionCardRepository: ActionCardRepository,
        schedulerProvider: SchedulerProvider
    ): FinishFeatureUseCase =
        Preconditions.checkNotNull(module.provideActionCardsUseCase(actionCardRepository,
            schedulerProvider), "Cannot return null from a non-@Nullable @Provides method")
  }
}
