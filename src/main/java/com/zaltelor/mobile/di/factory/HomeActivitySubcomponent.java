package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.home.presentation.view.HomeActivity;
import dagger.android.AndroidInjector;

/**
 * Injects members into HomeActivity; its Builder creates the subcomponent for each activity
 * instance.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
  interface Builder extends AndroidInjector.Factory<HomeActivity> {
  }
}
