/*
 * Injects PushNotificationsSectionFragment through a Dagger Android subcomponent that declares no
 * modules, so every binding comes from the parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.main.presentation.view.PushNotificationsSectionFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PushNotificationsSectionFragmentSubcomponent : AndroidInjector<PushNotificationsSectionFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<PushNotificationsSectionFragment>
}
