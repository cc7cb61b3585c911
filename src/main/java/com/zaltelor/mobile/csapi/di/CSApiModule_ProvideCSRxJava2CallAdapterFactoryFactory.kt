/*
 * Supplies a CSRxJava2CallAdapterFactory to the dependency graph by asking CSApiModule to build
 * one from a CSRxJava2Interceptor. get() fetches the interceptor through its Provider and passes
 * it to the static provider method, which rejects a null result.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2CallAdapterFactory
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2Interceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideCSRxJava2CallAdapterFactoryFactory constructor(
  private val module: CSApiModule,
  private val interceptorProvider: Provider<CSRxJava2Interceptor>
) : Factory<CSRxJava2CallAdapterFactory> {
  /**
   * The interceptor is resolved again on every call, so whether instances are shared depends on
   * what the injected Provider returns.
   */
  override fun get(): CSRxJava2CallAdapterFactory =
      provideCSRxJava2CallAdapterFactory(module, interceptorProvider.get())

  companion object {
    @JvmStatic
    fun create(
      module: CSApiModule,
      interceptorProvider: Provider<CSRxJava2Interceptor>
    ): CSApiModule_ProvideCSRxJava2CallAdapterFactoryFactory =
        CSApiModule_ProvideCSRxJava2CallAdapterFactoryFactory(module, interceptorProvider)

    @JvmStatic
    fun provideCSRxJava2CallAdapterFactory(module: CSApiModule, interceptor: CSRxJava2Interceptor):
        CSRxJava2CallAdapterFactory = Preconditions.checkNotNull(module.provideCSRxJava2CallAdapterFactory(interceptor),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
