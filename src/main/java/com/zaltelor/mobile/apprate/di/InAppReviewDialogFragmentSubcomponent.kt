/*
 * Lets the injection framework fill InAppReviewDialogFragment's injected members. The nested
 * Factory is how a parent component creates this subcomponent.
 */
package com.zaltelor.mobile.apprate.di

import com.zaltelor.mobile.apprate.InAppReviewDialogFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface InAppReviewDialogFragmentSubcomponent : AndroidInjector<InAppReviewDialogFragment> {
    @Subcomponent.Factory
    interface Factory : AndroidInjector.Factory<InAppReviewDialogFragment>
}
