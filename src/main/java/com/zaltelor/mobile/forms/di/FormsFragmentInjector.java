package com.zaltelor.mobile.forms.di;

import com.zaltelor.mobile.forms.ui.FormsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects a FormsFragment; the Factory builds one per fragment
 * instance.
 */
@Subcomponent
public interface FormsFragmentInjector extends AndroidInjector<FormsFragment> {
	@Subcomponent.Factory
	public interface Factory extends AndroidInjector.Factory<FormsFragment> {}

}
