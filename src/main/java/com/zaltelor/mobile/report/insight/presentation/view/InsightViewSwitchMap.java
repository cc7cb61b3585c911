/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zaltelor.mobile.report.insight.presentation.view;

public final class InsightViewSwitchMap {
}
