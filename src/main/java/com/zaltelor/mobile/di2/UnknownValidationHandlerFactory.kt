/*
 * A Dagger factory that returns whatever FormsModule2.provideUnknownValidationHandler yields. It
 * takes no providers, and each get() call runs that module method again.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.UnknownValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

class UnknownValidationHandlerFactory(private val module: FormsModule2
) : Factory<UnknownValidationHandler> {
    override fun get(): UnknownValidationHandler = provideUnknownValidationHandler(module)

    companion object {
        @JvmStatic
        fun create(module: FormsModule2): UnknownValidationHandlerFactory =
            UnknownValidationHandlerFactory(module)


        // Throws a NullPointerException with this message if the module returns null.
        fun provideUnknownValidationHandler(module: FormsModule2): UnknownValidationHandler =
            Preconditions.checkNotNull(module.provideUnknownValidationHandler(),
                "Cannot return null from a non-@Nullable @Provides method")
    }
}
