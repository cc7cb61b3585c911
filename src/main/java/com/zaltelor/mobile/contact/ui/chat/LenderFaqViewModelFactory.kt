/*
 * Builds LenderFaqViewModel instances for a ViewModelProvider, passing on the six dependencies it
 * holds in the same order as the view model's constructor.
 */
package com.zaltelor.mobile.contact.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.lender.data.LenderFaqUseCase
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.resolve.options.presentation.viewmodel.TelLinkFactory

class LenderFaqViewModelFactory(
    private val getLenderFaqUseCase: LenderFaqUseCase,
    private val dataMapper: ResolveDataMapper2,
    private val schedulerProvider: SchedulerProvider,
    private val resolveAnalytics: ResolveAnalytics,
    private val devAnalytics: CrashReporter,
    private val phoneNumberFormatter: TelLinkFactory
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches a supertype such as ViewModel itself, so such a
            // request gets a LenderFaqViewModel too; the cast to T is unchecked.
            modelClass.isAssignableFrom(LenderFaqViewModel::class.java) -> {
                LenderFaqViewModel(
                    getLenderFaqUseCase,
                    dataMapper,
                    schedulerProvider,
                    resolveAnalytics,
                    devAnalytics,
                    phoneNumberFormatter
                ) as T
            }
            else -> {
                // Any class the check rejects fails at once, instead of returning an instance of
                // the wrong type.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
