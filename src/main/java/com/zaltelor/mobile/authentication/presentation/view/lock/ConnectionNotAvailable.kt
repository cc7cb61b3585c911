/*
 * A dialog error with only a title and message; every button property keeps its null default.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class ConnectionNotAvailable(
    override val title: String,
    override val message: String
) : ErrorState(), ErrorDialog
