/*
 * Declares the user-scoped mobile API bindings: a URL provider, an OkHttpClient built with the
 * auth interceptor and SSL helper, and a Retrofit that joins the two. All three carry the
 * @UserScopedMobileApi qualifier. That qualifier is how the Retrofit method picks up this module's
 * client and URL provider rather than unqualified ones.
 */
package com.zaltelor.mobile.csapi.di

import com.zaltelor.mobile.auth.request.AuthInterceptor
import com.zaltelor.mobile.core.csapi.UrlProvider
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.MarketRouteInterceptor
import com.zaltelor.mobile.csapi.MobileApiUrlProvider
import com.zaltelor.mobile.csapi.NetworkUtil
import com.zaltelor.mobile.csapi.SslHelper
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2CallAdapterFactory
import com.zaltelor.mobile.analytics2.ClientInitializer
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class UserScopeCSApiModule {
    /**
     * Builds the client through NetworkUtil.createOkHttpClient, passing the fixed 30L argument
     * between the route interceptor and the build info. Changing that value changes every client
     * built here.
     */
    @Provides
    @UserScoped
    @UserScopedMobileApi
    fun provideMobileApiHttpClient(
        authInterceptor: AuthInterceptor,
        sslHelper: SslHelper,
        marketRouteInterceptor: MarketRouteInterceptor,
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        flipperInitializer: ClientInitializer
    ): OkHttpClient =
        NetworkUtil.createOkHttpClient(
            authInterceptor,
            sslHelper,
            marketRouteInterceptor,
            30L,
            buildInfoProvider,
            debugInterceptorUtils,
            deviceInfoInterceptor,
            flipperInitializer
        )

    /**
     * The url property is read once, when this Retrofit is built, and handed to
     * NetworkUtil.createRetrofit.
     */
    @Provides
    @UserScoped
    @UserScopedMobileApi
    fun provideMobileApiRetrofit(
        gsonFactory: GsonConverterFactory,
        csRxJava2CallAdapterFactory: CSRxJava2CallAdapterFactory,
        @UserScopedMobileApi httpClient: OkHttpClient,
        @UserScopedMobileApi urlProvider: UrlProvider
    ): Retrofit = NetworkUtil.createRetrofit(
        gsonFactory,
        csRxJava2CallAdapterFactory,
        httpClient,
        urlProvider.url
    )

    /**
     * Returns the MobileApiUrlProvider instance itself, exposing it under the qualified
     * UrlProvider type without wrapping it.
     */
    @Provides
    @UserScoped
    @UserScopedMobileApi
    fun provideMobileUrlProvider(mobileApiUrlProvider: MobileApiUrlProvider): UrlProvider =
        mobileApiUrlProvider
}
