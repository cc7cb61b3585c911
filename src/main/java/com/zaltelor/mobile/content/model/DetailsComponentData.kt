/*
 * A detail section with optional heading, image, icon and text, plus a required list of DetailData
 * items.
 */
package com.zaltelor.mobile.content.model

data class DetailsComponentData(
    val title: String?,
    val subtitle: String?,
    val image: ImageData?,
    val icon: ImageData?,
    val description: String?,
    val items: List<DetailData>
) : DetailsComponent()
