/*
 * Sealed base for the rows of the upload options bottom sheet.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

sealed class BottomSheetItem : Identifiable
