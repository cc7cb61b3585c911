/*
 * Dagger factory for the UrlParts binding. get() calls the module's provideUriWrapper every time,
 * so this factory shares no UrlParts instance. A null return is turned into a
 * NullPointerException.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import com.zaltelor.mobile.report.url.UrlParts
import dagger.internal.Factory
import dagger.internal.Preconditions

internal class UriWrapperFactory(
    private val module: ProductPickerModule
) : Factory<UrlParts> {
    override fun get() = provideUriWrapper(module)

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule): UriWrapperFactory = UriWrapperFactory(module)

        fun provideUriWrapper(module: ProductPickerModule): UrlParts = Preconditions.checkNotNull(
            module.provideUriWrapper(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
