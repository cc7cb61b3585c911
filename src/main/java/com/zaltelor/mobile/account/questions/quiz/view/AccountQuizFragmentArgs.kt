/*
 * Holds the one required navigation argument for the quiz screen, quizId, and converts it to and
 * from a Bundle under the key "quizId".
 */
package com.zaltelor.mobile.account.questions.quiz.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountQuizFragmentArgs(
	val quizId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("quizId", this.quizId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountQuizFragmentArgs {
            // The bundle gets this class's loader before any read, so its contents unparcel with
            // the app's own classes.
            bundle.classLoader = AccountQuizFragmentArgs::class.java.classLoader
            val __quizId : String?
            if (bundle.containsKey("quizId")) {
                __quizId = bundle.getString("quizId")
                if (__quizId == null) {
                    throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
            }
            return AccountQuizFragmentArgs(__quizId)
        }
    }
}
