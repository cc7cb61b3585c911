/*
 * ViewModelProvider.Factory that gives every ResolveFaqViewModel it creates the same use case and
 * analytics instances it was constructed with.
 */
package com.zaltelor.mobile.resolve.faq.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase

class ResolveFaqViewModelFactory (
        private val getResolveFaqUrlUseCase: ResolveFaqUrlUseCase,
        private val resolveAnalytics: ResolveAnalytics
)
    : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel::class.java still
        // returns a ResolveFaqViewModel. Any unrelated class falls through to the exception naming
        // that class.
        if (modelClass.isAssignableFrom(ResolveFaqViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResolveFaqViewModel(getResolveFaqUrlUseCase, resolveAnalytics) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

}
