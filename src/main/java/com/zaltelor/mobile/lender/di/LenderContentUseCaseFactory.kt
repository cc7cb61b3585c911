/*
 * Supplies LenderContentUseCase instances on demand by taking a repository and a mapper from their
 * providers and passing them to DataModule. Nothing is cached: every get() asks both providers
 * again and builds a fresh interactor through the module. create is a plain constructor call, kept
 * as a static entry point for Java callers.
 */
package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LenderContentUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LenderContentUseCaseFactory(
        private val module: DataModule,
        private val repositoryProvider: Provider<DiagnosisRepository>,
        private val mapperProvider: Provider<ResolveDataMapper>)
    : Factory<LenderContentUseCase>  {

    /**
     * Providers are read in argument order, repository before mapper.
     */
    override fun get(): LenderContentUseCase
        = provideLenderContentUseCase(module, repositoryProvider.get(), mapperProvider.get())

    companion object {

        @JvmStatic
        fun create(
                module: DataModule,
                repositoryProvider: Provider<DiagnosisRepository>,
                mapperProvider: Provider<ResolveDataMapper>) =
                LenderContentUseCaseFactory(module, repositoryProvider, mapperProvider)

        // Fails if the module hands back null.
        fun provideLenderContentUseCase(
                module: DataModule,
                repository: DiagnosisRepository,
                mapper: ResolveDataMapper): LenderContentUseCase =
                Preconditions.checkNotNull(module.provideLenderContentUseCase(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
