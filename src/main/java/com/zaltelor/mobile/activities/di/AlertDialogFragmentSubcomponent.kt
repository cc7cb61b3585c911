/*
 * Dagger subcomponent that performs members injection on AlertDialogFragment; its Factory creates
 * the injector from each fragment instance.
 */
package com.zaltelor.mobile.activities.di

import com.zaltelor.mobile.activities.utils.AlertDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface AlertDialogFragmentSubcomponent : AndroidInjector<AlertDialogFragment> {

    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<AlertDialogFragment>
}
