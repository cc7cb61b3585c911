/*
 * Carries a destination id and optional Bundle; Bundle lacks equals, so equality compares its
 * reference.
 */
package com.zaltelor.mobile.more.presentation.view.navigation

import android.os.Bundle

data class Navigate(val navigationId: Int, val arguments: Bundle?) : MoreNavigationAction()
