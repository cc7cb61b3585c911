/*
 * Dagger subcomponent that injects a BannerFragment, using UniversalNotifierModule together with
 * NotifierModule. AndroidInjector creates it through the nested factory.
 */
package com.zaltelor.mobile.universalnotifier.di

import com.zaltelor.mobile.universalnotifier.feature.view.BannerFragment
import com.zaltelor.mobile.notifier.di.NotifierModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [UniversalNotifierModule::class, NotifierModule::class])
interface BannerFragmentSubcomponent : AndroidInjector<BannerFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<BannerFragment>
}
