/*
 * Turns the contact page section of the marketing opt-in config into ContactPageViewData, and
 * builds the same shape from local string resources when no config is available. Both paths fill
 * the constructor positionally in the same order: title, intro content, a null slot, core content
 * with its icon, content with its icon, then the positive label. Icons come from fixed drawables,
 * not from the config.
 */
package com.zaltelor.mobile.marketingoptin.ui.mapper

import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.marketingoptin.domain.data.ContactPageData
import com.zaltelor.mobile.marketingoptin.domain.data.ContentData
import com.zaltelor.mobile.contact.presentation.model.ContactPageViewData
import com.zaltelor.mobile.contact.presentation.model.ContentViewData
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider

/**
 * The ResourceProvider is used only by getDefaultView; mapConfig copies text straight from the
 * config data.
 */
class ContactOptInViewMapperImpl(
    private val resourceProvider: ResourceProvider
) : ContactOptInViewMapper, HasResourceProvider {

    /**
     * Exposes the injected provider through HasResourceProvider, the contract under which the
     * getString calls in getDefaultView are made.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Arguments are positional, so their order must match the ContactPageViewData constructor;
     * swapping coreContent and content would pair each body with the other section's icon. Titles
     * and labels pass through unchanged, so an empty label stays empty.
     */
    override fun mapConfig(data: ContactPageData): ContactPageViewData =
        ContactPageViewData(
            data.title,
            data.introContent.toContent(),
            null,
            data.coreContent.toContent(),
            R.drawable.ic_marketing_opt_in_core_icon,
            data.content.toContent(),
            R.drawable.ic_marketing_opt_in_content_icon,
            data.positiveButtonLabel
        )

    /**
     * Mirrors mapConfig slot for slot, with a string resource in place of each config field, so
     * the fallback page has the same structure as the configured one.
     */
    override fun getDefaultView(): ContactPageViewData =
        ContactPageViewData(
            getString(R.string.marketing_opt_in_contact_title),
            ContentViewData(
                getString(R.string.marketing_opt_in_contact_intro_content_header),
                getString(R.string.marketing_opt_in_contact_intro_content_body)
            ),
            null,
            ContentViewData(
                getString(R.string.marketing_opt_in_contact_core_content_header),
                getString(R.string.marketing_opt_in_contact_core_content_body)
            ),
            R.drawable.ic_marketing_opt_in_core_icon,
            ContentViewData(
                getString(R.string.marketing_opt_in_contact_content_header),
                getString(R.string.marketing_opt_in_contact_content_body)
            ),
            R.drawable.ic_marketing_opt_in_content_icon,
            getString(R.string.marketing_opt_in_contact_positive_label)
        )

    /**
     * Field-for-field copy of header and body into the view type.
     */
    private fun ContentData.toContent(): ContentViewData =
        ContentViewData(header, body)
}
