/*
 * Lets Dagger inject NoFileFtwActivity's members; the nested Builder's create takes one activity
 * instance and returns a subcomponent for it.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NoFileFtwActivitySubcomponent extends AndroidInjector<NoFileFtwActivity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<NoFileFtwActivity> {
  }
}
