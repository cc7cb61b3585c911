/*
 * Injects AboutSectionFragment through a Dagger Android subcomponent; with no modules listed,
 * every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.AboutSectionFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AboutSectionFragmentSubcomponent : AndroidInjector<AboutSectionFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AboutSectionFragment>
}
