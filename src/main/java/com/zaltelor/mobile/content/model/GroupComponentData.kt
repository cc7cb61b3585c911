/*
 * A DetailsComponent whose items are DetailsComponents, so a group can contain other groups.
 */
package com.zaltelor.mobile.content.model

data class GroupComponentData(
    val title: String?,
    val optional: Boolean?,
    val items: List<DetailsComponent>,
) : DetailsComponent()
