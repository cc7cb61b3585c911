/*
 * A Dagger subcomponent with no modules of its own, so it injects using bindings inherited from
 * its parent component.
 */
package com.zaltelor.mobile.offers.di6

import com.zaltelor.mobile.offers.details.presentation.view.OfferDocumentViewerFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects members of one OfferDocumentViewerFragment per created subcomponent.
 */
@Subcomponent
interface OfferDocumentViewerFragmentSubcomponent : AndroidInjector<OfferDocumentViewerFragment> {
    /**
     * dagger.android reaches the injector through this factory, which receives the fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<OfferDocumentViewerFragment>
}
