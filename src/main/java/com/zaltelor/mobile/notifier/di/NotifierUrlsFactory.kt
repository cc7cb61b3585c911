/*
 * Supplies Dagger with a UrlBuilder by taking a UrlProvider on each get() and passing it to
 * NotifierModule.provideUrls, which wraps it in a BaseUrlBuilder. The companion's provideUrls adds
 * the null check and can be called without a factory instance.
 */
package com.zaltelor.mobile.notifier.di

import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.universalnotifier.usecase.UrlBuilder
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class NotifierUrlsFactory(
    private val module: NotifierModule,
    private val urlProvider: Provider<UrlProvider>
) : Factory<UrlBuilder> {

    override fun get(): UrlBuilder {
        return provideUrls(module, urlProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(module: NotifierModule, urlProvider: Provider<UrlProvider>): NotifierUrlsFactory {
            return NotifierUrlsFactory(module, urlProvider)
        }

        fun provideUrls(instance: NotifierModule, urlProvider: UrlProvider): UrlBuilder {
            return Preconditions.checkNotNull(
                instance.provideUrls(urlProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
