/*
 * Contract for building the contact opt-in page's view data, either from loaded config or from
 * built-in defaults.
 */
package com.zaltelor.mobile.marketingoptin.ui.mapper

import com.zaltelor.mobile.marketingoptin.domain.data.ContactPageData
import com.zaltelor.mobile.contact.presentation.model.ContactPageViewData

interface ContactOptInViewMapper {
    fun mapConfig(data: ContactPageData): ContactPageViewData
    fun getDefaultView(): ContactPageViewData
}
