package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.activities.ModalActivity;
import dagger.android.AndroidInjector;

/**
 * Injects ModalActivity's fields through a per-activity subcomponent.
 */
public interface ModalActivitySubcomponent extends AndroidInjector<ModalActivity> {
  interface Builder extends AndroidInjector.Factory<ModalActivity> {
  }
}
