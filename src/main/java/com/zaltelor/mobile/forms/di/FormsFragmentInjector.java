package com.zaltelor.mobile.forms.di;

import com.zaltelor.mobile.forms.ui.FormsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger-generated subcomponent that injects a FormsFragment; the Factory builds one per fragment
 * instance.
 */
public interface FormsFragmentInjector extends AndroidInjector<FormsFragment> {
	public interface Factory extends AndroidInjector.Factory<FormsFragment> {}

}
