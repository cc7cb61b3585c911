/*
 * FormsValidationUtils picks rules by field, visibilityRule or validationRule, not by this value.
 */
package com.zaltelor.mobile.forms.domain

enum class RuleType {
    VISIBILITY,
    VALIDATION
}
