package com.zaltelor.mobile.csapi.interceptors.rx

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

/**
 * RxJava 2 call adapters (as RxJava2CallAdapterFactory.create() makes them) whose Rx result goes
 * through [interceptor], which learns the call's source from the request tag set by a
 * `@Tag CSRxAnalyticsTag` parameter.
 */
class CSRxJava2CallAdapterFactory(
    private val interceptor: CSRxJava2Interceptor
) : CallAdapter.Factory() {

    private val delegate: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>?
            ?: return null
        return InterceptingCallAdapter(adapter, interceptor)
    }

    private class InterceptingCallAdapter(
        private val adapter: CallAdapter<Any, Any>,
        private val interceptor: CSRxJava2Interceptor
    ) : CallAdapter<Any, Any> {

        override fun responseType(): Type = adapter.responseType()

        override fun adapt(call: Call<Any>): Any {
            // A request that cannot be built fails again, and is reported, when the call runs.
            val tag = runCatching { call.request().tag(CSRxAnalyticsTag::class.java) }.getOrNull()
            return interceptor.intercept(adapter.adapt(call), tag)
        }
    }
}
