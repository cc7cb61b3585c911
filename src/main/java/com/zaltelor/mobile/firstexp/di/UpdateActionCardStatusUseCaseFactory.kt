/*
 * Provides CompleteFeatureUseCase from a single repository provider. get() resolves the repository
 * and passes it to module.provideUpdateActionCardStatusUseCase, and the result goes through the
 * same non-null check used by the other factories in this package.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.actioncard.domain.CompleteFeatureUseCase
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class UpdateActionCardStatusUseCaseFactory(
  private val module: FirstTimeExperienceModule,
  private val actionCardRepositoryProvider: Provider<ActionCardRepository>
) : Factory<CompleteFeatureUseCase> {
  override fun get(): CompleteFeatureUseCase =
      provideUpdateActionCardStatusUseCase(module, actionCardRepositoryProvider.get())

  companion object {
    @JvmStatic
    fun create(module: FirstTimeExperienceModule,
        actionCardRepositoryProvider: Provider<ActionCardRepository>):
        UpdateActionCardStatusUseCaseFactory = UpdateActionCardStatusUseCaseFactory(module,
        actionCardRepositoryProvider)

    // Returns a fresh CompleteFeatureUseCase on each call, so two calls with the same repository
    // still give two separate use-case objects.
    fun provideUpdateActionCardStatusUseCase(module: FirstTimeExperienceModule,
        actionCardRepository: ActionCardRepository): CompleteFeatureUseCase =
        Preconditions.checkNotNull(module.provideUpdateActionCardStatusUseCase(actionCardRepository),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
