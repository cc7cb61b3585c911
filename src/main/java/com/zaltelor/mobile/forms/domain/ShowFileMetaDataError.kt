package com.zaltelor.mobile.forms.domain

/**
 * Event shown when a picked file cannot be read or breaks the size limits.
 */
object ShowFileMetaDataError : FormsEvent()
