/*
 * Injects EmailNotificationsSectionFragment through a Dagger Android subcomponent that declares no
 * modules of its own, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.EmailNotificationsSectionFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface EmailNotificationsSectionFragmentSubcomponent : AndroidInjector<EmailNotificationsSectionFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<EmailNotificationsSectionFragment>
}
