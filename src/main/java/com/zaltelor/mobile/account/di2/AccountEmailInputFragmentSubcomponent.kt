/*
 * Injects AccountEmailInputFragment through a Dagger Android subcomponent that adds the
 * verification.di VerificationModule, MarkdownMapperModule and DesignConfigModule to the bindings
 * inherited from its parent.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.email.presentation.view.AccountEmailInputFragment
import com.zaltelor.mobile.verification.di.VerificationModule
import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.app.di.MarkdownMapperModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [VerificationModule::class, MarkdownMapperModule::class, DesignConfigModule::class])
interface AccountEmailInputFragmentSubcomponent : AndroidInjector<AccountEmailInputFragment> {

    /**
     * Its single create method takes the fragment to be injected and returns a new subcomponent.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountEmailInputFragment>
}
