package com.zaltelor.mobile.csapi.interceptors.rx

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsData
import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Reports the errors of an adapted Rx call to analytics, with the call's @Tag CSRxAnalyticsTag
 * as source and the HTTP status when the error is an HTTP one. The error itself still reaches
 * the subscriber unchanged.
 */
class CSRxJava2Interceptor(
    private val analytics: CSRxJava2Analytics
) {

    /**
     * Wraps an Observable, Flowable, Single, Maybe or Completable; any other value is returned as
     * it is.
     */
    fun intercept(adapted: Any, tag: CSRxAnalyticsTag?): Any {
        val source = tag?.toString()
        return when (adapted) {
            is Observable<*> -> adapted.doOnError { track(source, it) }
            is Flowable<*> -> adapted.doOnError { track(source, it) }
            is Single<*> -> adapted.doOnError { track(source, it) }
            is Maybe<*> -> adapted.doOnError { track(source, it) }
            is Completable -> adapted.doOnError { track(source, it) }
            else -> adapted
        }
    }

    private fun track(source: String?, error: Throwable) {
        val httpCode = (error as? HttpException)?.code()
        analytics.trackError(CSRxAnalyticsData(source, httpCode, error))
    }
}
