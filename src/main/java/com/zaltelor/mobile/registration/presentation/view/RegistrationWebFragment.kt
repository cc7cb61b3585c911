/*
 * Runs a web-based registration flow inside a WebView and turns view model output into native
 * actions. The view model drives the screen through two streams: viewData switches between the
 * WebView and the progress indicator via onLoading, onNext and onError, and one-shot events are
 * dispatched in onRegistrationWebEvent to load pages, open mail, phone or external links, or
 * notify the hosting activity. Page navigation and load errors from the WebView clients go back to
 * the view model for a decision. A file upload runs as a loop: the chrome client stores the page's
 * callback, camera permission is checked, the view model emits ChooseFile, the chooser result
 * returns through onActivityResult, and a FileUploadResult, Dismiss or GoBack event finally
 * answers or releases the stored callback. Injection happens in onAttach and viewModel is assigned
 * in onViewCreated, so nothing that touches either may run earlier.
 */
package com.zaltelor.mobile.registration.presentation.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.NetworkState
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.PermissionRequiredDialog
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.registration.R
import com.zaltelor.mobile.registration.webflow.RegistrationWebViewModel
import com.zaltelor.mobile.registration.presentation.viewmodel.model.ChooseFile
import com.zaltelor.mobile.registration.presentation.viewmodel.model.DialTelephoneNumber
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Dismiss
import com.zaltelor.mobile.registration.presentation.viewmodel.model.DisplayExternalUrl
import com.zaltelor.mobile.registration.presentation.viewmodel.model.FileUploadResult
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Finish
import com.zaltelor.mobile.registration.presentation.viewmodel.model.GoBack
import com.zaltelor.mobile.registration.presentation.viewmodel.model.LoadUrl
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Ready
import com.zaltelor.mobile.registration.presentation.viewmodel.model.Reload
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationCompletionException
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationEvent
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationEvents
import com.zaltelor.mobile.registration.presentation.viewmodel.model.RegistrationInitialUrlException
import com.zaltelor.mobile.registration.presentation.viewmodel.model.SendMail
import com.zaltelor.mobile.webapp.debug.FluxMonitorFragment
import com.zaltelor.mobile.webapp.debug.FluxMonitorViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_registration.*

/**
 * Fragment presenting a web based registration interface.
 * Deals with presentation operations using data received from [viewModel].
 */
class RegistrationWebFragment : BaseFragment(), ResultObserver<RegistrationEvents>, WebViewListener {

    // Request codes are matched only inside this fragment: FILE_RESULT_CODE picks out the chooser
    // result in onActivityResult, and only CAMERA_PERMISSION_REQUEST_CODE makes a granted
    // permission result reload the upload metadata.
    companion object {
        private const val TAG = "RegistrationWebF"
        private const val FILE_RESULT_CODE = 1000
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1

        @JvmStatic
        fun newInstance() = RegistrationWebFragment()
    }

    // Used once in onViewCreated to obtain the view model.
    @Inject
    internal lateinit var factory: ViewModelFactory<RegistrationWebViewModel>

    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var intentUtils: IntentFactory

    // Checks and requests camera permission before the file chooser opens, and reads the grant
    // results afterwards.
    @Inject
    internal lateinit var fileUploadPermissionHelper: CameraPermissions

    @Inject
    internal lateinit var webUtils: LinkLauncher

    // Bound to the native bridge only when setupFluxMonitor runs, which depends on settingService.
    @Inject
    internal lateinit var fluxMonitor: FluxMonitorViewModel

    // Its isConnected value decides in onViewCreated whether the debug monitor is set up at all.
    @Inject
    internal lateinit var settingService: NetworkState

    override val layoutResource = R.layout.fragment_registration

    // Kept so that onPause can dismiss it; each call to showPermissionDialog replaces it.
    private var permissionDialog: PermissionRequiredDialog? = null

    // The WebView's pending file-chooser callback, at most one at a time; every path must answer
    // it exactly once, with a uri array or with null, and then set it to null so the page is never
    // left waiting and the callback is never invoked twice.
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Returns hosting activity (if attached) as a [RegistrationWebHost].
     */
    private val host: RegistrationWebHost?
        get() = activity as? RegistrationWebHost

