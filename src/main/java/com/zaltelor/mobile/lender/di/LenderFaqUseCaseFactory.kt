/*
 * Supplies LenderFaqUseCase instances by handing a repository and mapper from the providers to
 * DataModule.provideLenderFaqUseCase. Each get() call resolves both providers again and returns a
 * new LenderFaqInteractor, so two get() results are never the same object. The companion offers
 * create for building the factory and a static helper that makes the module call with a null
 * check.
 */
package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LenderFaqUseCaseFactory(
        private val module: DataModule,
        private val repositoryProvider: Provider<DiagnosisRepository>,
        private val mapperProvider: Provider<ResolveDataMapper>)
    : Factory<LenderFaqUseCase>  {

    override fun get(): LenderFaqUseCase
        = provideLenderFaqUseCase(module, repositoryProvider.get(), mapperProvider.get())

    companion object {

        // @JvmStatic lets Java code call create without going through the Companion object.
        @JvmStatic
        fun create(
                module: DataModule,
                repositoryProvider: Provider<DiagnosisRepository>,
                mapperProvider: Provider<ResolveDataMapper>) =
                LenderFaqUseCaseFactory(module, repositoryProvider, mapperProvider)

        // Fails if the module hands back null.
        fun provideLenderFaqUseCase(
                module: DataModule,
                repository: DiagnosisRepository,
                mapper: ResolveDataMapper): LenderFaqUseCase =
                Preconditions.checkNotNull(module.provideLenderFaqUseCase(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
