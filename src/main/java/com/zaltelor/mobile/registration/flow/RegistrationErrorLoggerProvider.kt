/*
 * A Dagger Factory for RegistrationWebViewErrorHelper: each get() pulls RegistrationAnalytics from
 * the injected Provider and builds a new helper through createLogger, while create() wraps a
 * Provider into this factory.
 */
package com.zaltelor.mobile.registration.flow

import com.zaltelor.mobile.registration.analytics.RegistrationAnalytics
import dagger.internal.Factory
import javax.inject.Provider

internal class RegistrationErrorLoggerProvider(
        private val param0: Provider<RegistrationAnalytics>
) : Factory<RegistrationWebViewErrorHelper> {

    override fun get(): RegistrationWebViewErrorHelper {
        return createLogger(param0.get())
    }

    companion object {
        @JvmStatic
        fun create(param0: Provider<RegistrationAnalytics>) = RegistrationErrorLoggerProvider(param0)

        fun createLogger(param0: RegistrationAnalytics) = RegistrationWebViewErrorHelper(param0)
    }
}
