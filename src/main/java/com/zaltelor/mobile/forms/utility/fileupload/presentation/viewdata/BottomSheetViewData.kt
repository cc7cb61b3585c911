/*
 * Ordered list of rows that the upload options bottom sheet shows.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata

data class BottomSheetViewData(val data: List<BottomSheetItem>)
