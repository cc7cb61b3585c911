/*
 * Lets Dagger obtain a RadioSelectQuestionValidationHandler. The graph builds the factory through
 * create, and each get forwards to FormsModule2, which needs no inputs. Nothing is cached here.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.RadioSelectQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public class RadioSelectQuestionValidationHandlerFactory : Factory<RadioSelectQuestionValidationHandler> {
  private val module: FormsModule2

  public constructor(module: FormsModule2) {
    this.module = module
  }

  override fun get(): RadioSelectQuestionValidationHandler = provideRadioSelectQuestionValidationHandler(module)

  public companion object {
    @JvmStatic
    public fun create(module: FormsModule2): RadioSelectQuestionValidationHandlerFactory =
        RadioSelectQuestionValidationHandlerFactory(module)

    // Wraps the module call in a null check, so a null from FormsModule2 surfaces as a
    // NullPointerException at injection time instead of later.
    public fun provideRadioSelectQuestionValidationHandler(module: FormsModule2):
        RadioSelectQuestionValidationHandler = Preconditions.checkNotNull(
        module.provideRadioSelectQuestionValidationHandler(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
