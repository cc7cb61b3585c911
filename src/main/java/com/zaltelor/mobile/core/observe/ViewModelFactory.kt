/*
 * Lets ViewModelProvider obtain a DisposableViewModel from an injected Provider; create ignores
 * the requested class and casts whatever the Provider returns.
 */
package com.zaltelor.mobile.core.observe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory<T : DisposableViewModel> @Inject constructor(
    private val creator: Provider<T>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = creator.get() as T
}
