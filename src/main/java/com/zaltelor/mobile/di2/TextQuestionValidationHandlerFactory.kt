/*
 * Provides TextQuestionValidationHandler to Dagger. create wraps FormsModule2, and every get calls
 * its parameterless provider method afresh, keeping no instance between calls.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.TextQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public class TextQuestionValidationHandlerFactory : Factory<TextQuestionValidationHandler> {
  private val module: FormsModule2

  public constructor(module: FormsModule2) {
    this.module = module
  }

  override fun get(): TextQuestionValidationHandler = provideTextQuestionValidationHandler(module)

  public companion object {
    @JvmStatic
    public fun create(module: FormsModule2): TextQuestionValidationHandlerFactory =
        TextQuestionValidationHandlerFactory(module)

    // Guards the module result with checkNotNull. A null there throws NullPointerException with
    // the message shown rather than being returned.
    public fun provideTextQuestionValidationHandler(module: FormsModule2):
        TextQuestionValidationHandler = Preconditions.checkNotNull(
        module.provideTextQuestionValidationHandler(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
