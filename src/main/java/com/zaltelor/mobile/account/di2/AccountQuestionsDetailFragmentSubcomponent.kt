/*
 * Injects AccountQuestionsDetailFragment through a Dagger Android subcomponent that adds
 * QuestionModule, the singular one from question.di, to the bindings inherited from its parent
 * component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragment
import com.zaltelor.mobile.question.di.QuestionModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [QuestionModule::class])
interface AccountQuestionsDetailFragmentSubcomponent : AndroidInjector<AccountQuestionsDetailFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountQuestionsDetailFragment>
}
