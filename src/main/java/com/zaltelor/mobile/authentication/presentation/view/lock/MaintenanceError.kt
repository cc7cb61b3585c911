/*
 * A maintenance dialog error that supplies only a title and message, with every button left null.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class MaintenanceError(
    override val title: String,
    override val message: String
) : ErrorState(), ErrorDialog
