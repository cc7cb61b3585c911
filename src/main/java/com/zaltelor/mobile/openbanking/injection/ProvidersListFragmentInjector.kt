/*
 * Dagger Android subcomponent injecting ProvidersListFragment members; the nested Builder factory
 * creates one for each fragment instance it receives.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.providerslist.view.ProvidersListFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ProvidersListFragmentInjector : AndroidInjector<ProvidersListFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ProvidersListFragment>
}
