/*
 * Resolves the API environment from the app's default shared preferences on every read. When
 * nothing is stored, it falls back to the build's default environment name.
 */
package com.zaltelor.mobile.core.csapi

import android.content.Context
import androidx.preference.PreferenceManager
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import javax.inject.Inject

class ApiEnvironmentProvider @Inject constructor(
    private val context: Context,
    private val buildInfoProvider: BuildInfoProvider,
) {
    val apiEnvironment: ApiEnvironment
        get() {
            val defaultValue = buildInfoProvider.getDefaultEnvironmentName()
            // The getter rereads preferences on each access, so a changed setting takes effect on
            // the next read. The elvis operator also covers a null stored value.
            val apiEnvironmentString = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(API_ENVIRONMENT_KEY, defaultValue) ?: defaultValue
            return ApiEnvironment.fromString(apiEnvironmentString)
        }

    companion object {
        const val API_ENVIRONMENT_KEY = "pref_api_environment"
    }
}
