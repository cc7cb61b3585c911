/*
 * Links each rule type string in JSON to the Rule subclass RuleDeserializer builds; the
 * @SerializedName strings are what Gson matches when reading the type field.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class RuleType(val clazz: Class<*>?) {
    UNKNOWN(null),

    @SerializedName("and")
    AND(AndRule::class.java),

    @SerializedName("or")
    OR(OrRule::class.java),

    @SerializedName("required")
    REQUIRED(RequiredRule::class.java),

    @SerializedName("mortgage-ltv")
    MORTGAGE_LTV(MortgageLtvRule::class.java),

    @SerializedName("less-than")
    LESS_THAN(LessThanRule::class.java),

    @SerializedName("greater-than")
    GREATER_THAN(GreaterThanRule::class.java),

    @SerializedName("equal-to")
    EQUAL_TO(EqualToRule::class.java),

    @SerializedName("less-than-dependency")
    LESS_THAN_DEPENDENCY(LessThanDependencyRule::class.java),

    @SerializedName("greater-than-dependency")
    GREATER_THAN_DEPENDENCY(GreaterThanDependencyRule::class.java),

    @SerializedName("equal-to-dependency")
    EQUAL_TO_DEPENDENCY(EqualToDependencyRule::class.java),

    @SerializedName("regex-match")
    REGEX_RULE(RegexMatchRule::class.java),

    /**
     * The JSON name "not-null" maps to IsVisibleRule, so the constant name and wire string differ.
     */
    @SerializedName("not-null")
    IS_VISIBLE(IsVisibleRule::class.java),
}
