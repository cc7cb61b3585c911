/*
 * RxJava error consumer that logs each throwable to the Android log at error level under the tag
 * questions, shared through one instance.
 */
package com.zaltelor.mobile.questions.presentation

import android.util.Log
import io.reactivex.functions.Consumer

class ErrorLogger private constructor() : Consumer<Throwable> {

	override fun accept(t: Throwable) {
		Log.e(TAG, "error", t)
	}

	companion object {
		private const val TAG = "questions"

		val instance: ErrorLogger = ErrorLogger()
	}
}
