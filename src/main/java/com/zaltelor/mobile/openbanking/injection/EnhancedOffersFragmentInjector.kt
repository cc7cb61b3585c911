/*
 * Dagger Android subcomponent injecting EnhancedOffersFragment members; the nested Builder factory
 * creates one for each fragment instance it receives.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.enhanced_offers.view.EnhancedOffersFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface EnhancedOffersFragmentInjector : AndroidInjector<EnhancedOffersFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<EnhancedOffersFragment>
}
