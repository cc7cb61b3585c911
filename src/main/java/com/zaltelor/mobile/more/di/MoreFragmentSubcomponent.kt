/*
 * Dagger subcomponent that injects MoreFragment with bindings from MoreModule, created through the
 * AndroidInjector factory Builder.
 */
package com.zaltelor.mobile.more.di

import com.zaltelor.mobile.more.presentation.view.MoreFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [MoreModule::class])
interface MoreFragmentSubcomponent : AndroidInjector<MoreFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<MoreFragment>
}
