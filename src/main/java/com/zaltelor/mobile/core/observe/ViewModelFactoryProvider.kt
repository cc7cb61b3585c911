/*
 * Offers a static create that wraps a Provider of a DisposableViewModel in a ViewModelFactory, in
 * the shape Dagger factory code calls.
 */
package com.zaltelor.mobile.core.observe

import dagger.internal.Factory
import javax.inject.Provider

abstract class ViewModelFactoryProvider<T : DisposableViewModel> : Factory<ViewModelFactory<T>> {
    companion object {
        @JvmStatic
        fun <T : DisposableViewModel> create(creator: Provider<T>) = ViewModelFactory(creator)
    }
}
