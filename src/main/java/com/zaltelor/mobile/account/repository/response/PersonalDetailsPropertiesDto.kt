/*
 * Carries what a field needs beyond its title: id, value, display texts, options, verification
 * data, a flow id, a thanks page and nested questions.
 */
package com.zaltelor.mobile.account.repository.response

import com.google.gson.annotations.SerializedName

/**
 * Through nestedQuestions, field DTOs can own further properties, so the tree can nest to any
 * depth. Because value is typed Any?, Gson yields a String, Double, Boolean, list or map depending
 * on the JSON.
 */
internal data class PersonalDetailsPropertiesDto(
    @SerializedName("id")
    var id: String?,
    @SerializedName("value")
    var value: Any?,
    @SerializedName("placeholder")
    var placeholder: String?,
    @SerializedName("empty_value_hint")
    var emptyValueHint: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("verification_status")
    var verificationStatus: String?,
    @SerializedName("options")
    var options: List<PersonalDetailsFieldOptionDto>?,
    @SerializedName("disclaimer")
    var disclaimer: String?,
    @SerializedName("flow_id")
    var flowId: String?,
    @SerializedName("verification_request")
    var verificationRequest: PersonalDetailsFieldVerificationRequest?,
    @SerializedName("cta_text")
    var buttonText: String?,
    @SerializedName("thanks_page")
    var thanksPage: QuizThanksPageDto?,
    @SerializedName("nested_questions")
    var nestedQuestions: List<PersonalDetailsFieldDto>?
)
