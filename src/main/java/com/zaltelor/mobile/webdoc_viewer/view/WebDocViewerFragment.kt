/*
 * Shows one web page in a fragment. The URL and title come from navigation arguments and go to the
 * injected view model through loadContent. They come back as view data that sets the toolbar title
 * and loads the page into the WebView. The view model also supplies the WebView client. A
 * content-state layout watches the same view data to show its own states: its retry button
 * requests the same arguments again, and contact-us opens an email intent.
 */
package com.zaltelor.mobile.webdoc_viewer.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.webdocviewer.R
import com.zaltelor.mobile.webdoc.viewmodel.WebDocViewerViewModel
import com.zaltelor.mobile.webdoc_viewer.view.data.WebDocViewData
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_webdoc_viewer.*

/**
 * A fragment which displays web content in a WebView, with its title shown in the toolbar.
 */
class WebDocViewerFragment : Fragment(R.layout.fragment_webdoc_viewer) {
    private val navArgs: WebDocViewerFragmentArgs by navArgs()

    @Inject
    lateinit var viewModel: WebDocViewerViewModel

    @Inject
    lateinit var intentUtils: IntentFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModel and intentUtils are set before any
        // later lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView.webViewClient = viewModel.viewClient

        toolbar.apply {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        viewModel.getViewData().observeResourceCallbacks(
            viewLifecycleOwner,
            onNext = ::onNext
        )

        contentStateLayout.apply {
            observe(viewModel.getViewData(), viewLifecycleOwner)
            setClickListeners(
                retryClickListener = { viewModel.loadContent(navArgs.url, navArgs.title) },
                contactUsClickListener = {
                    startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
                }
            )
        }

        // Load the content for the URL and title passed in the arguments.
        viewModel.loadContent(navArgs.url, navArgs.title)
    }

    // Runs when view data arrives, and every call loads the URL again even if it has not changed.
    private fun onNext(viewData: WebDocViewData) {
        toolbar.title = viewData.title
        webView.loadUrl(viewData.url)
    }
}
