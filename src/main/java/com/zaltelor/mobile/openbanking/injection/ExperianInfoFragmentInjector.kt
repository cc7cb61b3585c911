/*
 * Dagger Android subcomponent injecting the members of the info fragment imported above; its
 * nested Builder factory creates one per fragment instance.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.experianinfo.view.ExperianInfoFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ExperianInfoFragmentInjector : AndroidInjector<ExperianInfoFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ExperianInfoFragment>
}
