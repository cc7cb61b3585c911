/*
 * Title and description may be null; the list of image-label pairs and listType are required.
 */
package com.zaltelor.mobile.content.model

data class PartnerInfoSubsectionData(
    val title: String?,
    val description: String?,
    val list: List<PartnerInfoSubsectionListData>,
    val listType: String,
)
