package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects AccountQuizFragment from the questions quiz view package.
 */
@Subcomponent
interface AccountQuizFragmentSubcomponent : AndroidInjector<AccountQuizFragment> {

    /**
     * Factory that builds the injector for an AccountQuizFragment.
     */
    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<AccountQuizFragment>
}
