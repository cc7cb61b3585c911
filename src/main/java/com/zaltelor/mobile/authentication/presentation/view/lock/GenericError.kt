/*
 * A fallback dialog error that supplies only a title and message, with no buttons.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class GenericError(
    override val title: String,
    override val message: String
) : ErrorState(), ErrorDialog
