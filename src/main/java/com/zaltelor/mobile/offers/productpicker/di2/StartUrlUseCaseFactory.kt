/*
 * Dagger factory for DeepLinkUrlResolver. get() first pulls a UrlQuerySanitizer from its provider
 * and then builds the resolver through the module, so each resolver is wired to the sanitizer
 * obtained for that call.
 */
package com.zaltelor.mobile.offers.productpicker.di2

import android.net.UrlQuerySanitizer
import com.zaltelor.mobile.offerlink.switchmap.DeepLinkUrlResolver
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class StartUrlUseCaseFactory(
    private val module: ProductPickerModule,
    private val param0: Provider<UrlQuerySanitizer>
) : Factory<DeepLinkUrlResolver> {
    /**
     * The sanitizer provider is called before the module method, so a failure in that provider
     * surfaces before any resolver is built.
     */
    override fun get() = provideStartUrlUseCase(module, param0.get())

    companion object {
        @JvmStatic
        fun create(module: ProductPickerModule, param0: Provider<UrlQuerySanitizer>): StartUrlUseCaseFactory =
            StartUrlUseCaseFactory(module, param0)

        // The factory's name follows the module method, not the DeepLinkUrlResolver type it
        // yields.
        fun provideStartUrlUseCase(module: ProductPickerModule, param0: UrlQuerySanitizer): DeepLinkUrlResolver =
            Preconditions.checkNotNull(
                module.provideStartUrlUseCase(param0),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
