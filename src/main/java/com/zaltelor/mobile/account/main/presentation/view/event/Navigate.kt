/*
 * A SectionDialog event that holds a destination ID and optional flags, and applies itself through
 * NavController.navigate.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

import androidx.annotation.IdRes
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController

data class Navigate(
    @IdRes val id: Int,
    val flags: Int? = null,
) : SectionDialog() {
    fun navigate(navController: NavController) {
        navController.navigate(
            id,
            null,
            null,
            flags?.let { ActivityNavigatorExtras(flags = it) },
        )
    }
}
