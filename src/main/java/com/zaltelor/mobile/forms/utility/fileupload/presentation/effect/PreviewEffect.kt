/*
 * Sealed root of preview effects; subclasses must share this package and module, so a when over it
 * can be exhaustive.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

sealed class PreviewEffect
