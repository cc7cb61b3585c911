/*
 * Declares the Dagger subcomponent that injects ResolveDiagnosisReasonsStepFragment through its
 * nested Builder factory.
 */
package com.zaltelor.mobile.resolve.di3

import com.zaltelor.mobile.diagnosis.di.DiagnosisModule
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisReasonsStepFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Uses the same three modules as the advice step subcomponent, including both the di2 and di3
 * ResolveModule classes.
 */
@Subcomponent(modules = [DiagnosisModule::class, com.zaltelor.mobile.resolve.di2.ResolveModule::class, ResolveModule::class])
interface ResolveDiagnosisReasonsStepFragmentSubcomponent :
    AndroidInjector<ResolveDiagnosisReasonsStepFragment> {
  @Subcomponent.Factory
  interface Builder : AndroidInjector.Factory<ResolveDiagnosisReasonsStepFragment>
}
