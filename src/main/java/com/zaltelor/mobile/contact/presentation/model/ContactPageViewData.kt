/*
 * Text and optional drawables for a contact page with three header/body sections and one positive
 * button label.
 */
package com.zaltelor.mobile.contact.presentation.model

import androidx.annotation.DrawableRes

data class ContactPageViewData(
    val title: String,
    val introContent: ContentViewData,
    @DrawableRes val introIcon: Int?,
    val coreContent: ContentViewData,
    @DrawableRes val coreIcon: Int?,
    val content: ContentViewData,
    @DrawableRes val contentIcon: Int?,
    val positiveButtonLabel: String
)
