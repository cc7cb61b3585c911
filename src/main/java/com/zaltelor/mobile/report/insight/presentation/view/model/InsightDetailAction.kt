/*
 * Sealed base for screen actions; subclasses such as OpenDeeplink must share its package and
 * module.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

sealed class InsightDetailAction
