package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.core.csapi.ApiEnvironmentProvider
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.csapi.GlobalApiUrlProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import com.zaltelor.mobile.csapi.MediaUrlProvider
import com.zaltelor.mobile.csapi.MobileApiUrlProvider
import com.zaltelor.mobile.csapi.NetworkUtil
import com.zaltelor.mobile.csapi.SslHelper
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2Analytics
import com.zaltelor.mobile.csapi.interceptors.rx.CrashReporterRxAnalytics
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2CallAdapterFactory
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2Interceptor
import com.zaltelor.mobile.market2.MarketManager
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TIMEOUT_SECONDS = 30L

/**
 * API clients used without a user session. The unqualified Retrofit talks to the mobile API; the
 * unqualified OkHttpClient is for hosts outside the app's APIs and sends no market header and no
 * token. The user-session client, with the bearer token, is in UserScopeCSApiModule.
 */
@Module
class CSApiModule {

    @Provides
    fun provideCSRxJava2Analytics(crashReporter: CrashReporter): CSRxJava2Analytics =
        CrashReporterRxAnalytics(crashReporter)

    @Provides
    fun provideCSRxJava2Interceptor(analytics: CSRxJava2Analytics): CSRxJava2Interceptor =
        CSRxJava2Interceptor(analytics)

    @Provides
    fun provideCSRxJava2CallAdapterFactory(interceptor: CSRxJava2Interceptor): CSRxJava2CallAdapterFactory =
        CSRxJava2CallAdapterFactory(interceptor)

    @Provides
    fun provideDebugInterceptorUtils(): DebugInterceptorUtils = DebugInterceptorUtils()

    @Provides
    fun provideDeviceInfoInterceptor(
        buildInfoProvider: BuildInfoProvider,
        densityProvider: DensityProvider
    ): DeviceInfoInterceptor = DeviceInfoInterceptor(buildInfoProvider, densityProvider)

    @Provides
    @MobileApi
    fun provideMobileUrlProvider(mobileApiUrlProvider: MobileApiUrlProvider): UrlProvider =
        mobileApiUrlProvider

    @Provides
    fun provideMobileGlobalUrlInterceptor(@MobileApi urlProvider: UrlProvider): MarketRouteInterceptor =
        MarketRouteInterceptor(urlProvider)

    @Provides
    @MobileApi
    fun provideMobileApiHttpClient(
        sslHelper: SslHelper,
        marketRouteInterceptor: MarketRouteInterceptor,
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        clientInitializer: ClientInitializer
    ): OkHttpClient = NetworkUtil.createOkHttpClient(
        null,
        sslHelper,
        marketRouteInterceptor,
        TIMEOUT_SECONDS,
        buildInfoProvider,
        debugInterceptorUtils,
        deviceInfoInterceptor,
        clientInitializer
    )

    @Provides
    fun provideMobileApiRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
        @MobileApi okHttpClient: OkHttpClient,
        @MobileApi urlProvider: UrlProvider
    ): Retrofit = NetworkUtil.createRetrofit(
        gsonConverterFactory,
        rxJava2CallAdapterFactory,
        okHttpClient,
        urlProvider.url
    )

    @Provides
    @NoPinningMobileApi
    fun provideNoPinningMobileApiHttpClient(
        marketRouteInterceptor: MarketRouteInterceptor,
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        clientInitializer: ClientInitializer
    ): OkHttpClient = NetworkUtil.createOkHttpClient(
        null,
        null,
        marketRouteInterceptor,
        TIMEOUT_SECONDS,
        buildInfoProvider,
        debugInterceptorUtils,
        deviceInfoInterceptor,
        clientInitializer
    )

    @Provides
    @NoPinningMobileApi
    fun provideNoPinningMobileApiRetrofit(
        gsonFactory: GsonConverterFactory,
        csRxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
        @NoPinningMobileApi httpClient: OkHttpClient,
        @MobileApi urlProvider: UrlProvider
    ): Retrofit = NetworkUtil.createRetrofit(
        gsonFactory,
        csRxJava2CallAdapterFactory,
        httpClient,
        urlProvider.url
    )

    /**
     * The network state is not needed to pick the host; the parameter keeps this method's
     * signature the one its factory calls.
     */
    @Provides
    @GlobalApi
    fun provideGlobalApiUrlProvider(
        environmentProvider: ApiEnvironmentProvider,
        @Suppress("UNUSED_PARAMETER") networkState: NetworkState
    ): UrlProvider = GlobalApiUrlProvider(environmentProvider)

    @Provides
    @GlobalApi
    fun provideGlobalApiHttpClient(
        helper: SslHelper,
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        clientInitializer: ClientInitializer
    ): OkHttpClient = NetworkUtil.createOkHttpClient(
        null,
        helper,
        null,
        TIMEOUT_SECONDS,
        buildInfoProvider,
        debugInterceptorUtils,
        deviceInfoInterceptor,
        clientInitializer
    )

    @Provides
    @GlobalApi
    fun provideGlobalApiRetrofit(
        gsonConverterFactory: GsonConverterFactory,
        callAdapterFactory: CSRxJava2CallAdapterFactory,
        @GlobalApi okHttpClient: OkHttpClient,
        @GlobalApi urlProvider: UrlProvider
    ): Retrofit = NetworkUtil.createRetrofit(
        gsonConverterFactory,
        callAdapterFactory,
        okHttpClient,
        urlProvider.url
    )

    @Provides
    fun provideExternalApiHttpClient(
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        clientInitializer: ClientInitializer
    ): OkHttpClient = NetworkUtil.createOkHttpClient(
        null,
        null,
        null,
        TIMEOUT_SECONDS,
        buildInfoProvider,
        debugInterceptorUtils,
        deviceInfoInterceptor,
        clientInitializer
    )

    @Provides
    fun provideMediaUrlProvider(
        environmentProvider: ApiEnvironmentProvider,
        marketManager: MarketManager
    ): MediaUrlProvider = MediaUrlProvider(environmentProvider, marketManager)
}
