/*
 * State for the More list: its entries and whether the account dot shows.
 */
package com.zaltelor.mobile.more.presentation.view.navigation

data class MoreViewData(
    val navigationItems: List<MoreNavigationItem>,
    val accountDotVisible: Boolean
)
