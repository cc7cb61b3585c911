/*
 * Supplies CheckboxQuestionValidationHandler by delegating to FormsModule2, which needs no other
 * dependencies: create only wraps the module, and get calls the static provide method.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.CheckboxQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

class CheckboxQuestionValidationHandlerFactory(
    private val module: FormsModule2
) : Factory<CheckboxQuestionValidationHandler> {
    /**
     * Each call yields a new handler, since the module constructs one per call.
     */
    override fun `get`(): CheckboxQuestionValidationHandler =
            provideCheckboxQuestionValidationHandler(module)

    public companion object {
        @JvmStatic
        public fun create(module: FormsModule2): CheckboxQuestionValidationHandlerFactory =
                CheckboxQuestionValidationHandlerFactory(module)

        public fun provideCheckboxQuestionValidationHandler(module: FormsModule2):
                CheckboxQuestionValidationHandler =
                Preconditions.checkNotNull(module.provideCheckboxQuestionValidationHandler(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
