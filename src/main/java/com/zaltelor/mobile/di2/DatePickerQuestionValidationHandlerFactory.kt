/*
 * Supplies DatePickerQuestionValidationHandler by delegating to FormsModule2 with no dependencies:
 * create wraps the module once, and every get calls the static provide method.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.DatePickerQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

class DatePickerQuestionValidationHandlerFactory(
    private val module: FormsModule2
) : Factory<DatePickerQuestionValidationHandler> {
    override fun `get`(): DatePickerQuestionValidationHandler =
            provideDatePickerQuestionValidationHandler(module)

    public companion object {
        @JvmStatic
        public fun create(module: FormsModule2): DatePickerQuestionValidationHandlerFactory =
                DatePickerQuestionValidationHandlerFactory(module)

        // Preconditions.checkNotNull throws NullPointerException carrying this message if the
        // module returns null, and otherwise passes the handler through unchanged.
        public fun provideDatePickerQuestionValidationHandler(module: FormsModule2):
                DatePickerQuestionValidationHandler =
                Preconditions.checkNotNull(module.provideDatePickerQuestionValidationHandler(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
