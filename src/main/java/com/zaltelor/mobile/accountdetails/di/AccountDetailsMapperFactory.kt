/*
 * Builds PersonalDetailMapper instances for a Dagger graph by taking a PriceFormatter and a
 * ResourceProvider from their providers and passing them to
 * AccountDetailsModule.provideAccountDetailsMapper. Both get and the static
 * provideAccountDetailsMapper end in that module call. A null result throws from
 * Preconditions.checkNotNull instead of being passed on.
 */
package com.zaltelor.mobile.accountdetails.di

import com.zaltelor.mobile.personaldetails.mapper.PersonalDetailMapper
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.PriceFormatter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AccountDetailsMapperFactory(
    private val module: AccountDetailsModule,
    private val param0: Provider<PriceFormatter>,
    private val param1: Provider<ResourceProvider>
) : Factory<PersonalDetailMapper> {

    /**
     * Each call resolves both providers again and returns whatever the module builds from them,
     * and nothing is cached here.
     */
    override fun get(): PersonalDetailMapper =
        provideAccountDetailsMapper(module, param0.get(), param1.get())

    companion object {
        @JvmStatic
        fun create(
            module: AccountDetailsModule,
            param0: Provider<PriceFormatter>,
            param1: Provider<ResourceProvider>
        ): AccountDetailsMapperFactory {
            return AccountDetailsMapperFactory(module, param0, param1)
        }
        fun provideAccountDetailsMapper(
            module: AccountDetailsModule,
            param0: PriceFormatter,
            param1: ResourceProvider
        ): PersonalDetailMapper =
            Preconditions.checkNotNull(
                module.provideAccountDetailsMapper(
                    param0,
                    param1
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }

}
