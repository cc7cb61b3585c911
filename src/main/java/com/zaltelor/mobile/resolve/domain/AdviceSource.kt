/*
 * Contract for dismissing one advice item, reported as a Completable.
 */
package com.zaltelor.mobile.resolve.domain

import io.reactivex.Completable

interface AdviceSource {
    fun dismissAdvice(adviceId: String): Completable
}
