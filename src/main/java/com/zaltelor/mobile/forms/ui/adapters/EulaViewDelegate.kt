/*
 * Shows a document in a web view inside a form list and lets the user agree to it. Each bind
 * attaches a bottom-reached listener, sets a WebViewClient and loads the document URL. It also
 * wires the agree button to call onAccept with the submit URL, true and no button element. When
 * the bottom is reached, the listener enables the button and then clears itself from the web view.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.forms.ui.EulaWebView
import com.zaltelor.mobile.forms.ui.UiAcceptDocument
import com.zaltelor.mobile.forms.ui.UiButtonElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts

internal class EulaViewDelegate(private val onAccept: ((String, Boolean, UiButtonElement?) -> Unit)?) :
    BaseFormAdapter<UiAcceptDocument, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int) = data is UiAcceptDocument

    override fun bindViewHolder(holder: ItemViewHolder, model: UiAcceptDocument, position: Int) {
        holder.containerView.findViewById<EulaWebView>(EulaViewIds.webView)
            .setBottomReachedListener(EulaLoadListener(holder))

        // A default WebViewClient keeps loaded pages inside this WebView instead of passing them
        // to another app.
        holder.containerView.findViewById<WebView>(EulaViewIds.webView)
            .webViewClient = WebViewClient()

        holder.containerView.findViewById<EulaWebView>(EulaViewIds.webView).loadUrl(model.documentUrl)

        // When onAccept is null, clicks have no effect.
        holder.containerView.findViewById<CSPrimaryButton>(EulaViewIds.agreeButton)
            .setOnClickListener { onAccept?.invoke(model.submitButtonUrl, true, null) }
    }

    /**
     * Nothing is released on recycle because the next bind replaces the listener, client, URL and
     * click handler.
     */
    override fun onViewRecycled(holder: ItemViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(parent.inflateView(FormLayouts.forms_accept_document))

    // Enables the agree button once the document has been scrolled to the bottom
    internal class EulaLoadListener(private val holder: ItemViewHolder) : EulaWebView.OnBottomReachedListener {

        override fun onBottomReached(view: View) {
            holder.containerView.findViewById<CSPrimaryButton>(EulaViewIds.agreeButton)
                .isEnabled = true
            holder.containerView.findViewById<EulaWebView>(EulaViewIds.webView)
                .clearBottomReachedListener()
        }
    }
}
