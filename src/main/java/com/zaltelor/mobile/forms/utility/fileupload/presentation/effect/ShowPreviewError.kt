/*
 * A preview error effect that carries a message and is separate from PhotoRetakeError only by its
 * type.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

data class ShowPreviewError(val errorMessage: String) : PreviewEffect()
