/*
 * Dagger subcomponent whose Factory builds an AndroidInjector that performs member injection into
 * ActiveSessionDetailFragment instances.
 */
package com.zaltelor.mobile.sessions.di

import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionDetailFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface ActiveSessionDetailSubcomponent : AndroidInjector<ActiveSessionDetailFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<ActiveSessionDetailFragment>
}
