/*
 * Top-level list state with optional identifying text, plus one completedSection held apart from
 * the sections list.
 */
package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

data class TodoListViewModelData(
	var id: String? = null,

	var name: String? = null,

	var description: String? = null,

	var title: String? = null,

	var completedSection: Section? = null,

	var sections: List<Section>? = null
)
