/*
 * Dagger Android subcomponent injecting ObRedirectFragment members; the nested Builder factory
 * creates one per fragment instance it receives.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.redirect.view.ObRedirectFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ObRedirectFragmentInjector : AndroidInjector<ObRedirectFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ObRedirectFragment>
}
