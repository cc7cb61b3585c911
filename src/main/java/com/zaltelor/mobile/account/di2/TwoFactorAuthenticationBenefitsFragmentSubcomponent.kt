/*
 * Injects TwoFactorAuthenticationBenefitsFragment through a Dagger Android subcomponent that
 * declares no modules of its own, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationBenefitsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface TwoFactorAuthenticationBenefitsFragmentSubcomponent : AndroidInjector<TwoFactorAuthenticationBenefitsFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<TwoFactorAuthenticationBenefitsFragment>
}
