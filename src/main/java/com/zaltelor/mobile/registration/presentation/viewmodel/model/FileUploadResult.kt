/*
 * Event carrying one result string, equal whenever the strings match.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

data class FileUploadResult(
    val result: String
) : RegistrationEvent()
