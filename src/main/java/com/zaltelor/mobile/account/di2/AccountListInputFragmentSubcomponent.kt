/*
 * Injects AccountListInputFragment through a Dagger Android subcomponent; its VerificationModule
 * comes from feature.account.list.di, not the verification.di module the email input uses.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragment
import com.zaltelor.mobile.feature.account.list.di.VerificationModule
import com.zaltelor.mobile.app.di.DesignConfigModule
import com.zaltelor.mobile.app.di.MarkdownMapperModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [VerificationModule::class, MarkdownMapperModule::class, DesignConfigModule::class])
interface AccountListInputFragmentSubcomponent : AndroidInjector<AccountListInputFragment> {

    /**
     * Receives the fragment instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountListInputFragment>
}
