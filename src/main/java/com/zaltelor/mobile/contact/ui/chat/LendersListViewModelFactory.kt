/*
 * Builds LendersListViewModel instances for a ViewModelProvider from the five dependencies it
 * holds; creating one starts the lenders fetch at once through the view model's init block.
 */
package com.zaltelor.mobile.contact.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2

class LendersListViewModelFactory(
    private val getLendersUseCase: LendersUseCase,
    private val lendersListViewDataMapper: ResolveDataMapper2,
    private val schedulerProvider: SchedulerProvider,
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The check accepts LendersListViewModel or any supertype of it, and the result is
            // cast to T without a runtime check.
            modelClass.isAssignableFrom(LendersListViewModel::class.java) -> {
                LendersListViewModel(
                    getLendersUseCase,
                    lendersListViewDataMapper,
                    schedulerProvider,
                    screenNavigator,
                    resolveAnalytics
                ) as T
            }
            else -> {
                // Any other class fails at once, with its name in the message.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
