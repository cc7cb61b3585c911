/*
 * Assigns the fragment's two injected lateinit fields from outside the class, with one static
 * setter each. Both fields are read during the fragment's life, so they must be set before then.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.view

import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.report.personal.detail.presenter.ReportDetailViewModelFactory

// Static setters that inject the fragment's dependencies.
class Setters {
	companion object {
		@JvmStatic
		fun setFactory(instance: ReportPersonalDetailFragment, factory: ReportDetailViewModelFactory) {
			instance.factory = factory
		}

		@JvmStatic
		fun setIntentUtils(instance: ReportPersonalDetailFragment, intentUtils: IntentFactory) {
			instance.intentUtils = intentUtils
		}
	}
}
