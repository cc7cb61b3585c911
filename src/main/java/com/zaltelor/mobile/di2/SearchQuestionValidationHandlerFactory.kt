/*
 * Produces SearchQuestionValidationHandler for Dagger by forwarding each get to FormsModule2
 * without arguments. The factory, built through create, holds only the module reference.
 */
package com.zaltelor.mobile.di2

import com.zaltelor.mobile.forms.domain.validation.SearchQuestionValidationHandler
import dagger.internal.Factory
import dagger.internal.Preconditions

public class SearchQuestionValidationHandlerFactory : Factory<SearchQuestionValidationHandler> {
  private val module: FormsModule2

  public constructor(module: FormsModule2) {
    this.module = module
  }

  override fun get(): SearchQuestionValidationHandler = provideSearchQuestionValidationHandler(module)

  public companion object {
    @JvmStatic
    public fun create(module: FormsModule2): SearchQuestionValidationHandlerFactory =
        SearchQuestionValidationHandlerFactory(module)

    // A null from the module fails here with a NullPointerException, so get always returns a
    // non-null handler.
    public fun provideSearchQuestionValidationHandler(module: FormsModule2):
        SearchQuestionValidationHandler = Preconditions.checkNotNull(
        module.provideSearchQuestionValidationHandler(),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
