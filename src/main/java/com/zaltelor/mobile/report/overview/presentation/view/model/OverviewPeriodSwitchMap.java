/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model;

public final class OverviewPeriodSwitchMap {
}
