/*
 * Form element that shows a document by URL, with separate URLs for its download and submit
 * buttons.
 */
package com.zaltelor.mobile.forms.serializers

class AcceptDocument                  (
    override val id              : String,
    override val type: ElementType,
    override val visibilityRule: Rule,
    val documentUrl          : String,
    val downloadButtonUrl: String,
    val submitButtonUrl: String) : Element()
