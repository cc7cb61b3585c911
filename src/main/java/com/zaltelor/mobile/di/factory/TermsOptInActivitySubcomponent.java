/*
 * Declares Dagger's member injector for TermsOptInActivity; its Builder's create takes the
 * activity and returns a subcomponent for it.
 */
package com.zaltelor.mobile.di.factory;

import com.zaltelor.mobile.activities.TermsOptInActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TermsOptInActivitySubcomponent extends AndroidInjector<TermsOptInActivity> {
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<TermsOptInActivity> {
  }
}
