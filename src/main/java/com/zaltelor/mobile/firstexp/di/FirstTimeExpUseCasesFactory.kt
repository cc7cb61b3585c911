/*
 * Supplies FirstTimeExpUseCases through the module's provideFirstTimeExperienceDataSource,
 * resolving the repository and the resource provider on every get call.
 */
package com.zaltelor.mobile.firstexp.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.actioncard.domain.FirstTimeExpUseCases
import com.zaltelor.mobile.actioncard.repository.ActionCardRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FirstTimeExpUseCasesFactory(
    private val module: FirstTimeExperienceModule,
    private val param0: Provider<ActionCardRepository>,
    private val param1: Provider<ResourceProvider>
) : Factory<FirstTimeExpUseCases> {
    override fun get(): FirstTimeExpUseCases {
        // Both providers are read in argument order, repository first and then resource provider,
        // before the module method runs.
        return provideFirstTimeExpUseCases(
            module,
            param0.get(),
            param1.get()
        )
    }

    companion object {
        /**
         * create just wraps the module and both providers; nothing is resolved at that point.
         */
        @JvmStatic
        fun create(
            module: FirstTimeExperienceModule,
            param0: Provider<ActionCardRepository>,
            param1: Provider<ResourceProvider>
        ): FirstTimeExpUseCasesFactory {
            return FirstTimeExpUseCasesFactory(
                module,
                param0,
                param1
            )
        }

        /**
         * Usable directly when both dependencies are already resolved.
         */
        fun provideFirstTimeExpUseCases(
            module: FirstTimeExperienceModule,
            param0: ActionCardRepository,
            param1: ResourceProvider
        ): FirstTimeExpUseCases {
            val useCases = module.provideFirstTimeExperienceDataSource(param0, param1)
            // Throws a NullPointerException with this message if the module hands back null, so
            // consumers never receive null.
            Preconditions.checkNotNull(useCases, "Cannot return null from a non-@Nullable @Provides method")
            return useCases
        }
    }
}
