package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.activities.ModalActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects ModalActivity's fields through a per-activity subcomponent. Its bindings (HomeModule's
 * navigator) come from the signed-in user's component.
 */
@Subcomponent
public interface ModalActivitySubcomponent extends AndroidInjector<ModalActivity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ModalActivity> {
  }
}
