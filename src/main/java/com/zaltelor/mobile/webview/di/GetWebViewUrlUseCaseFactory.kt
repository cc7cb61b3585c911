/*
 * Supplies the UrlResolver binding. get() resolves a UrlProvider2 and hands it to
 * WebViewModule.provideGetWebViewUrlUseCase, which wraps it in a BaseUrlResolver.
 */
package com.zaltelor.mobile.webview.di

import com.zaltelor.mobile.document.UrlProvider2
import com.zaltelor.mobile.webapp.url.UrlResolver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class GetWebViewUrlUseCaseFactory(private val module: WebViewModule, private val urlProviderProvider: Provider<UrlProvider2>) : Factory<UrlResolver> {
    /**
     * Builds a new resolver on every call, because neither this factory nor the module method
     * keeps one.
     */
    override fun get(): UrlResolver {
        return provideGetWebViewUrlUseCase(module, urlProviderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: WebViewModule, urlProviderProvider: Provider<UrlProvider2>): GetWebViewUrlUseCaseFactory {
            return GetWebViewUrlUseCaseFactory(module, urlProviderProvider)
        }

        fun provideGetWebViewUrlUseCase(module: WebViewModule, urlProvider: UrlProvider2): UrlResolver {
            val provideGetWebViewUrlUseCase = module.provideGetWebViewUrlUseCase(urlProvider)
            // A null result fails here with NullPointerException, not later in whatever consumes
            // the resolver.
            Preconditions.checkNotNull(provideGetWebViewUrlUseCase, "Cannot return null from a non-@Nullable @Provides method")
            return provideGetWebViewUrlUseCase
        }
    }
}