    /**
     * Requests hosting activity (if attached) to display content for email chooser.
     * @param mailSchema mailto: schema from which the email address will be extracted.
     */
    private fun openEmailChooser(mailSchema: String) {
        // Only the "mailto:" prefix is removed, so the rest of the schema becomes the single
        // recipient; the subject is left empty.
        host?.showEmailChooser(
            arrayOf(mailSchema.replace("mailto:", "")),
            "",
            "plain/text",
            resourceProvider.getString(R.string.help_email_chooser_title))
    }

    // Assigned in onViewCreated; isEnabled, the web clients and the event handler all read it, so
    // they must not run before the view exists.
    private lateinit var viewModel: RegistrationWebViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Steps the WebView back one entry in its own history.
    override fun onDismiss() {
        webView.goBack()
    }

    // Both conditions must hold: the view model reports a pending navigation and the WebView has a
    // previous page to return to.
    override fun isEnabled(): Boolean {
        return viewModel.isNavigationPending && webView.canGoBack()
    }

    // Restarts sign-up through the view model; the outcome arrives through the already observed
    // streams.
    fun refreshViewModel() {
        viewModel.startSignUp()
    }

    // Intercepts file inputs on the page so the app can supply the file.
    internal inner class RegistrationChromeClient : WebChromeClient() {

        /**
         * Called when WebView requests to open FileChooser
         * @param filePathCallback callback to notify (ValueCallback) with obtained file uri
         * @param fileChooserParams parameters with which the file chooser was created
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            logger.logWarning(TAG, "onShowFileChooser")
            // Any earlier callback is answered with null before being replaced, since the WebView
            // waits for a reply to each request.
            clearFileCallback()
            fileCallback = filePathCallback
            // With no context the callback is stored but no chooser flow starts.
            context?.let {
                // With permission, loading the metadata leads to a ChooseFile event; without it,
                // onRequestPermissionsResult resumes the flow.
                if (fileUploadPermissionHelper.hasCameraPermission(it)) {
                    viewModel.loadFileUploadMetadata()
                } else {
                    fileUploadPermissionHelper.requestCameraPermission(this@RegistrationWebFragment)
                }
            }
            // Returning true tells the WebView the app will call filePathCallback itself.
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // JavaScript and DOM storage are needed by the registration page and by the native bridge
        // below.
        with(webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.webViewClient = RegistrationWebViewClient()
        webView.webChromeClient = RegistrationChromeClient()
        // Exposes the view model's bridge object to page scripts under the bridge's own name.
        webView.addJavascriptInterface(viewModel.nativeBridge.getJavaScriptBridge(), viewModel.nativeBridge.getName())
    }

    // Debug monitor: the label shows the first item's title, or an empty string when the list is
    // empty, and tapping it opens the full list.
    private fun setupFluxMonitor() {
        fluxMonitor.itemsLiveData.observeWithOwner(this) { items ->
            debugView.text = if (items.isNotEmpty()) items[0].title else ""
        }
        fluxMonitor.bindNativeBridge(viewModel.nativeBridge)

        debugView.visibility = View.VISIBLE
        debugView.setOnClickListener {
            val fragment = FluxMonitorFragment.newInstance(fluxMonitor.items)
            // Clearing from the dialog resets both the label and the monitor's stored items.
            fragment.clearCallback = {
                debugView.text = ""
                fluxMonitor.clearItems()
            }
            // When the fragment is detached there is no manager and nothing is shown.
            fragmentManager?.let {
                fragment.show(it, "FluxMonitorFragment")
            }
        }
    }

    // Parses the string into a one-element Uri array for the page; if no callback is pending, the
    // result is dropped.
    private fun deliverFileResult(uri: String) {
        fileCallback?.let {
            it.onReceiveValue(arrayOf(Uri.parse(uri)))
            fileCallback = null
        }
    }

    // Answering null tells the page the selection was cancelled and frees the slot for the next
    // chooser request.
    private fun clearFileCallback() {
        fileCallback?.onReceiveValue(null)
        fileCallback = null
    }

    // Returns a capture intent only when some activity can resolve it, with EXTRA_OUTPUT pointing
    // the photo at fileUri; otherwise returns null so the chooser offers the content picker alone.
    // It requires an attached activity.
    private fun createCameraIntent(fileUri: String): Intent? {
        var intent: Intent? = null
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(fileUri))
            intent = takePictureIntent
        }
        return intent
    }

    /**
     * Shows a dialog explaining that the permission of the given request code is required.
     * @param permissionRequestCode code for specific type of permission e.g. read_files, camera
     */
    private fun showPermissionDialog(permissionRequestCode: Int) {
        // No dialog appears when the fragment has no context.
        context?.let {
            val listener = View.OnClickListener {
                // The dialog's button opens this app's settings so the user can grant the
                // permission by hand.
                startActivity(intentUtils.createAppSettingsIntent(context!!))
            }
            permissionDialog = PermissionRequiredDialog(it, permissionRequestCode, listener)
            permissionDialog?.show()
        }
    }

    // Shows a short toast and then releases the pending callback so the page's file input is not
    // left waiting.
    private fun showFileUploadError() {
        activity?.let {
            Toast.makeText(it, R.string.registration_file_upload_error, Toast.LENGTH_SHORT).show()
        }
        clearFileCallback()
    }

    inner class RegistrationWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // Each finished page load switches the view model to its content state, which ends the
            // loading shown during a restore.
            viewModel.showContent()
        }

