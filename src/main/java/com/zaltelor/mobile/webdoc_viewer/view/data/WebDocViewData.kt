/*
 * Holds a document URL and an optional title as a value, with equality, hashing and the text form
 * all built from both fields.
 */
package com.zaltelor.mobile.webdoc_viewer.view.data

class WebDocViewData(val url: String, val title: String?) {

    override fun equals(other: Any?) =
        this === other || (other is WebDocViewData && url == other.url && title == other.title)

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebDocViewData(url=$url, title=$title)"
    }
}
