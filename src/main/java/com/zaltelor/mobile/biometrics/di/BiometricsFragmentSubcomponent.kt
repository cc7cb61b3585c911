package com.zaltelor.mobile.biometrics.di

import com.zaltelor.mobile.biometrics.BiometricsFragment

/**
 * One subcomponent per BiometricsFragment injection; the fragment takes only the app's bindings.
 */
@dagger.Subcomponent
interface BiometricsFragmentSubcomponent : dagger.android.AndroidInjector<BiometricsFragment> {
    @dagger.Subcomponent.Factory
    interface Builder : dagger.android.AndroidInjector.Factory<BiometricsFragment>
}
