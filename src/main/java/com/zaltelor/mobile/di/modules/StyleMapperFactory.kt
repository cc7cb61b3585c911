/*
 * Supplies the accounts list mapper for Dagger. get reads a ColorParser and a DensityProvider from
 * their Providers and hands them to PresenterModule.provideStyleMapper through the companion
 * helper, which rejects null. Each call builds a new DefaultAccountsListMapper, exposed only as
 * AccountsListMapper.
 */
package com.zaltelor.mobile.di.modules

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.report.account.presentation.list.mapper.AccountsListMapper
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StyleMapperFactory(
    private val module: PresenterModule,
    private val colorParserProvider: Provider<ColorParser>,
    private val densityHelperProvider: Provider<DensityProvider>
) : Factory<AccountsListMapper> {

    /**
     * The Providers are read on each call, so the parser and density source are the ones current
     * when the mapper is requested.
     */
    override fun get(): AccountsListMapper {
        return provideStyleMapper(
            module, colorParserProvider.get(), densityHelperProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            module: PresenterModule,
            colorParserProvider: Provider<ColorParser>,
            densityHelperProvider: Provider<DensityProvider>
        ): StyleMapperFactory {
            return StyleMapperFactory(module, colorParserProvider, densityHelperProvider)
        }

        fun provideStyleMapper(
            module: PresenterModule,
            colorParser: ColorParser,
            densityHelper: DensityProvider
        ): AccountsListMapper {
            val provideStyleMapper = module.provideStyleMapper(colorParser, densityHelper)
            // Throws with this message if the module returns null instead of a mapper.
            Preconditions.checkNotNull(
                provideStyleMapper,
                "Cannot return null from a non-@Nullable @Provides method"
            )
            return provideStyleMapper
        }
    }
}
