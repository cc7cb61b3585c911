package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import h.a.c
import h.a.f_2

/**
 * Builds lender list use cases; each get pulls current provider values and runs the null check.
 */
class LendersUseCaseFactory(
        private val module: DataModule,
        private val repositoryProvider: k.a.a<DiagnosisRepository>,
        private val mapperProvider: k.a.a<ResolveDataMapper>)
    : c<LendersUseCase>  {

    /**
     * A null from the module throws here rather than reaching the caller.
     */
    override fun get(): LendersUseCase
        = provideLendersUseCase(module, repositoryProvider.get(), mapperProvider.get())

    companion object {

        // Static wrapper over the constructor for generated wiring code.
        @JvmStatic
        fun create(
                module: DataModule,
                repositoryProvider: k.a.a<DiagnosisRepository>,
                mapperProvider: k.a.a<ResolveDataMapper>) =
                LendersUseCaseFactory(module, repositoryProvider, mapperProvider)

        // Fails if the module hands back null.
        fun provideLendersUseCase(
                module: DataModule,
                repository: DiagnosisRepository,
                mapper: ResolveDataMapper): LendersUseCase =
                f_2.c(module.provideLendersUseCase(repository, mapper),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
