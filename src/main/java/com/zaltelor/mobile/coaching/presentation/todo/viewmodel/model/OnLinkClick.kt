package com.zaltelor.mobile.coaching.presentation.todo.viewmodel.model

/**
 * Carries the link as a non-null string, unlike the nullable fields on Action.
 */
class OnLinkClick(val link: String) : TodoListEvent()
