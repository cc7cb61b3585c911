/*
 * One constant per concrete FieldProperties class: email, read-only, list, currency, flow and
 * quiz.
 */
package com.zaltelor.mobile.account.api.domain.model

enum class PropertiesType {
    EMAIL,
    READONLY,
    LIST,
    CURRENCY,
    FLOW,
    QUIZ
}
