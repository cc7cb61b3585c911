/*
 * Three kinds of url a form may use: deeplink, DFS, external webview.
 */
package com.zaltelor.mobile.forms.domain

enum class FormUrlType {
    DEEPLINK,
    DFS,
    EXTERNAL_WEBVIEW,
}
