/*
 * Supplies a WebCacheClearer that WebAppModule builds around a LinkLauncher. get() resolves the
 * LinkLauncher provider once per call and passes it through the static proxy, which throws
 * NullPointerException if the module returns null.
 */
package com.zaltelor.mobile.document.di

import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.document.WebCacheClearer
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ProvideWebAppFactory(
    private val module: WebAppModule,
    private val provider: Provider<LinkLauncher>
) : Factory<WebCacheClearer> {
    override fun get(): WebCacheClearer =
        proxyProvideWebApp(module, provider.get())

    companion object {
        @JvmStatic
        fun create(module: WebAppModule, provider: Provider<LinkLauncher>): ProvideWebAppFactory =
            ProvideWebAppFactory(module, provider)

        // webUtils is the LinkLauncher already taken from the provider.
        fun proxyProvideWebApp(module: WebAppModule, webUtils: LinkLauncher): WebCacheClearer =
            Preconditions.checkNotNull(module.provideWebApp(webUtils),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
