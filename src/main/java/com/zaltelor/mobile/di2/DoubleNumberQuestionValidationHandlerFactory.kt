/*
 * Supplies DoubleNumberQuestionValidationHandler through FormsModule2 with no dependencies of its
 * own, so get is just the static provide call on the stored module.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.DoubleNumberQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

class DoubleNumberQuestionValidationHandlerFactory(
    private val module: FormsModule2
) : Factory<DoubleNumberQuestionValidationHandler> {
    /**
     * A new handler comes back on each call, because the module method constructs one every time
     * and nothing here caches it.
     */
    override fun `get`(): DoubleNumberQuestionValidationHandler =
            provideDoubleNumberQuestionValidationHandler(module)

    public companion object {
        @JvmStatic
        public fun create(module: FormsModule2): DoubleNumberQuestionValidationHandlerFactory =
                DoubleNumberQuestionValidationHandlerFactory(module)

        public fun provideDoubleNumberQuestionValidationHandler(module: FormsModule2):
                DoubleNumberQuestionValidationHandler =
                Preconditions.checkNotNull(module.provideDoubleNumberQuestionValidationHandler(), "Cannot return null from a non-@Nullable @Provides method")
    }
}
