/*
 * Bottom sheet row with an id, label text and a drawable icon resource.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata

import androidx.annotation.DrawableRes

data class SimpleBottomSheetItemViewData(override val identifier: Long, val label: String, @DrawableRes val imageResource: Int) : BottomSheetItem()
