/*
 * Fetches resolve options from MissedPaymentsApi on the io scheduler and logs any failure under
 * this class's name before passing it on, so subscribers still receive the error.
 */
package com.zaltelor.mobile.resolveoptions

import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.resolve.missedpayments.api.MissedPaymentsApi
import com.zaltelor.mobile.resolveoptions.dto.ResolveOptionsDto
import io.reactivex.Single

class ResolveOptionsRepositoryImpl(
    private val api: MissedPaymentsApi,
    private val schedulerProvider: SchedulerProvider,
    private val logger: Logger
): ResolveOptionsRepository {

    override fun getOptions(): Single<ResolveOptionsDto> {

        return api.getResolveOptions()
                .subscribeOn(schedulerProvider.io())
                .doOnError { logger.logError("ResolveOptionsRepositoryImpl", it.localizedMessage, it) }

    }
}
