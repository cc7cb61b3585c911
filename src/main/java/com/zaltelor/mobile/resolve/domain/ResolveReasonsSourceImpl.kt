/*
 * Saves reason ids by passing the list unchanged to DiagnosisRepository.saveReasons and returning
 * its Completable.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import io.reactivex.Completable

class ResolveReasonsSourceImpl(private val repository: DiagnosisRepository) : ResolveReasonsSource {

    override fun resolveReasons(reasonIds: List<String>): Completable {
        return repository.saveReasons(reasonIds)
    }
}
