package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import h.a.c
import h.a.f_2

/**
 * Resolves its repository and mapper providers on each get, so any scoping comes from those
 * providers.
 */
class LenderFaqUseCaseFactory(
        private val module: DataModule,
        private val repositoryProvider: k.a.a<DiagnosisRepository>,
        private val mapperProvider: k.a.a<ResolveDataMapper>)
    : c<LenderFaqUseCase>  {

    /**
     * Dependencies are fetched lazily at this call, not when the factory is built.
     */
    override fun get(): LenderFaqUseCase
        = provideLenderFaqUseCase(module, repositoryProvider.get(), mapperProvider.get())

    companion object {

        // Static entry point for generated wiring; equivalent to calling the constructor.
        @JvmStatic
        fun create(
                module: DataModule,
                repositoryProvider: k.a.a<DiagnosisRepository>,
                mapperProvider: k.a.a<ResolveDataMapper>) =
                LenderFaqUseCaseFactory(module, repositoryProvider, mapperProvider)

        // Fails if the module hands back null.
        fun provideLenderFaqUseCase(
                module: DataModule,
                repository: DiagnosisRepository,
                mapper: ResolveDataMapper): LenderFaqUseCase =
                f_2.c(module.provideLenderFaqUseCase(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
