/*
 * Builds ApiEnvironmentProvider instances for injection. get takes a Context from param0 and a
 * BuildInfoProvider from param1, in that order, and hands them to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package com.zaltelor.mobile.core.csapi

import android.content.Context
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import dagger.internal.Factory
import javax.inject.Provider

class ApiEnvironmentProvider_Factory(
    private val param0: Provider<Context>,
    private val param1: Provider<BuildInfoProvider>,
) : Factory<ApiEnvironmentProvider> {

    override fun get(): ApiEnvironmentProvider {
        // Each call asks both providers again and constructs a new ApiEnvironmentProvider; nothing
        // is cached here.
        return newInstance(param0.get(), param1.get())
    }

    companion object {
        @JvmStatic
        fun create(
            param0: Provider<Context>,
            param1: Provider<BuildInfoProvider>,
        ): ApiEnvironmentProvider_Factory {
            return ApiEnvironmentProvider_Factory(param0, param1)
        }

        @JvmStatic
        fun newInstance(
            param0: Context,
            param1: BuildInfoProvider,
        ): ApiEnvironmentProvider {
            return ApiEnvironmentProvider(param0, param1)
        }
    }
}
