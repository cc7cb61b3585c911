/*
 * Wraps an error message string as an upload effect that is compared by value.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

data class DisplayErrorMessage(val errorMessage: String) : UploadEffect()
