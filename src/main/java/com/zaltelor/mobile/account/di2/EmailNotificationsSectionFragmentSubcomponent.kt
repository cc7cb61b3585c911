package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.EmailNotificationsSectionFragment
import dagger.android.AndroidInjector

/**
 * Injects EmailNotificationsSectionFragment from the main account view package.
 */
interface EmailNotificationsSectionFragmentSubcomponent : AndroidInjector<EmailNotificationsSectionFragment> {

    /**
     * Factory that builds the injector for one EmailNotificationsSectionFragment instance.
     */
    interface Builder : AndroidInjector.Factory<EmailNotificationsSectionFragment>
}
