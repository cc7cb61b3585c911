/*
 * A data-free singleton upload effect, so every emission is the same instance.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

object OpenFilePicker : UploadEffect()
