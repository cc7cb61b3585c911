/*
 * Row models for the sessions list; each is Identifiable through a hash of its content rather than
 * a stored id.
 */
package com.zaltelor.mobile.account.sessions.presentation.view.state

import com.zaltelor.mobile.core.presentation.adapterdelegates.Identifiable

/**
 * Models of the rows shown in the sessions recycler view.
 */
sealed class SessionListItem : Identifiable {

    data class Title(val title: String) : SessionListItem()
    data class Description(val description: String) : SessionListItem()
    data class Action(val title: String, val isEnabled: Boolean) : SessionListItem()
    data class Item(
        val sessionId: String,
        val title: String,
        val description: String,
        val value: String?,
        val drawableRes: Int,
        val isEnabled: Boolean
    ) : SessionListItem()

    data class ItemDetail(
        val title: String,
        val description: String?,
        val drawableRes: Int
    ) : SessionListItem()

    object DividerItem : SessionListItem()

    /**
     * Data rows hash their constructor fields, so two rows with equal fields share an identifier
     * and any changed field yields a new one; DividerItem uses its single instance's hash.
     */
    override val identifier get() = hashCode().toLong()
}
