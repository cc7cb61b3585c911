package com.zaltelor.mobile.csapi.interceptors

import android.os.Build
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Describes the app and the device on every request: platform, app version and build, OS version,
 * device model and screen density. A header is skipped when the request already carries it.
 */
class DeviceInfoInterceptor(
    private val buildInfoProvider: BuildInfoProvider,
    private val densityProvider: DensityProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = mapOf(
            PLATFORM_HEADER to PLATFORM,
            APP_VERSION_HEADER to buildInfoProvider.versionName,
            APP_BUILD_HEADER to buildInfoProvider.versionCode.toString(),
            OS_VERSION_HEADER to Build.VERSION.RELEASE.orEmpty(),
            DEVICE_MODEL_HEADER to Build.MODEL.orEmpty(),
            DENSITY_HEADER to densityProvider.getDensityQualifier()
        )
        val builder = request.newBuilder()
        headers.forEach { (name, value) ->
            // OkHttp rejects non-ASCII header values, which a device model name may contain.
            val safeValue = value.filter { it in ' '..'~' }
            if (request.header(name) == null && safeValue.isNotBlank()) {
                builder.header(name, safeValue)
            }
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val PLATFORM = "android"
        const val PLATFORM_HEADER = "X-Platform"
        const val APP_VERSION_HEADER = "X-App-Version"
        const val APP_BUILD_HEADER = "X-App-Build"
        const val OS_VERSION_HEADER = "X-OS-Version"
        const val DEVICE_MODEL_HEADER = "X-Device-Model"
        const val DENSITY_HEADER = "X-Screen-Density"
    }
}
