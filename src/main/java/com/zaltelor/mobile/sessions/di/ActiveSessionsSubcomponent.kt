/*
 * Dagger subcomponent whose Factory builds an AndroidInjector that performs member injection into
 * ActiveSessionsFragment instances.
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ActiveSessionsSubcomponent : AndroidInjector<ActiveSessionsFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<ActiveSessionsFragment>
}
