/*
 * Event carrying a MIME type string and a nullable file URI string.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

data class ChooseFile(
    val mimeType: String,
    val fileUri: String?
) : RegistrationEvent()
