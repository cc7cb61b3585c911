package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragment
import dagger.android.AndroidInjector

/**
 * Injects AccountQuizFragment from the questions quiz view package.
 */
interface AccountQuizFragmentSubcomponent : AndroidInjector<AccountQuizFragment> {

    /**
     * Factory that builds the injector for an AccountQuizFragment.
     */
    interface Builder : AndroidInjector.Factory<AccountQuizFragment>
}
