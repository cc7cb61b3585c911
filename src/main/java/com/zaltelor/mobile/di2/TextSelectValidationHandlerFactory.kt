/*
 * A Dagger factory that returns whatever FormsModule2.provideTextSelectQuestionValidationHandler
 * yields. It needs nothing besides the module, and each get() call runs that module method again.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.TextSelectQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

class TextSelectValidationHandlerFactory(private val module: FormsModule2
) : Factory<TextSelectQuestionValidationHandler> {
    override fun get(): TextSelectQuestionValidationHandler =
        provideHandler(module)

    companion object {
        @JvmStatic
        fun create(module: FormsModule2): TextSelectValidationHandlerFactory =
            TextSelectValidationHandlerFactory(module)


        // Throws a NullPointerException with this message if the module returns null.
        fun provideHandler(module: FormsModule2): TextSelectQuestionValidationHandler =
            Preconditions.checkNotNull(module.provideTextSelectQuestionValidationHandler(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
