/*
 * Lists two communication rows, email and push, each with a title, description and icon, and
 * navigates to the matching notification settings screen when one is tapped.
 */
package com.zaltelor.mobile.account.main.presentation.viewmodel

import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings2
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.account.main.presentation.view.event.ChangePasswordAction
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData.TitleRowViewData
import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.ResourceProvider
import io.reactivex.Single
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString

class CommunicationSectionViewModel(
    resourceProvider: ResourceProvider
) : ItemListViewModel(resourceProvider) {

    /**
     * The rows reuse ChangePasswordAction values as tags: Submit marks the email row and Cancel
     * the push row, and onItemClick relies on exactly this pairing, so changing a tag here means
     * changing the branch there. The list is built once at construction.
     */
    private val viewData: Single<List<RowViewData>> = listOf(
            TitleRowViewData(
                type = ChangePasswordAction.Submit,
                title = getString(Strings2.communication_email_section_title),
                description = getString(Strings2.communication_email_section_description),
                drawableRes = Drawables.ic_account_communication_email,
                enabled = true
            ),
            TitleRowViewData(
                type = ChangePasswordAction.Cancel,
                title = getString(Strings2.communication_push_section_title),
                description = getString(Strings2.communication_push_section_description),
                drawableRes = Drawables.ic_account_communication_push,
                enabled = true
            )
        ).toRxSingle()

    override fun loadItems(): Single<List<RowViewData>> = viewData

    override fun getTitleResId(): Int = Strings2.communication_section_title

    override fun onItemClick(item: RowViewData) {
        // The safe cast turns a type that is not a ChangePasswordAction into null, which falls to
        // the else branch and is ignored.
        when (item.type as? ChangePasswordAction) {
            ChangePasswordAction.Submit -> postNavigation(ViewIds.navigation_account_section_email_notifications)
            ChangePasswordAction.Cancel -> postNavigation(ViewIds.navigation_account_section_push_notifications)
            else -> Unit
        }
    }
}
