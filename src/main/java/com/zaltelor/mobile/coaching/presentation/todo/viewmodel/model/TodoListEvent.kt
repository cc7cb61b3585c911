package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

/**
 * Sealed, so a `when` over events can be exhaustive; adding a subclass forces every such `when` to
 * handle it.
 */
sealed class TodoListEvent
