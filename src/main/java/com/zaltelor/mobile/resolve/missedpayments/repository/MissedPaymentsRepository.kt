/*
 * Contract for loading missed payments and marking them resolved; both return RxJava types that do
 * nothing until subscribed.
 */
package com.zaltelor.mobile.resolve.missedpayments.repository

import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentsDto
import io.reactivex.Completable
import io.reactivex.Single

interface MissedPaymentsRepository {
    fun getMissedPayments(): Single<MissedPaymentsDto>

    fun resolveMissedPayments(): Completable
}
