/*
 * Supplies LendersUseCase instances. get() obtains the current repository and mapper from their
 * providers and routes them through provideLendersUseCase, which delegates to DataModule and
 * rejects a null result with the given message. No result is stored, so repeated get() calls
 * create separate LendersInteractor objects.
 */
package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LendersUseCaseFactory(
        private val module: DataModule,
        private val repositoryProvider: Provider<DiagnosisRepository>,
        private val mapperProvider: Provider<ResolveDataMapper>)
    : Factory<LendersUseCase>  {

    /**
     * Resolving the providers here rather than in the constructor defers obtaining the repository
     * and mapper until a use case is actually requested.
     */
    override fun get(): LendersUseCase
        = provideLendersUseCase(module, repositoryProvider.get(), mapperProvider.get())

    companion object {

        @JvmStatic
        fun create(
                module: DataModule,
                repositoryProvider: Provider<DiagnosisRepository>,
                mapperProvider: Provider<ResolveDataMapper>) =
                LendersUseCaseFactory(module, repositoryProvider, mapperProvider)

        // Fails if the module hands back null.
        fun provideLendersUseCase(
                module: DataModule,
                repository: DiagnosisRepository,
                mapper: ResolveDataMapper): LendersUseCase =
                Preconditions.checkNotNull(module.provideLendersUseCase(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
