/*
 * Describes one form: text fields, an optional header and navigation, its elements and optional
 * action fields; every parameter has a default, so any may be omitted.
 */
package com.zaltelor.mobile.forms.serializers

class Form(
    val id: String = "",
    val title: String = "",
    val description: String = "",
    val header: List<Element>? = null,
    val upNavigation: UpNavigation? = null,
    val elements: List<Element> = listOf(),
    val actionType: String? = null,
    val url: String? = null,
    val body: String? = null,
    val method: String? = null,
    val journeyId: String? = null,
    val jobId: String = "",
)
