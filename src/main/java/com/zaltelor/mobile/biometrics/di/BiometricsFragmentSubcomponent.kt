package com.zaltelor.mobile.biometrics.di

import com.zaltelor.mobile.biometrics.BiometricsFragment

/**
 * One subcomponent per BiometricsFragment injection, scoped to the screen, so bindings marked
 * BoundPerScreen live as long as that fragment.
 */
@com.zaltelor.mobile.mvi.BoundPerScreen
@dagger.Subcomponent(modules = [BiometricsViewModelModule::class])
interface BiometricsFragmentSubcomponent : dagger.android.AndroidInjector<BiometricsFragment> {
    @dagger.Subcomponent.Factory
    interface Builder : dagger.android.AndroidInjector.Factory<BiometricsFragment>
}
