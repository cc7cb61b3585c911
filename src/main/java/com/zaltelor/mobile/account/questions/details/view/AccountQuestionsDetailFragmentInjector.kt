/*
 * Each static method writes one lateinit field of AccountQuestionsDetailFragment directly. The
 * three setters match the fragment's three @Inject fields: factory, intentUtils and
 * sectionAnalytics.
 */
package com.zaltelor.mobile.account.questions.details.view

import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.account.analytics.SectionAnalytics
import com.zaltelor.mobile.questions.viewmodel.QuestionDetailsViewModel

class AccountQuestionsDetailFragmentInjector {
    companion object Binder {
        @JvmStatic
        fun injectFactory(instance: AccountQuestionsDetailFragment, factory: ViewModelFactory<QuestionDetailsViewModel>) {
            instance.factory = factory
        }

        @JvmStatic
        fun injectIntentUtils(instance: AccountQuestionsDetailFragment, intentUtils: IntentFactory) {
            instance.intentUtils = intentUtils
        }

        @JvmStatic
        fun injectSectionAnalytics(instance: AccountQuestionsDetailFragment, sectionAnalytics: SectionAnalytics) {
            instance.sectionAnalytics = sectionAnalytics
        }
    }
}
