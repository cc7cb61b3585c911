/*
 * Mutable task record in which every field, including the Action and the completed flag, may be
 * null.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

data class Task (
	var id : Int? = null,

	var notification : String? = null,

	var description: String? = null,

	var action: Action? = null,

	var completed: Boolean? = null,

	var timeToComplete: String? = null,

	var timeOfCheck: Long? = null
)
