/*
 * Tells Dagger how to build a QuestionsPresenter, passing the resource provider and user questions
 * source it is given straight to the constructor.
 */
package com.zaltelor.mobile.questions.di

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.settings2.UserQuestionsSource
import com.zaltelor.mobile.questions.presentation.QuestionsPresenter
import dagger.Module
import dagger.Provides

@Module
class QuestionsModule {

    @Provides
    fun providePresenter(
        resourceProvider: ResourceProvider,
        getUserQuestionsUseCase: UserQuestionsSource
    ) = QuestionsPresenter(
        resourceProvider,
        getUserQuestionsUseCase
    )
}
