/*
 * Kinds of up navigation a form can request: close or default.
 */
package com.zaltelor.mobile.forms.domain

enum class FormUpNavigationType {
    CLOSE,
    DEFAULT,
}
