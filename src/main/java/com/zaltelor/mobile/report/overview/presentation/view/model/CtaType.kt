/*
 * Lists the kinds of section call-to-action; ACCOUNTS is its only constant.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

enum class CtaType {
    ACCOUNTS
}
