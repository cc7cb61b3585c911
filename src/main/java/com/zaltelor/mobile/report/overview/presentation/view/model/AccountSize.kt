/*
 * Two sizes for an account offers image, SMALL or LARGE.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

enum class AccountSize {
    SMALL,
    LARGE,
}
