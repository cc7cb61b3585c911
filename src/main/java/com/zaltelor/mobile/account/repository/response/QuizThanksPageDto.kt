/*
 * Title, message and button text shown after a quiz, with cta_text mapping to buttonText.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class QuizThanksPageDto(
    @SerializedName("title")
    var title: String?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("cta_text")
    var buttonText: String?
)
