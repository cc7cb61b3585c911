/*
 * Supplies the DismissActionCardUseCase through the module's provideActionCardStateUseCase, taking
 * the repository from its provider on each get call.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.actioncard.domain.DismissActionCardUseCase
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class DismissCardUseCaseFactory(
    private val module: FirstTimeExperienceModule,
    private val param0: Provider<ActionCardRepository>
) : Factory<DismissActionCardUseCase> {
    override fun get(): DismissActionCardUseCase {
        // The static method also serves callers that already hold a repository.
        return provideDismissCardUseCase(module, param0.get())
    }

    companion object {
        /**
         * create only captures the module and the provider; no repository or use case is built
         * until get runs.
         */
        @JvmStatic
        fun create(
            module: FirstTimeExperienceModule,
            param0: Provider<ActionCardRepository>
        ): DismissCardUseCaseFactory {
            return DismissCardUseCaseFactory(module, param0)
        }

        fun provideDismissCardUseCase(
            module: FirstTimeExperienceModule,
            param0: ActionCardRepository
        ): DismissActionCardUseCase {
            val useCase = module.provideActionCardStateUseCase(param0)
            // A null from the module fails here with a NullPointerException carrying this message.
            Preconditions.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method")
            return useCase
        }
    }
}
