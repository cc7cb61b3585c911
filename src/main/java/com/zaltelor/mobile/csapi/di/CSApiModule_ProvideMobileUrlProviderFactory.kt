/*
 * Supplies a UrlProvider to Dagger, obtained from CSApiModule.provideMobileUrlProvider given a
 * MobileApiUrlProvider. get() resolves the MobileApiUrlProvider handle and passes it through the
 * static helper. The helper's null check turns a null module result into a NullPointerException.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.csapi.MobileApiUrlProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CSApiModule_ProvideMobileUrlProviderFactory(
    private val module: CSApiModule,
    private val mobileApiUrlProvider: Provider<MobileApiUrlProvider>,
) : Factory<UrlProvider> {
    /**
     * Each call resolves the handle and calls the module again; nothing is stored in this factory.
     */
    override fun get(): UrlProvider = provideMobileUrlProvider(
        module,
        mobileApiUrlProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            module: CSApiModule,
            mobileApiUrlProvider: Provider<MobileApiUrlProvider>,
        ): CSApiModule_ProvideMobileUrlProviderFactory = CSApiModule_ProvideMobileUrlProviderFactory(
            module,
            mobileApiUrlProvider
        )

        @JvmStatic
        fun provideMobileUrlProvider(
            module: CSApiModule,
            mobileApiUrlProvider: MobileApiUrlProvider
        ): UrlProvider = Preconditions.checkNotNull(
            module.provideMobileUrlProvider(mobileApiUrlProvider),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
