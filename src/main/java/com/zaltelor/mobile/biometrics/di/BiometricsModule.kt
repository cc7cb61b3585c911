/*
 * Declares how the biometrics objects are built: analytics around a SegmentWrapper, a
 * DefaultModelBlocklist, a preferences-backed PromptStore, and a DeviceBiometricAvailability that
 * combines device identity, Context, the blocklist and analytics. No method carries a scope
 * annotation, so each call creates a new object.
 */
package com.zaltelor.mobile.biometrics.di

import android.content.Context
import android.os.Build
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.biometrics.DefaultModelBlocklist
import com.zaltelor.mobile.biometrics.ModelBlocklist
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.biometrics.prompt.DeviceBiometricAvailability
import com.zaltelor.mobile.biometrics.prompt.PreferencesPromptStore
import com.zaltelor.mobile.biometrics.prompt.PromptStore
import com.zaltelor.mobile.core.provider.PreferencesHolder
import dagger.Provides

@dagger.Module
class BiometricsModule {

    @Provides
    fun provideBiometricsAnalytics(segment: SegmentWrapper): BiometricsAnalytics {
        return BiometricsAnalytics(segment)
    }

    @Provides
    fun provideBiometricsGatekeeper(): ModelBlocklist {
        return DefaultModelBlocklist()
    }

    @Provides
    fun provideBiometricsStore(csUserPreferences: PreferencesHolder): PromptStore {
        return PreferencesPromptStore(csUserPreferences)
    }

    /**
     * Build.MANUFACTURER and Build.MODEL are read at provision time and passed as plain strings.
     * BiometricManagerFunction is passed in place of a BiometricManager, so
     * DeviceBiometricAvailability receives a function from Context to manager rather than a
     * finished manager.
     */
    @Provides
    fun provideBiometricsController(
        context: Context,
        biometricsGatekeeper: ModelBlocklist,
        biometricsAnalytics: BiometricsAnalytics
    ): BiometricAvailability {
        return DeviceBiometricAvailability(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            context = context,
            biometricManagerFactory = BiometricManagerFunction,
            biometricsGatekeeper = biometricsGatekeeper,
            biometricsAnalytics = biometricsAnalytics
        )
    }
}
