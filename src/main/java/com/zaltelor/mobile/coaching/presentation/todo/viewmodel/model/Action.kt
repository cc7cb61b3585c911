/*
 * Holds an optional task type and three nullable link strings, each defaulting to null.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

data class Action (
	var taskType: TaskType? = null,

	var url: String? = null,

	var youtube: String? = null,

	var vzaar: String? = null
)
