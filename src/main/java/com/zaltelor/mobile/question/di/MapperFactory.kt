/*
 * Factory that hands out a QuestionViewMapper by asking QuestionModule on each get call, which
 * builds a new mapper every time, and rejects a null result through Preconditions.checkNotNull
 * with the stock @Provides message.
 */
package com.zaltelor.mobile.question.di

import com.zaltelor.mobile.questions.mapper.QuestionViewMapper
import dagger.internal.Factory
import dagger.internal.Preconditions

class MapperFactory(
    private val module: QuestionModule
) : Factory<QuestionViewMapper> {

    override fun get(): QuestionViewMapper {
        return Companion.provideMapper(module)
    }

    companion object {
        @JvmStatic
        fun create(module: QuestionModule): MapperFactory = MapperFactory(module)

        fun provideMapper(module: QuestionModule): QuestionViewMapper {
            return Preconditions.checkNotNull(module.provideMapper(), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
