/*
 * Supplies a CSRxJava2Interceptor by handing a CSRxJava2Analytics instance, pulled from its
 * Provider on every get(), to CSApiModule.provideCSRxJava2Interceptor.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2Analytics
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2Interceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideCSRxJava2InterceptorFactory constructor(
  private val module: CSApiModule,
  private val analyticsProvider: Provider<CSRxJava2Analytics>
) : Factory<CSRxJava2Interceptor> {
  override fun get(): CSRxJava2Interceptor = provideCSRxJava2Interceptor(module, analyticsProvider.get())

  companion object {
    @JvmStatic
    fun create(module: CSApiModule, analyticsProvider: Provider<CSRxJava2Analytics>):
        CSApiModule_ProvideCSRxJava2InterceptorFactory =
        CSApiModule_ProvideCSRxJava2InterceptorFactory(module, analyticsProvider)

    // Wraps the module call in Preconditions.checkNotNull, so a null from the module fails here as
    // a NullPointerException with this message instead of later where the interceptor is used.
    @JvmStatic
    fun provideCSRxJava2Interceptor(module: CSApiModule, analytics: CSRxJava2Analytics):
        CSRxJava2Interceptor = Preconditions.checkNotNull(module.provideCSRxJava2Interceptor(analytics),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
