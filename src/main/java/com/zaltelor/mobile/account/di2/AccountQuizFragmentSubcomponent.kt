/*
 * Injects AccountQuizFragment through a Dagger Android subcomponent that adds QuizModule to the
 * bindings it inherits from its parent component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragment
import com.zaltelor.mobile.quiz.di.QuizModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [QuizModule::class])
interface AccountQuizFragmentSubcomponent : AndroidInjector<AccountQuizFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountQuizFragment>
}
