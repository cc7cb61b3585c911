/*
 * Sets a ResolveFaqFragment's factory field through a static call; onAttach reads that same field
 * when it obtains the view model.
 */
package com.zaltelor.mobile.resolve.faq.presentation.view

import com.zaltelor.mobile.resolve.faq.presentation.viewmodel.ResolveFaqViewModelFactory

class ResolveFaqFragmentInjector {
    companion object {
        @JvmStatic
        fun injectFactory(
            instance: ResolveFaqFragment,
            factory: ResolveFaqViewModelFactory
        ) {
            instance.factory = factory
        }
    }
}
