/*
 * Declares Dagger bindings for the market types. A Context yields a TelephonyManager for
 * SimMarketProvider, and that plus a PreferencesHolder builds MarketManager. MarketManager then
 * feeds both MarketSelectorImpl and MarketConfigResolver, and the resolver feeds
 * ConfigurationProvider. Only the MarketManager binding is @Singleton, so the other bindings are
 * built anew on each request while sharing one MarketManager per component.
 */
package com.zaltelor.mobile.market.di

import dagger.Module
import dagger.Provides
import android.content.Context
import android.telephony.TelephonyManager
import com.zaltelor.mobile.locale.LocaleManagerProvider
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.market2.SimMarketProvider
import com.zaltelor.mobile.core.provider.PreferencesHolder
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.zaltelor.mobile.market.config.MarketConfigResolver
import com.zaltelor.mobile.market3.MarketSelector
import com.zaltelor.mobile.market3.MarketSelectorImpl
import com.google.gson.Gson
import javax.inject.Singleton

@Module
class MarketModule {

    @Provides

    fun provideLocalMarketProvider(context: Context): SimMarketProvider {
        // The cast assumes the system service lookup returns a TelephonyManager, and a null result
        // makes it throw.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return SimMarketProvider(manager)
    }

    @Provides

    fun provideMarketConfiguration(marketConfigurationFactory: MarketConfigResolver): ConfigurationProvider {
        return ConfigurationProvider(marketConfigurationFactory)
    }

    @Provides
    @Singleton
    fun provideMarketProvider(localMarketProvider: SimMarketProvider, csUserPreferences: PreferencesHolder): MarketManager {
        return MarketManager(
            localMarketProvider,
            Gson(),
            csUserPreferences,
            LocaleManagerProvider.getLocaleManager()
        )
    }

    @Provides

    fun provideMarketRepository(marketProvider: MarketManager): MarketSelector {
        return MarketSelectorImpl(marketProvider)
    }

    @Provides
    fun provideMarketConfigurationFactory(marketProvider: MarketManager): MarketConfigResolver {
        return MarketConfigResolver(marketProvider)
    }
}
