/*
 * Dagger subcomponent for members injection of ConnectionService, created through its
 * AndroidInjector.Factory from the service instance.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.core.utils.ConnectionService
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ConnectionServiceSubcomponent : AndroidInjector<ConnectionService> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<ConnectionService>
}
