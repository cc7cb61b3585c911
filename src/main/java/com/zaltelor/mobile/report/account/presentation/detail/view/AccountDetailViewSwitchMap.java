/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view;

public final class AccountDetailViewSwitchMap {
}
