/*
 * Sealed root of upload effects, kept apart from PreviewEffect so a when over either one can be
 * exhaustive.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

sealed class UploadEffect
