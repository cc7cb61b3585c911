/*
 * Wires security, preference and locale helpers from the Context and shared services. Encryption
 * flows one way: Base64Converter and the Gson bound in NetworkModule feed KeyStoreCrypto, which
 * becomes the TextCipher that SecureStorageImpl uses over the default SharedPreferences. Every
 * binding here is unscoped, so each request rebuilds its object chain.
 */
package com.zaltelor.mobile.di

import android.content.Context
import androidx.preference.PreferenceManager
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.security.Base64Converter
import com.zaltelor.mobile.core.security.KeyStoreCrypto
import com.zaltelor.mobile.core.security.SecureStorage
import com.zaltelor.mobile.core.security.SecureStorageImpl
import com.zaltelor.mobile.core.security.TextCipher
import com.zaltelor.mobile.core.utils.PhoneNumberFormatter
import com.zaltelor.mobile.core.utils.PhoneNumberFormatterImpl
import com.zaltelor.mobile.core.utils.PreferenceStore
import com.zaltelor.mobile.core.utils.RegionInfoProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.core.utils.colors.ResourcesDensityProvider
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.providers.MarketResourceProvider
import com.zaltelor.mobile.market2.MarketManager
import com.zaltelor.mobile.market4.ConfigurationProvider
import com.google.gson.Gson
import android.security.keystore.KeyGenParameterSpec
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

@Module
class CoreModule {

    @Provides
    fun provideEncryptor(gson: Gson, logger: Logger, devAnalytics: CrashReporter, converter: Base64Converter): TextCipher {
        // The four lambdas hand KeyStoreCrypto the JCA lookups as functions instead of ready
        // objects, so an unsupported keystore type, transformation or algorithm raises its
        // exception only when KeyStoreCrypto invokes the matching function.
        val goodInstance = KeyStoreCrypto(
            gson,
            logger,
            devAnalytics,
            converter,
            { keyStoreType -> KeyStore.getInstance(keyStoreType) },
            { transformation -> Cipher.getInstance(transformation) },
            { algorithm, provider -> KeyGenerator.getInstance(algorithm, provider) },
            { keyAlias, purposes -> KeyGenParameterSpec.Builder(keyAlias, purposes) })
        return goodInstance

    }

    @Provides
    fun provideContextStore(context: Context): DensityProvider = ResourcesDensityProvider(context)

    @Provides
    fun provideEncryptedPreferences(encryptor: TextCipher, context: Context): SecureStorage {
        // androidx PreferenceManager opens the package's default preferences file, the same file
        // FeatureModule's framework PreferenceManager binding returns, so keys stored here share
        // that namespace with the feature flag service.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val preferenceStore = PreferenceStore(prefs)
        val secureStorageImpl = SecureStorageImpl(encryptor, preferenceStore)
        return secureStorageImpl
    }

    @Provides
    fun provideDeviceInfo(context: Context): PhoneNumberFormatter = PhoneNumberFormatterImpl (context)

    @Provides
    fun provideSecurityConverter() : Base64Converter = Base64Converter()

    /**
     * No new object: the injected ConfigurationProvider instance is returned as its
     * RegionInfoProvider supertype.
     */
    @Provides
    fun provideMarketConfiguration(marketConfigurationProvider: ConfigurationProvider) : RegionInfoProvider = marketConfigurationProvider

    @Provides
    fun provideMarketProvider(context: Context, marketProvider: MarketManager): ResourceProvider = MarketResourceProvider (context, marketProvider )

}
