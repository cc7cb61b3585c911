package com.zaltelor.mobile.account.di2

import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragment
import dagger.android.AndroidInjector

/**
 * Injects AccountQuestionsDetailFragment, which lives under questions.details.view, not
 * presentation.
 */
interface AccountQuestionsDetailFragmentSubcomponent : AndroidInjector<AccountQuestionsDetailFragment> {

    /**
     * Factory that builds the injector for one AccountQuestionsDetailFragment.
     */
    interface Builder : AndroidInjector.Factory<AccountQuestionsDetailFragment>
}
