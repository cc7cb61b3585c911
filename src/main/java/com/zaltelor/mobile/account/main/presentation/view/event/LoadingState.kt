/*
 * Sealed state whose only case is the Loading singleton.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class LoadingState {
    object Loading : LoadingState()
}
