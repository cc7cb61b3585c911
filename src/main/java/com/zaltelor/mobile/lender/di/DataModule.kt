/*
 * Binds each lender use-case interface to its interactor, all built from the same repository and
 * mapper supplied by the graph. The provider methods carry no scope annotation, so each request
 * yields a new interactor. The three factory classes in this package call these methods and
 * null-check their results.
 */
package com.zaltelor.mobile.lender.di

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.data.LenderContentInteractor
import com.zaltelor.mobile.lender.data.LenderContentUseCase
import com.zaltelor.mobile.lender.data.LenderFaqInteractor
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.lender.data.LendersInteractor
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import dagger.Module
import dagger.Provides

@Module
class DataModule {

    @Provides
    fun provideLenderFaqUseCase(repository: DiagnosisRepository,
                                mapper: ResolveDataMapper): LenderFaqUseCase =
        LenderFaqInteractor(repository, mapper)

    @Provides
    fun provideLenderContentUseCase(repository: DiagnosisRepository,
                                    mapper: ResolveDataMapper): LenderContentUseCase =
        LenderContentInteractor(repository, mapper)

    @Provides
    fun provideLendersUseCase(repository: DiagnosisRepository,
                              mapper: ResolveDataMapper): LendersUseCase =
        LendersInteractor(repository, mapper)

}
