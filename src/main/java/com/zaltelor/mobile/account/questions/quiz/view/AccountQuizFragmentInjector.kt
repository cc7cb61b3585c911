/*
 * Assigns dependencies straight onto an AccountQuizFragment's fields, with one static setter per
 * field; each call overwrites the previous value.
 */
package com.zaltelor.mobile.account.questions.quiz.view

import com.zaltelor.mobile.quiz.question.viewmodel.QuestionViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory

class AccountQuizFragmentInjector {

	companion object {
		@JvmStatic
		fun injectVmFactory(
			instance: AccountQuizFragment,
			factory: ViewModelFactory<QuestionViewModel>
		) {
			instance.factory = factory
		}

		@JvmStatic
		fun injectIntentUtils(instance: AccountQuizFragment, intentUtils: IntentFactory) {
			instance.intentUtils = intentUtils
		}
	}
}
