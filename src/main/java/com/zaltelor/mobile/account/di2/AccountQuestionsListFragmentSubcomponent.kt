/*
 * Injects AccountQuestionsListFragment through a Dagger Android subcomponent that adds
 * QuestionsModule, the plural one from questions.di, to the bindings inherited from its parent
 * component.
 */
package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.presentation.view.AccountQuestionsListFragment
import com.zaltelor.mobile.questions.di.QuestionsModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [QuestionsModule::class])
interface AccountQuestionsListFragmentSubcomponent : AndroidInjector<AccountQuestionsListFragment> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountQuestionsListFragment>
}
