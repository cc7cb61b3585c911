package com.zaltelor.mobile.coaching.presentation.todo.view

data class TodoListViewData(val pageTitle: String, val pageDescription: String? = null, val todoListData: List<TodoListRecyclerViewData>)
