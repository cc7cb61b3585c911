/*
 * Supplies ClientInitializer instances from AppModule; get delegates to the static
 * provideAppHooks, which null-checks module.provideAppHooks.
 */
package com.zaltelor.mobile.app.di2

import com.zaltelor.mobile.analytics2.ClientInitializer
import dagger.internal.Factory
import dagger.internal.Preconditions

class AppHooksProvider(private val module: AppModule) : Factory<ClientInitializer> {
    override fun get(): ClientInitializer = provideAppHooks(module)

    companion object {
        @JvmStatic
        fun create(module: AppModule): AppHooksProvider = AppHooksProvider(module)

        // Each call reaches the module, which builds a new StubAppHooks, so callers never share an
        // instance through this factory.
        fun provideAppHooks(`module`: AppModule): ClientInitializer = Preconditions.checkNotNull(
            module.provideAppHooks(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
