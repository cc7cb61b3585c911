/*
 * Lets screens hand an in-app link path to the activity that hosts them.
 */
package com.zaltelor.mobile.core.utils.navigation

/**
 * An activity that opens the app's own links (paths such as "/offers/cards") over its screens.
 */
interface ModalScreen {
    fun openLink(link: String)
}
