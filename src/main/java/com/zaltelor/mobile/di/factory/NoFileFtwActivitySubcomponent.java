package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity;
import dagger.android.AndroidInjector;

/**
 * Injects NoFileFtwActivity; the Builder creates one injector per activity instance.
 */
public interface NoFileFtwActivitySubcomponent extends AndroidInjector<NoFileFtwActivity> {
  interface Builder extends AndroidInjector.Factory<NoFileFtwActivity> {
  }
}
