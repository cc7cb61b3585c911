/*
 * Sealed base for the More screen's navigation actions, confining subclasses to this package.
 */
package com.zaltelor.mobile.more.presentation.view.navigation

sealed class MoreNavigationAction
