/*
 * FAQ action that carries the URL string of a link.
 */
package com.zaltelor.mobile.resolve.lenders.presentation.view.h

data class OpenFaqLink(val url: String) : FaqAction()
