/*
 * Builds the view model for the FAQ flow: a DoesntLookRightViewModel wired with the FAQ URL use
 * case and analytics, new on each create call.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.resolve.faq.data.ResolveFaqUrlUseCase
import com.zaltelor.mobile.resolve.notright.presentation.viewmodel.DoesntLookRightViewModel

class ResolveFaqViewModelFactory(
    private val resolveFaqUseCase: ResolveFaqUrlUseCase,
    private val resolveAnalytics: ResolveAnalytics,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes for that class or any supertype, so a request for ViewModel
        // itself also succeeds; unrelated classes throw.
        if (!modelClass.isAssignableFrom(DoesntLookRightViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        return DoesntLookRightViewModel(resolveFaqUseCase, resolveAnalytics) as T
    }
}
