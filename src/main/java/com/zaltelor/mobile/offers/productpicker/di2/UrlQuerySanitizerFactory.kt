/*
 * Dagger factory for UrlQuerySanitizer, the kind of Provider that StartUrlUseCaseFactory takes. It
 * is declared public, unlike the internal factories beside it. Like them, it delegates get() to
 * the module with a null check, and each call yields a new sanitizer.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import android.net.UrlQuerySanitizer
import dagger.internal.Factory
import dagger.internal.Preconditions

class UrlQuerySanitizerFactory(private val module: ProductPickerModule) : Factory<UrlQuerySanitizer> {
    override fun get(): UrlQuerySanitizer = provideUrlQuerySanitizer(module)

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule): UrlQuerySanitizerFactory = UrlQuerySanitizerFactory(module)

        fun provideUrlQuerySanitizer(module: ProductPickerModule): UrlQuerySanitizer =
            Preconditions.checkNotNull(
                module.provideUrlQuerySanitizer(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
