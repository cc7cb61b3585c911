package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.activities.TermsOptInActivity;
import dagger.android.AndroidInjector;

/**
 * Injects TermsOptInActivity through the AndroidInjector factory Builder.
 */
public interface TermsOptInActivitySubcomponent extends AndroidInjector<TermsOptInActivity> {
  interface Builder extends AndroidInjector.Factory<TermsOptInActivity> {
  }
}
