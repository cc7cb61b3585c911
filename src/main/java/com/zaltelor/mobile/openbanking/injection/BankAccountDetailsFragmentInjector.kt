/*
 * Dagger Android subcomponent injecting BankAccountDetailsFragment members; the nested Builder
 * factory creates one for each fragment instance passed to it.
 */
package com.zaltelor.mobile.openbanking.injection

import com.zaltelor.mobile.open_banking.bankaccountdetails.view.BankAccountDetailsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface BankAccountDetailsFragmentInjector : AndroidInjector<BankAccountDetailsFragment> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<BankAccountDetailsFragment>
}
