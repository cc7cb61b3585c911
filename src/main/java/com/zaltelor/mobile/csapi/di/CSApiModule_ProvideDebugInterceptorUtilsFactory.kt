/*
 * Supplies DebugInterceptorUtils straight from CSApiModule, which needs no other dependency, so
 * get() just forwards to the static provider.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import dagger.internal.Factory
import dagger.internal.Preconditions

class CSApiModule_ProvideDebugInterceptorUtilsFactory constructor(private val module: CSApiModule) :
    Factory<DebugInterceptorUtils> {
  override fun get(): DebugInterceptorUtils = provideDebugInterceptorUtils(module)

  companion object {
    @JvmStatic
    fun create(module: CSApiModule): CSApiModule_ProvideDebugInterceptorUtilsFactory =
        CSApiModule_ProvideDebugInterceptorUtilsFactory(module)

    // Each call asks the module for a fresh value; a null return throws NullPointerException
    // rather than being injected.
    @JvmStatic
    fun provideDebugInterceptorUtils(module: CSApiModule): DebugInterceptorUtils =
        Preconditions.checkNotNull(module.provideDebugInterceptorUtils(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
