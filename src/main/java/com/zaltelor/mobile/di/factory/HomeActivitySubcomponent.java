package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into HomeActivity; its Builder creates the subcomponent for each activity
 * instance. Its bindings (HomeModule) come from the signed-in user's component.
 */
@Subcomponent
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<HomeActivity> {
  }
}
