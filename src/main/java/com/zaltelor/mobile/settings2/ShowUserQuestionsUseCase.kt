/*
 * Declares a call that yields whether user questions should be shown.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Single

interface ShowUserQuestionsUseCase {
    fun execute(): Single<Boolean>
}
