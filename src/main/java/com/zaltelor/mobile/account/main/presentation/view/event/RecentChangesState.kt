/*
 * The only case carries isHidden; data class equality compares that flag alone.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class RecentChangesState {
    data class HiddenFromRecentChanged(val isHidden: Boolean): RecentChangesState()
}
