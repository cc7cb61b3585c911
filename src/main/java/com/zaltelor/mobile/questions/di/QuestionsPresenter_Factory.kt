/*
 * Factory that builds a QuestionsPresenter through a QuestionsModule. Each get() pulls current
 * values from both providers and hands them to the module. The null check turns a null result from
 * the module into an error with a fixed message.
 */
package com.zaltelor.mobile.questions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.UserQuestionsSource
import com.zaltelor.mobile.questions.presentation.QuestionsPresenter
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class QuestionsPresenter_Factory(
  private val module: QuestionsModule,
  private val param0: Provider<ResourceProvider>,
  private val param1: Provider<UserQuestionsSource>
) : Factory<QuestionsPresenter> {

  override fun get(): QuestionsPresenter {
    // Both providers are read on every call, so each get() may yield a new presenter.
    return provideQuestionsPresenter(module, param0.get(), param1.get())
  }

  companion object {

    @JvmStatic
    fun create(
      module: QuestionsModule,
      param0: Provider<ResourceProvider>,
      param1: Provider<UserQuestionsSource>
    ): QuestionsPresenter_Factory {
      return QuestionsPresenter_Factory(module, param0, param1)
    }

    fun provideQuestionsPresenter(
      module: QuestionsModule,
      param0: ResourceProvider,
      param1: UserQuestionsSource
    ): QuestionsPresenter {
      return Preconditions.checkNotNull(
        module.providePresenter(param0, param1),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
