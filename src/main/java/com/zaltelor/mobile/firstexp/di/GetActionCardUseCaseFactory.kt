/*
 * Supplies GetActionCardsUseCase through Dagger's Factory. Each get() pulls a repository and a
 * mapper from their providers and hands them to module.provideGetActionCardUseCase. The null check
 * in the static helper turns an unexpected null into an immediate exception at injection time.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.actioncard.domain.GetActionCardsUseCase
import com.zaltelor.mobile.actioncard.mapper.ActionCardDataMapper
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetActionCardUseCaseFactory(
  private val module: FirstTimeExperienceModule,
  private val actionCardRepositoryProvider: Provider<ActionCardRepository>,
  private val mapperProvider: Provider<ActionCardDataMapper>
) : Factory<GetActionCardsUseCase> {
  override fun get(): GetActionCardsUseCase =
      provideGetActionCardUseCase(module, actionCardRepositoryProvider.get(),
      mapperProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: FirstTimeExperienceModule,
      actionCardRepositoryProvider: Provider<ActionCardRepository>,
      mapperProvider: Provider<ActionCardDataMapper>
    ): GetActionCardUseCaseFactory = GetActionCardUseCaseFactory(module,
        actionCardRepositoryProvider, mapperProvider)

    // Static, so a caller that already holds resolved instances can build the use case without
    // creating a factory. The argument order matches the module method: repository first, then
    // mapper.
    fun provideGetActionCardUseCase(
        module: FirstTimeExperienceModule,
        actionCardRepository: ActionCardRepository,
        actionCardDataMapper: ActionCardDataMapper
    ): GetActionCardsUseCase =
        Preconditions.checkNotNull(module.provideGetActionCardUseCase(actionCardRepository,
            actionCardDataMapper), "Cannot return null from a non-@Nullable @Provides method")
  }
}
