/*
 * Dagger Android subcomponent injecting ManageBankAccountsFragment members; the nested Builder
 * factory creates one for each fragment instance it receives.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.accounts.ManageBankAccountsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ManageBankAccountsFragmentInjector : AndroidInjector<ManageBankAccountsFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<ManageBankAccountsFragment>
}
