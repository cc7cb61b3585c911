/*
 * Defines three task kinds, WATCH, DO and READ, which Action.taskType refers to.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

enum class TaskType {
	WATCH,
	DO,
	READ
}
