/*
 * Selects the text style of a row's value: LARGE or SMALL.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view

enum class ValueStyle {
    LARGE,
    SMALL
}
