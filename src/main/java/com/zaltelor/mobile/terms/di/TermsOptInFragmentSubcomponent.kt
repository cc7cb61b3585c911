/*
 * A Dagger subcomponent that injects TermsOptInFragment using the TermsModule bindings. Its
 * Factory lets dagger.android create one subcomponent for each fragment instance.
 */
package com.zaltelor.mobile.terms.di

import com.zaltelor.mobile.communication_preferences.presentation.view.terms.TermsOptInFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [TermsModule::class])
interface TermsOptInFragmentSubcomponent :
    AndroidInjector<TermsOptInFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<TermsOptInFragment>
}
