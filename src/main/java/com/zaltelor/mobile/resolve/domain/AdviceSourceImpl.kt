/*
 * Dismisses advice by forwarding its id to DiagnosisRepository.submitAdvice and returning that
 * Completable unchanged.
 */
package com.zaltelor.mobile.resolve.domain

import com.zaltelor.mobile.diagnosis.DiagnosisRepository
import io.reactivex.Completable

class AdviceSourceImpl(private val repository: DiagnosisRepository) : AdviceSource {

    override fun dismissAdvice(adviceId: String): Completable =
        repository.submitAdvice(adviceId)
}
