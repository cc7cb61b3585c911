/*
 * All values are computed once in the constructor from the context: the package name, the
 * PackageInfo for it and the debuggable flag of the application info. The debug, production and
 * Crashlytics answers all come from that one flag, so a debuggable build is never treated as
 * production.
 */
package com.zaltelor.mobile.providers

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.zaltelor.mobile.core.csapi.ApiEnvironment
import com.zaltelor.mobile.core.provider.BuildInfoProvider

/**
 * Reads the version and build type from the installed package, since the build generates no
 * BuildConfig. Keys for outside SDKs are not configured in this build and are empty strings.
 */
class BuildInfoProviderImpl(context: Context) : BuildInfoProvider {

    private val applicationId: String = context.packageName

    /**
     * Null if the package manager cannot find the app's own package. The version getters then fall
     * back to an empty name and a code of 0.
     */
    private val packageInfo: PackageInfo? = try {
        context.packageManager.getPackageInfo(applicationId, 0)
    } catch (exception: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * FLAG_DEBUGGABLE is one bit of the flags mask, so it is tested with a bitwise and.
     */
    private val debuggable: Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun getVersionName(): String = packageInfo?.versionName.orEmpty()

    /**
     * getLongVersionCode joins the major and minor codes into a Long. toInt keeps only the low 32
     * bits, which equal the plain version code when no major code is set.
     */
    override fun getVersionCode(): Int =
        packageInfo?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0

    override fun getApplicationId(): String = applicationId

    override fun isDebugBuild(): Boolean = debuggable

    override fun isProduction(): Boolean = !debuggable

    override fun isCrashlyticsEnabled(): Boolean = !debuggable

    /**
     * Release builds talk to production; debuggable builds start on staging until another
     * environment is chosen.
     */
    override fun getDefaultEnvironmentName(): String =
        if (debuggable) ApiEnvironment.Staging.name else ApiEnvironment.Production.name

    override fun deepLinkHost(): String = DEEP_LINK_HOST

    override fun writeKey(): String = ""

    override fun getAppsFlyerKey(): String = ""

    override fun getGbBlueshiftKey(): String = ""

    override fun getZaBlueshiftKey(): String = ""

    override fun getAuBlueshiftKey(): String = ""

    override fun youTubeApiKey(): String = ""

    private companion object {
        /** Placeholder host for https deep links; no real link domain is configured. */
        const val DEEP_LINK_HOST = "link.example"
    }
}
