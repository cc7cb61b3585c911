/*
 * Three URL kinds; each constant's urlType string equals its @SerializedName, so JSON and code use
 * the same value.
 */
package com.zaltelor.mobile.forms.serializers

import com.google.gson.annotations.SerializedName

enum class UrlType(val urlType: String) {
  @SerializedName("deeplink")
  DEEPLINK("deeplink"),

  @SerializedName("dfs")
  DFS("dfs"),

  @SerializedName("external-webview")
  EXTERNAL_WEBVIEW("external-webview")
}
