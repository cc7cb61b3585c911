/*
 * Hands Dagger a LongNumberQuestionValidationHandler by calling FormsModule2 with no arguments on
 * every get, with create as the way the graph builds the factory.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.LongNumberQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public class LongNumberQuestionValidationHandlerFactory : Factory<LongNumberQuestionValidationHandler> {
  private val module: FormsModule2

  public constructor(module: FormsModule2) {
    this.module = module
  }

  override fun get(): LongNumberQuestionValidationHandler = provideLongNumberQuestionValidationHandler(module)

  public companion object {
    @JvmStatic
    public fun create(module: FormsModule2): LongNumberQuestionValidationHandlerFactory =
        LongNumberQuestionValidationHandlerFactory(module)

    // Any null returned by the module is turned into a NullPointerException carrying the message
    // below, so callers of get never receive null.
    public fun provideLongNumberQuestionValidationHandler(module: FormsModule2):
        LongNumberQuestionValidationHandler = Preconditions.checkNotNull(
        module.provideLongNumberQuestionValidationHandler(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
