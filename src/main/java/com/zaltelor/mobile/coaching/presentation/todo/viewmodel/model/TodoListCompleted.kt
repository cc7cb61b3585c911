package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

/**
 * A single object carries no data, so every completion event is the same instance and compares
 * equal.
 */
object TodoListCompleted : TodoListEvent()
