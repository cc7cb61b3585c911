/*
 * Pairs each button look with a text color resource and an optional background drawable. FILL has
 * none, so bindButton leaves the layout's own background.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

import com.zaltelor.mobile.animation.DrawableIds
import com.zaltelor.mobile.R.color as TemplateResourceIds

enum class ButtonStyle(val colorRes: Int, val backgroundRes: Int? = null) {
    FILL(TemplateResourceIds.no_file_ftw_filled_button_text_color),
    EMPTY(TemplateResourceIds.ftw_empty_button_text_color_selector, DrawableIds.round_transparent_button_background_selector),
}
