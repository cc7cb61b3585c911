/*
 * Loads the lender list from the repository and converts it with the mapper. Errors from the
 * repository skip the mapping and reach the subscriber as they are.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import com.zaltelor.mobile.lender.content.model.LendersData
import com.zaltelor.mobile.resolve.api.domain.mapper.ResolveDataMapper
import io.reactivex.functions.Function
import io.reactivex.Single

class LendersInteractor(private val repository: DiagnosisRepository,
                        private val mapper: ResolveDataMapper) : LendersUseCase {
    override fun loadLenders(): Single<LendersData> = repository.getLenders().map(Function {
        mapper.dtoToLenders(it)
    })
}
