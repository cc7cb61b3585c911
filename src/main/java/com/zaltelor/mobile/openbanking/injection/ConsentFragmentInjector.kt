/*
 * Dagger Android subcomponent injecting ConsentFragment members, created through the nested
 * Builder factory for each fragment instance.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.consent.view.ConsentFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ConsentFragmentInjector : AndroidInjector<ConsentFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ConsentFragment>
}
