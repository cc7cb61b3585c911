/*
 * Supplies a QuizMapper through Dagger by delegating each get() to QuizModule.provideQuizMapper,
 * which builds a new mapper on every call, and rejects a null result with an exception.
 */
package com.zaltelor.mobile.quiz.di

import com.zaltelor.mobile.quiz.mapper.QuizMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class QuizMapperFactory(
  private val module: QuizModule
) : Factory<QuizMapper> {
  override fun `get`(): QuizMapper = provideQuizMapper(module)

  companion object {
    @JvmStatic
    fun create(module: QuizModule): QuizMapperFactory = QuizMapperFactory(module)

    @JvmStatic
    fun provideQuizMapper(module: QuizModule): QuizMapper =
        Preconditions.checkNotNull(module.provideQuizMapper(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
