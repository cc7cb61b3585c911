/*
 * Provides a static method, callable from Java, that assigns a ResolveFaqViewModelFactory to a
 * fragment's factory field.
 */
package com.zaltelor.mobile.resolve.notright.presentation.view

import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveFaqViewModelFactory

class ResolveSomethingNotRightFragmentInjector {
    companion object {
        @JvmStatic
        fun injectFactory(instance: ResolveSomethingNotRightFragment, factory: ResolveFaqViewModelFactory) {
            instance.factory = factory
        }
    }
}
