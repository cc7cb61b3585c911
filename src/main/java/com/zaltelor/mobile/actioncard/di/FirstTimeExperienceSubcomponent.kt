/*
 * Declares a Dagger subcomponent that injects FirstTimeExperienceBottomSheetFragment with bindings
 * from ActionCardModule and FirstTimeExperienceModule; its nested Builder is the factory
 * dagger.android uses to create the injector for a fragment.
 */
package com.zaltelor.mobile.actioncard.di

import com.zaltelor.mobile.dashboard_ftexp.presentation.view.FirstTimeExperienceBottomSheetFragment
import com.zaltelor.mobile.firstexp.di.FirstTimeExperienceModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ActionCardModule::class, FirstTimeExperienceModule::class])
internal interface FirstTimeExperienceSubcomponent : AndroidInjector<FirstTimeExperienceBottomSheetFragment> {
	@Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<FirstTimeExperienceBottomSheetFragment>
}