        /**
         * Callback invoked on some network error, and cancelling of loading the page.
         * @param view        WebView invoked the callback
         * @param errorCode   WebViewClient error codes that are defined in WebViewClient class,
         * f.ex. ERROR_FILE_NOT_FOUND, ERROR_FILE, ERROR_UNSUPPORTED_SCHEME, ERROR_BAD_URL
         * @param description Description provided for the specific @errorCode
         * @param failingUrl  failing page URL
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            logger.logWarning(TAG, "DEPRECATED: onReceivedError")
            // The legacy callback passes true as the last argument; the HTTP error path below
            // leaves it out.
            viewModel.reportFormError(failingUrl, errorCode, view.url, true)
        }

        /**
         * Called on HTTP errors, to check response status code.
         *
         * @param view          WebView invoked the callback
         * @param request       Request used to obtain the response
         * @param errorResponse Error response data
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
            logger.logWarning(TAG, "onReceivedHttpError")
            // A null request gives a null failingUrl, which is still reported.
            val failingUrl = request?.url?.toString()
            viewModel.reportFormError(failingUrl, errorResponse.statusCode, view.url)
        }

        /**
         * Callback invoked before a url is loaded; the decision is left to [viewModel].
         * @param view       The WebView hosting the request.
         * @param request request containing the url being loaded.
         */
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            logger.logWarning(TAG, "Should override url loading ${request?.url}")
            // True from handleNavigation means the WebView does not load the url itself.
            return viewModel.handleNavigation(request?.url?.toString())
        }

        /**
         * Callback invoked before a url is loaded; the decision is left to [viewModel].
         * @param view the WebView hosting the request
         * @param url the url being loaded
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            logger.logWarning(TAG, "DEPRECATED: Should override url loading $url")
            // The older overload routes through the same view model decision.
            return viewModel.handleNavigation(url)
        }
    }

    /**
     * Processes each event provided by [viewModel]
     * @param event data containing information about what should be performed.
     */
    private fun onRegistrationWebEvent(event: Event<RegistrationEvent>) {
        // getContentIfNotHandled yields null for an event already consumed, such as one
        // redelivered to a new observer, so the null branch does nothing and each event acts once.
        when (val eventContent = event.getContentIfNotHandled()) {
            is LoadUrl -> {
                webView.loadUrl(eventContent.url)
            }
            is Finish -> {
                // Finish and Ready both lead to the host's success screen, while Reload calls
                // onRegistrationDone.
                host?.showRegistrationSuccess()
            }
            is Reload -> {
                host?.onRegistrationDone()
            }
            is DisplayExternalUrl -> {
                webUtils.openUrl(eventContent.url)
            }
            is SendMail -> {
                openEmailChooser(eventContent.mailSchema)
            }
            is DialTelephoneNumber -> {
                // Telephone schemas are passed to the host unchanged.
                host?.showContent(eventContent.telephoneNumberSchema)
            }
            is Ready -> {
                host?.showRegistrationSuccess()
            }
            is ChooseFile -> {
                openFileChooser(eventContent.mimeType, eventContent.fileUri)
            }
            is Dismiss -> {
                clearFileCallback()
            }
            is GoBack -> {
                // GoBack shows the upload error toast and releases the pending callback.
                showFileUploadError()
            }
            is FileUploadResult -> {
                deliverFileResult(eventContent.result)
            }
            null -> {}
        }
    }

    // Builds a chooser around a content picker for mimeType. For example, with a non-null
    // outputUri and a resolvable camera app the chooser lists the picker plus the camera as an
    // initial intent; with a null outputUri, or no camera app, only the picker is offered.
    private fun openFileChooser(mimeType: String, outputUri: String?) {
        val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentIntent.type = mimeType
        val intentArray = ArrayList<Intent>()
        outputUri?.let {
            createCameraIntent(outputUri)?.let {
                intentArray.add(it)
            }
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent)

        if (intentArray.isNotEmpty()) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray.toTypedArray())
        }

        // If no activity can show the chooser, the error is logged and the view model resets its
        // upload metadata.
        try {
            startActivityForResult(chooserIntent, FILE_RESULT_CODE)
        } catch (ex: ActivityNotFoundException) {
            logger.logError(TAG, "Error displaying chooser.", ex)
            viewModel.resetUploadMetadata()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready before any
        // lifecycle work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = obtainViewModel(factory, RegistrationWebViewModel::class.java)
        // viewData reaches onLoading, onNext and onError through this fragment's ResultObserver
        // methods, and events reach onRegistrationWebEvent.
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.events.observeWithOwner(this, ::onRegistrationWebEvent)
        // Must follow the viewModel assignment because it reads the view model's native bridge.
        setupWebView()
        // State is restored only when a bundle exists and the view model is dismissible, the same
        // condition under which onSaveInstanceState saves it; otherwise the initial url is loaded
        // from scratch.
        if (savedInstanceState != null && viewModel.isDismissible) {
            viewModel.showLoading()
            webView.restoreState(savedInstanceState)
        } else {
            viewModel.loadInitialUrl()
        }
        // The debug monitor is set up only while settingService reports a connection.
        if (settingService.isConnected) {
            setupFluxMonitor()
        }
    }

    override fun onPause() {
        super.onPause()
        // The WebView is paused along with the fragment, and the permission dialog is dismissed so
        // it does not stay up over a paused screen.
        webView.onPause()
        permissionDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (viewModel.isDismissible) {
            webView.saveState(outState)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A granted result reloads metadata only for the camera request code; a denied result of
        // any code shows the explanation dialog and answers the pending callback with null.
        if (fileUploadPermissionHelper.isPermissionGranted(grantResults)) {
            when (requestCode) {
                CAMERA_PERMISSION_REQUEST_CODE -> {
                    viewModel.loadFileUploadMetadata()
                }
            }
        } else {
            showPermissionDialog(requestCode)
            clearFileCallback()
        }
    }

    /**
     * Returns result of the called activity
     * @param requestCode  ->  The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
     @param resultCode  ->  The integer result code returned by the child activity through its setResult().
     @param data        ->  An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        logger.logWarning(TAG, "onActivityResult")
        // The view model receives a success flag and the returned data string, which is null when
        // no data intent came back; other request codes go to the superclass.
        if (requestCode == FILE_RESULT_CODE) {
            viewModel.handleFileUploadResult(resultCode == RESULT_OK, data?.dataString)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Notifies implementing class about errors passed by [viewModel].
     * @param error error passed by [viewModel]
     */
    override fun onError(error: Throwable) {
        // Both the WebView and the indicator are hidden; the host is told only for the two known
        // exception types, and any other error simply leaves both views hidden.
        webView.visibility = View.INVISIBLE
        progressIndicator.visibility = View.INVISIBLE

        when (error) {
            is RegistrationInitialUrlException -> {
                host?.onInitialUrlError()
            }
            is RegistrationCompletionException -> {
                host?.onCompletionError()
            }
        }
    }

    /**
     * Notifies implementing class about internal loading events.
     * @param loading whether loading is currently in progress or not.
     */
    override fun onLoading(loading: Boolean) {
        // Shows the indicator and hides the WebView.
        webView.visibility = View.INVISIBLE
        progressIndicator.visibility = View.VISIBLE
    }

    /**
     * Notifies implementing class about new data provided by [viewModel].
     * Indicates service has provided data this fragment should present.
     * @param viewData data provided by [viewModel].
     */
    override fun onNext(viewData: RegistrationEvents) {
        // Only visibility changes here; the content of viewData is not read.
        webView.visibility = View.VISIBLE
        progressIndicator.visibility = View.INVISIBLE
    }

    // The hosting activity must implement this; if it does not, host is null and every call to it
    // is skipped.
    interface RegistrationWebHost {
        fun showEmailChooser(emailAddress: Array<String>, emailSubject: String, mimeType: String, chooserTitle: String)
        fun showContent(contentSchema: String)
        fun showLoading()
        fun onInitialUrlError()
        fun onCompletionError()
        fun onRegistrationDone()
        fun showRegistrationSuccess()
    }
}
