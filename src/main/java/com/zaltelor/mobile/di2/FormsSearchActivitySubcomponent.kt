/*
 * Lets dagger.android inject FormsSearchActivity, with Builder as the factory that creates this
 * subcomponent for each activity instance.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.search.ui.FormsSearchActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface FormsSearchActivitySubcomponent : AndroidInjector<FormsSearchActivity> {
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<FormsSearchActivity>
}
