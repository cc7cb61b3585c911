/*
 * A Dagger factory for FormsValidationUtils: get() resolves a FormsAnalytics and a
 * ValidationHandlerProvider from their providers and passes both to
 * FormsModule2.provideFormsValidationUtils. Nothing is cached between calls, so each get()
 * resolves both dependencies and calls the module again.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.validation.ValidationHandlerProvider
import com.zaltelor.mobile.analytics3.FormsAnalytics
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FormsValidationUtilsFactory(
    private val module: FormsModule2,
    private val formsAnalyticsProvider: Provider<FormsAnalytics>,
    private val validationHandlerProvider: Provider<ValidationHandlerProvider>
) : Factory<FormsValidationUtils> {
    override fun get(): FormsValidationUtils = provideFormsValidationUtils(module,
        formsAnalyticsProvider.get(), validationHandlerProvider.get())

    companion object {
        @JvmStatic
        fun create(
            module: FormsModule2,
            formsAnalyticsProvider: Provider<FormsAnalytics>,
            validationHandlerProvider: Provider<ValidationHandlerProvider>
        ): FormsValidationUtilsFactory = FormsValidationUtilsFactory(module, formsAnalyticsProvider,
            validationHandlerProvider)


        // The parameter named validationHandlerProvider is an already resolved
        // ValidationHandlerProvider, not a javax Provider. The null check throws a
        // NullPointerException with this message if the module yields null.
        fun provideFormsValidationUtils(
            module: FormsModule2,
            formsAnalytics: FormsAnalytics,
            validationHandlerProvider: ValidationHandlerProvider
        ): FormsValidationUtils =
            Preconditions.checkNotNull(module.provideFormsValidationUtils(formsAnalytics, validationHandlerProvider),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
