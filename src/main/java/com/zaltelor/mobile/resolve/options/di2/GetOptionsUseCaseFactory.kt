/*
 * Dagger Factory for GetOptionsUseCase. It holds OptionsModule and providers for the options
 * repository, ResolveOptionsMapper and SchedulerProvider. get() resolves all three, and the static
 * provideGetOptionsUseCase passes them to the module, which returns a GetOptionsUseCaseImpl; a
 * null result is rejected.
 */
package com.zaltelor.mobile.resolve.options.di2

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolveoptions.ResolveOptionsRepository
import com.zaltelor.mobile.resolve.options.presentation.mapper.GetOptionsUseCase
import com.zaltelor.mobile.resolve.options.presentation.mapper.mapping.ResolveOptionsMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetOptionsUseCaseFactory(
        private val module: OptionsModule,
        private val repositoryProvider: Provider<ResolveOptionsRepository>,
        private val optionsMapperProvider: Provider<ResolveOptionsMapper>,
        private val schedulerProviderProvider: Provider<SchedulerProvider>) : Factory<GetOptionsUseCase> {

    /**
     * Resolves the repository, mapper and scheduler on every call, so each use case gets whatever
     * instances those providers hand out at that moment.
     */
    override fun get(): GetOptionsUseCase {
        return provideGetOptionsUseCase(
                module,
                repositoryProvider.get(),
                optionsMapperProvider.get(),
                schedulerProviderProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
                module: OptionsModule,
                repositoryProvider: Provider<ResolveOptionsRepository>,
                optionsMapperProvider: Provider<ResolveOptionsMapper>,
                schedulerProviderProvider: Provider<SchedulerProvider>): GetOptionsUseCaseFactory = GetOptionsUseCaseFactory(
                module,
                repositoryProvider,
                optionsMapperProvider,
                schedulerProviderProvider)

        /**
         * Keeps the module's argument order of repository, mapper, scheduler; checkNotNull throws
         * NullPointerException if the module yields null.
         */
        fun provideGetOptionsUseCase(
                module: OptionsModule,
                repository: ResolveOptionsRepository,
                optionsMapper: ResolveOptionsMapper,
                schedulerProvider: SchedulerProvider): GetOptionsUseCase =
                Preconditions.checkNotNull(
                        module.provideGetOptionsUseCase(repository, optionsMapper, schedulerProvider),
                        "Cannot return null from a non-@Nullable @Provides method")
    }
}
