/*
 * Carries no data, so one shared instance stands for this upload effect.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.effect

object Dismiss : UploadEffect()
