package com.zaltelor.mobile.core.observe

import h.a.c
import k.a.a

/**
 * Its create builds a ViewModelFactory around the given creator.
 */
class ViewModelFactoryProvider<T : DisposableViewModel> : c<ViewModelFactory<T>> {
    companion object {
        @JvmStatic
        fun <T : DisposableViewModel> create(creator: a<T>) = ViewModelFactory(creator)
    }
}
