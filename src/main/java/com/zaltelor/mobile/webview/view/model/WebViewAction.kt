package com.zaltelor.mobile.webview.view.model

/** Actions the web view screen can be asked to perform. */
sealed class WebViewAction
