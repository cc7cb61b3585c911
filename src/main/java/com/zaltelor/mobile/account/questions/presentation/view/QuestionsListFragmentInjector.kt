/*
 * Hands the injected presenter factory to AccountQuestionsListFragment by setting its lateinit
 * field. It must run before the fragment reads viewModel.
 */
package com.zaltelor.mobile.account.questions.presentation.view

import com.zaltelor.mobile.questions.presentation.QuestionsPresenter
import com.zaltelor.mobile.core.observe.ViewModelFactory

class QuestionsListFragmentInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: AccountQuestionsListFragment,
            factory: ViewModelFactory<QuestionsPresenter>
        ) {
            instance.factory = factory
        }
    }
}
