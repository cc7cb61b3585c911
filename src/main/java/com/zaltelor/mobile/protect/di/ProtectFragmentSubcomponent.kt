/*
 * Dagger subcomponent that injects a ProtectFragment using the bindings from ProtectModule and
 * ProtectUrlModule.
 */
package com.zaltelor.mobile.protect.di

import com.zaltelor.mobile.protect.presentation.view.ProtectFragment
import com.zaltelor.mobile.protect.url.di.ProtectUrlModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

/** Subcomponent for ProtectFragment. */
@Subcomponent(modules = [ProtectModule::class, ProtectUrlModule::class])
interface ProtectFragmentSubcomponent :
  AndroidInjector<ProtectFragment> {

  /**
   * Dagger uses this factory to create the subcomponent for a given ProtectFragment.
   */
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ProtectFragment>
}
