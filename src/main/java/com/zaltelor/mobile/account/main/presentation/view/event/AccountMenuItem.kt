/*
 * Defines the fixed set of rows in the account menu. Each row is a singleton that binds a title
 * string resource, an optional description string resource and an icon drawable resource. Because
 * the class is sealed and every entry is an object, a when over it can cover every row without an
 * else branch, and rows compare by identity. The base class extends RowType, so these items can
 * sit beside the other RowType subclasses in this package.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zaltelor.mobile.resources3.Drawables
import com.zaltelor.mobile.R.string as Strings2

/**
 * titleRes and iconRes are required for every entry, but descriptionRes may be null. The
 * annotations let lint check that callers pass string and drawable IDs.
 */
sealed class AccountMenuItem(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int?, @DrawableRes val iconRes: Int) :
    RowType() {
    object ProfileItem : AccountMenuItem(
        titleRes = Strings2.my_details_title,
        descriptionRes = Strings2.my_details_description,
        iconRes = Drawables.ic_account_main_profile,
    )

    object SecurityItem : AccountMenuItem(
        titleRes = Strings2.security_title,
        descriptionRes = Strings2.security_description,
        iconRes = Drawables.ic_account_main_security,
    )

    object OpenBankingItem : AccountMenuItem(
        titleRes = Strings2.openbanking_title,
        descriptionRes = Strings2.openbanking_description,
        iconRes = Drawables.ic_account_main_bank,
    )

    object CommunicationItem : AccountMenuItem(
        titleRes = Strings2.communication_title,
        descriptionRes = Strings2.communication_description,
        iconRes = Drawables.ic_account_main_communication,
    )

    object PrivacyItem : AccountMenuItem(
        titleRes = Strings2.privacy_title,
        descriptionRes = Strings2.privacy_description,
        iconRes = Drawables.ic_account_main_privacy,
    )

    object HelpItem : AccountMenuItem(
        titleRes = Strings2.help_title,
        descriptionRes = Strings2.help_description,
        iconRes = Drawables.ic_account_main_help,
    )

    object AboutItem : AccountMenuItem(
        titleRes = Strings2.about_title,
        descriptionRes = Strings2.about_description,
        iconRes = Drawables.ic_account_main_about,
    )

    object UserQuestionsItem : AccountMenuItem(
        titleRes = Strings2.user_questions_title,
        descriptionRes = Strings2.user_questions_description,
        iconRes = Drawables.ic_account_main_questions,
    )

    /**
     * LogoutItem is the only entry whose descriptionRes is null, so any code that renders
     * descriptions must handle a missing value for this row.
     */
    object LogoutItem : AccountMenuItem(
        titleRes = Strings2.logout_title,
        descriptionRes = null,
        iconRes = Drawables.ic_account_main_logout,
    )

    object AccountProtectItem : AccountMenuItem(
        titleRes = Strings2.account_protect_title,
        descriptionRes = Strings2.account_protect_description,
        iconRes = Drawables.ic_protect,
    )

    object UpdateItem : AccountMenuItem(
        titleRes = Strings2.update_available,
        descriptionRes = Strings2.update_available_description,
        iconRes = Drawables.ic_download,
    )
}
