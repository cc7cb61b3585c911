/*
 * Groups a nullable list of tasks under an optional id, title and description.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

data class Section (
	var id : String? = null,

	var description: String? = null,
	
	var title: String? = null,

	var tasks : List<Task>? = null
)
