/*
 * Two section kinds, DEFAULT and ADDITIONAL_DETAILS, with no data attached.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

enum class InsightDetailSection {
    DEFAULT,
    ADDITIONAL_DETAILS
}
