package com.zaltelor.mobile.csapi

import com.zaltelor.mobile.analytics2.ClientInitializer
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.csapi.interceptors.DebugInterceptorUtils
import com.zaltelor.mobile.csapi.interceptors.DeviceInfoInterceptor
import com.zaltelor.mobile.csapi.interceptors.rx.CSRxJava2CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the OkHttp clients and Retrofit instances of the API modules.
 */
object NetworkUtil {

    /**
     * Interceptors run in this order: market route, device info, auth (which may retry once with
     * a refreshed token), then the debug logging, so the log shows the headers actually sent. A
     * null auth interceptor, SSL helper or market route interceptor is left out.
     */
    @JvmStatic
    fun createOkHttpClient(
        authInterceptor: Interceptor?,
        sslHelper: SslHelper?,
        marketRouteInterceptor: MarketRouteInterceptor?,
        timeoutSeconds: Long,
        buildInfoProvider: BuildInfoProvider,
        debugInterceptorUtils: DebugInterceptorUtils,
        deviceInfoInterceptor: DeviceInfoInterceptor,
        clientInitializer: ClientInitializer
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        sslHelper?.configure(builder)
        marketRouteInterceptor?.let { builder.addInterceptor(it) }
        builder.addInterceptor(deviceInfoInterceptor)
        authInterceptor?.let { builder.addInterceptor(it) }
        debugInterceptorUtils.addDebugInterceptors(builder, buildInfoProvider)
        return clientInitializer.configureHttpClient(builder).build()
    }

    /**
     * [baseUrl] must end in "/", as the URL providers' urls do.
     */
    @JvmStatic
    fun createRetrofit(
        gsonFactory: GsonConverterFactory,
        callAdapterFactory: CSRxJava2CallAdapterFactory,
        httpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(gsonFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
}
