/*
 * Five RowType singleton states, so a when over UiState can list each one without an else.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

sealed class UiState : RowType() {
    object SuccessState : UiState()
    object LoadingState : UiState()
    object IdleState : UiState()
    object ErrorState : UiState()
    object EmptyState : UiState()
}
