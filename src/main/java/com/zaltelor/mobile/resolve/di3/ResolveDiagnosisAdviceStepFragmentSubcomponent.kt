/*
 * Declares the Dagger subcomponent that injects ResolveDiagnosisAdviceStepFragment through its
 * nested Builder factory.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.diagnosis.di.DiagnosisModule
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisAdviceStepFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Installs the ResolveModule from the di2 package alongside this package's ResolveModule; these
 * are two separate classes.
 */
@Subcomponent(modules = [DiagnosisModule::class, com.zaltelor.mobile.resolve.di2.ResolveModule::class, ResolveModule::class])
interface ResolveDiagnosisAdviceStepFragmentSubcomponent :
    AndroidInjector<ResolveDiagnosisAdviceStepFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveDiagnosisAdviceStepFragment>
}
