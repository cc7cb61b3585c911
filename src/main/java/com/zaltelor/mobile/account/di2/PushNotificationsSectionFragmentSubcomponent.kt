package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.PushNotificationsSectionFragment
import dagger.android.AndroidInjector

/**
 * Injects PushNotificationsSectionFragment from the main account view package.
 */
interface PushNotificationsSectionFragmentSubcomponent : AndroidInjector<PushNotificationsSectionFragment> {

    /**
     * Factory that builds the injector for one PushNotificationsSectionFragment instance.
     */
    interface Builder : AndroidInjector.Factory<PushNotificationsSectionFragment>
}
