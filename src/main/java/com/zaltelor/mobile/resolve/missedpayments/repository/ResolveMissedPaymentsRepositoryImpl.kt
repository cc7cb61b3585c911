/*
 * Wraps the two missed-payment API calls. Each is subscribed on the io scheduler, and any error is
 * logged under a fixed tag before it is passed on unchanged.
 */
package com.zaltelor.mobile.resolve.missedpayments.repository

import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolve.missedpayments.dto.MissedPaymentsDto
import io.reactivex.Completable
import io.reactivex.Single

class ResolveMissedPaymentsRepositoryImpl(
    private val api: MissedPaymentsApi,
    private val schedulerProvider: SchedulerProvider,
    private val logger: Logger
) : MissedPaymentsRepository {

    /**
     * subscribeOn moves the network call off the subscribing thread; which thread observes the
     * result is left to the caller.
     */
    override fun getMissedPayments(): Single<MissedPaymentsDto> =
        api.getMissedPayments()
            .subscribeOn(schedulerProvider.io())
            .doOnError {
                // doOnError only logs; the error still reaches the subscriber.
                logger.logError(
                    TAG,
                    it.localizedMessage,
                    it
                )
            }

    /**
     * Same pattern as the fetch; success is signalled only by completion, with no payload.
     */
    override fun resolveMissedPayments(): Completable =
        api.setMissedPaymentsResolved()
            .subscribeOn(schedulerProvider.io())
            .doOnError {
                logger.logError(
                    TAG,
                    it.localizedMessage,
                    it
                )
            }

    companion object {
        /**
         * Fixed tag, so log entries from both methods group under this class name.
         */
        private const val TAG = "ResolveMissedPaymentsRepositoryImpl"
    }
}
