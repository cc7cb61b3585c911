/*
 * Wraps a list of question fields, reusing the personal details field shape.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

internal data class UserQuestionsDto(
    @SerializedName("questions")
    var questions: List<PersonalDetailsFieldDto>?
)
