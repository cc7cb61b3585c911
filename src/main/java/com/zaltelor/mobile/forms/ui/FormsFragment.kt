/*
 * Runs a multi-page form in a non-swipeable view pager driven by a FormsViewModel. onViewCreated
 * reads the required FormCreationData argument and obtains the view model under a per-instance id.
 * It then wires the pager adapter callbacks to the view model, observes view data and one-shot
 * events, and calls onInitialize. View data flows through onNext, which replaces the pager pages
 * and sets the toolbar title and download button. Events flow through onFormsResults, which opens
 * navigation, search, web offers and the file upload sheet and preview. Back handling checks the
 * preview container first, then the navigateUpOnBack flag that SetFormUpIcon events set.
 */
package com.zaltelor.mobile.forms.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.R
import com.zaltelor.mobile.contextnotifications.ContextNotificationBaseFragment
import com.zaltelor.mobile.contextnotifications.ContextNotificationModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.isVisible
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.core.forms.ResultsLoadingContentData
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.offers.WebOfferData
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.core.view.NonSwipeableViewPager
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.forms.domain.DisableFormInteraction
import com.zaltelor.mobile.forms.domain.FormUpNavigationType
import com.zaltelor.mobile.forms.domain.FormsEvent
import com.zaltelor.mobile.forms.domain.FormsSubmission
import com.zaltelor.mobile.forms.domain.NavigateToProductPicker
import com.zaltelor.mobile.forms.domain.OpenDeepLink
import com.zaltelor.mobile.forms.domain.OpenFileUploadBottomSheet
import com.zaltelor.mobile.forms.domain.OpenSearch
import com.zaltelor.mobile.forms.domain.OpenWebpage
import com.zaltelor.mobile.forms.domain.SetFormUpIcon
import com.zaltelor.mobile.forms.domain.ShowFileMetaDataError
import com.zaltelor.mobile.forms.domain.ShowFileUploadPreview
import com.zaltelor.mobile.forms.domain.ShowFileUploadPreviewFromPath
import com.zaltelor.mobile.forms.domain.viewmodel.FormsViewModel
import com.zaltelor.mobile.forms.domain.viewmodel.FormsViewModelFactory
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadBottomSheetFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadPreviewFragment
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Inject

/**
 * Acts as the view model's result observer (onNext, onError, onLoading) and as the listener for
 * the upload bottom sheet and preview fragments, so their callbacks return here and are forwarded
 * to the view model.
 */
class FormsFragment : ContextNotificationBaseFragment(),
  WebViewListener,
  ResultObserver<FormsViewData>,
  FullscreenConfigProvider, FileUploadBottomSheetFragment.FileSelectedListener,
  FileUploadPreviewFragment.UploadListener {

    /**
     * Used only to start the search screen for a result, which comes back through
     * onActivityResult.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * The pager, adapter and progress bar are bound in onViewCreated and must not be touched
     * before it runs.
     */
    private lateinit var viewPagerAdapter: FormsPagerAdapter
    private lateinit var viewPager: NonSwipeableViewPager
    private lateinit var progressBar: FrameLayout

    private lateinit var viewModel: FormsViewModel
    /**
     * Assigned in setArguments and used as the key when the view model is obtained in
     * onViewCreated.
     */
    private lateinit var viewModelId: String

    /**
     * Set when a web offer is opened, so onResume knows to hide the loading overlay shown for it.
     */
    private var webOfferLaunched = false

    private lateinit var verticalId: String
    private lateinit var verticalTitle: String
    /**
     * Stays -1 until onViewCreated copies the destination from FormCreationData; submitForm
     * navigates to this id.
     */
    private var navigationDestinationId: Int = -1
    /**
     * These values are copied from FormCreationData in onViewCreated and passed unchanged into
     * FormsResultsData when the form is submitted.
     */
    private var parentFormId: String? = null
    private var formExtras: Map<String, Any?>? = null
    private var formRequestId: String? = null
    private var toolbarTitle: String? = null
    /**
     * Optional open banking details from the arguments; they are forwarded on submit only when
     * both are present.
     */
    private var openBankingBankName: String? = null
    private var openBankingLinkResult: String? = null
    private var isSingleStep: Boolean = false
    private var resultsLoadingContent: ResultsLoadingContentData? = null

    @Inject
    lateinit var formsViewModelFactory: FormsViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var screenNavigator: Navigator

    /**
     * Starts true and is overwritten by each SetFormUpIcon event; handleBackPress uses it to
     * choose between leaving the screen and asking the view model to go up a step.
     */
    private var navigateUpOnBack = true

    private val fullscreenConfig by lazy {
        FullscreenConfig(false, false, R.color.pickled_bluewood)
    }

    /**
     * Dispatches each one-shot event from the view model; content that comes back null is ignored.
     */
    private fun onFormsResults(event: Event<out FormsEvent>) {
        when (val formsEvent = event.getContentIfNotHandled()) {
            is FormsSubmission -> submitForm(formsEvent)
            is OpenWebpage -> openWebOffer(formsEvent.url, formsEvent.jobId)
            is OpenDeepLink -> openDeepLink(formsEvent.url)
            is DisableFormInteraction -> requireView().findViewById<View>(R.id.formLoadingOverlay)
                .setVisibleOrGone(formsEvent.shouldDisable)
            is SetFormUpIcon -> setFormUpIcon(formsEvent.formUpNavigationType, formsEvent.shouldNavigateUp)
            is OpenSearch -> openSearch(formsEvent.searchPath, formsEvent.inputHint)
            is OpenFileUploadBottomSheet -> showFileUploadBottomSheet(formsEvent.fileUploadItem, formsEvent.currentlyUploadedDocuments)
            is ShowFileUploadPreview -> showFileUploadPreviewFromUri(formsEvent.requestCode,
                formsEvent.fileUri, formsEvent.fileSize, formsEvent.fileUploadItem)
            is ShowFileMetaDataError -> showFileUploadError()
            is ShowFileUploadPreviewFromPath -> showFileUploadPreviewFromPath(formsEvent.fullPath, formsEvent.mediaType)
            is NavigateToProductPicker -> navigateToProductPicker()
            null -> Unit
        }
    }

    private fun openDeepLink(url: String) {
        screenNavigator.openDeeplink(url)
    }

    private fun showFileUploadBottomSheet(
      fileUploadItem: FileUploadItem,
      currentlyUploadedDocuments: List<String>,
    ) {
        // The uploaded document names are copied into an ArrayList for newInstance, and this
        // fragment is passed as the listener that receives onFileSelected. The fragmentManager!!
        // call needs the fragment to be attached.
        FileUploadBottomSheetFragment.newInstance(fileUploadItem, ArrayList(currentlyUploadedDocuments))
            .showFor(
                fragmentManager!!,
                "FileUploadBottomSheetFragment",
                this)
    }

    private fun openSearch(searchPath: String, inputHint: String) {
        // Search starts only while an activity is attached; otherwise the event is dropped.
        activity?.also {
            activityNavigator.openSearchForResult(it, this, searchPath, inputHint, SEARCH_REQUEST_CODE)
        }
    }

    private fun openWebOffer(url: String, jobId: String) {
        // The flag is set before navigating so the overlay can be cleared when this fragment
        // resumes after the web view.
        webOfferLaunched = true
        val overlay = requireView().findViewById<View>(R.id.formLoadingOverlay)
        overlay.visibility = View.VISIBLE
        val webOffersData = WebOfferData(searchId = jobId, verticalId = verticalId)
        val args = Bundle().apply {
            putString("url", url)
            putString("title", verticalTitle)
            putParcelable("webOffersData", webOffersData)
        }
        findNavController().navigate(R.id.navigation_offers_web_view, args)
    }

    /**
     * Packs a submission into the "form_result" parcelable for the results destination. url and
     * requestMethod must be non-null because of the !! operators. productId, appliedFilters,
     * sortCriterion and the loader flag come from the creation data, and clearCache is always
     * true.
     */
    private fun buildFormResultBundle(viewData: FormsSubmission): Bundle {
        val args = Bundle()

        val resultData = FormsResultsData(
            requestUrl = viewData.url!!,
            requestBody = viewData.requestBody,
            requestMethod = viewData.requestMethod!!,
            verticalId = verticalId,
            verticalTitle = verticalTitle,
            jobId = viewData.jobId,
            clearCache = true,
            productId = parentFormId,
            appliedFilters = formExtras,
            sortCriterion = formRequestId,
            shouldUseLegacyResultsLoader = isSingleStep,
            resultsLoadingContentData = resultsLoadingContent
        )
        args.putParcelable("form_result", resultData)
        // Both open banking keys are written only when both values are non-null. For example, a
        // bank name with a null link result writes neither key.
        openBankingBankName?.let { bankName ->
            openBankingLinkResult?.let { linkResult ->
                args.putString("open_banking_bank_name", bankName)
                args.putString("open_banking_link_result", linkResult)
            }
        }
        return args
    }

    private fun setFormUpIcon(
        formUpNavigationType: FormUpNavigationType,
        shouldNavigateUp: Boolean
    ) {
        // The flag is stored before the icon changes, so the next back press follows the new
        // navigation type.
        navigateUpOnBack = shouldNavigateUp

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        when (formUpNavigationType) {
            FormUpNavigationType.CLOSE -> {
                toolbar.setNavigationIcon(R.drawable.ic_close_white)
            }
            // Uses a mutated copy of the back arrow, so the white filter does not change other
            // users of the same drawable. Without an activity it falls back to the AppCompat back
            // icon.
            FormUpNavigationType.DEFAULT -> {
                activity?.let {
                    val upArrow = AppCompatResources.getDrawable(it, R.drawable.ic_arrow_back)?.mutate()
                    upArrow!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    toolbar.navigationIcon = upArrow
                } ?: run {
                    toolbar.setNavigationIcon(AppCompatR.drawable.abc_ic_ab_back_material)
                }
            }
        }
    }

    /**
     * The click listener captures this link, so each call replaces the previous target.
     */
    private fun showDownloadButton(downloadLink: String) {
        val downloadButton =
            requireView().findViewById<ImageView>(R.id.toolbarDownloadButton)
        downloadButton.visibility = View.VISIBLE
        downloadButton.setOnClickListener { downloadFile(downloadLink) }
    }

    /**
     * The dialog can only be closed with its button, whose null listener just dismisses it.
     */
    private fun showFileUploadError() {
        with(AlertDialog.Builder(requireContext())) {
            setMessage(R.string.forms_file_upload_file_error_generic)
            setCancelable(false)
            setPositiveButton(R.string.forms_file_upload_file_error_dismiss, null)
            show()
        }
    }

    /**
     * Shows the container, replaces any earlier preview inside it and registers this fragment for
     * onUpload. The toolbar title switches to the preview title until hideFileUploadPreview
     * restores it.
     */
    private fun showFileUploadPreview(fileUploadPreviewFragment: FileUploadPreviewFragment) {
        requireView().findViewById<FrameLayout>(R.id.fileUploadPreview).visibility = View.VISIBLE
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.fileUploadPreview, fileUploadPreviewFragment)
            commit()
        }
        fileUploadPreviewFragment.setUploadListener(this)

        view?.findViewById<Toolbar?>(R.id.toolbar)
            ?.setTitle(resourceProvider.getString(R.string.forms_file_upload_preview_title))
    }

    private fun showFileUploadPreviewFromPath(fileUri: String, contentType: String) {
        val previewFragment = FileUploadPreviewFragment.newInstanceFromPath(fileUri, contentType)
        showFileUploadPreview(previewFragment)
    }

    private fun showFileUploadPreviewFromUri(requestCode: Int, fileUri: Uri, fileSize: Long, fileUploadItem: FileUploadItem) {
        val previewFragment = FileUploadPreviewFragment.newInstanceFromUri(requestCode, fileUri, fileSize, fileUploadItem)
        showFileUploadPreview(previewFragment)
    }

    /**
     * Only hides the container and restores the title that onNext last stored; the preview
     * fragment stays in the child fragment manager until the next replace.
     */
    private fun hideFileUploadPreview() {
        requireView().findViewById<FrameLayout>(R.id.fileUploadPreview).visibility = View.GONE
        view?.findViewById<Toolbar?>(R.id.toolbar)
            ?.setTitle(toolbarTitle)
    }

    private fun downloadFile(downloadLink: String) {
        viewModel.downloadFile(downloadLink)
    }

    /**
     * Callers must check isDocumentSelected first, because the cast fails when the first element
     * of the current page is not a UiAcceptDocument.
     */
    private fun getSelectedDocument(viewData: FormsViewData): UiAcceptDocument {
        return viewData.forms[viewData.currentPage].elements.firstOrNull() as UiAcceptDocument
    }

    /**
     * Closes an open upload preview first. Otherwise it leaves the screen when navigateUpOnBack is
     * true, or delegates the up step to the view model.
     */
    private fun handleBackPress() {
        activity?.hideKeyboard()

        val fileUploadPreview = requireView().findViewById<FrameLayout>(R.id.fileUploadPreview)
        if(fileUploadPreview.isVisible()) {
            hideFileUploadPreview()
        } else if (navigateUpOnBack) {
            // The view model is told about the close before the navigation controller pops this
            // destination.
            viewModel.onFormsCloseRequested()
            findNavController().navigateUp()
        } else {
            viewModel.onUpRequested()
        }
    }

    private fun isDocumentSelected(viewData: FormsViewData): Boolean {
        return viewData.forms[viewData.currentPage].elements.firstOrNull() is UiAcceptDocument
    }

    private fun submitForm(viewData: FormsSubmission) {
        val args = buildFormResultBundle(viewData)
        findNavController().navigate(navigationDestinationId, args)
    }

    private fun navigateToProductPicker() {
        findNavController().navigate(R.id.navigation_offers)
    }

    /**
     * With an empty form list, the toolbar title and download button are left as they are, but the
     * pager is still updated below.
     */
    override fun onNext(viewData: FormsViewData) {
        if (viewData.forms.isNotEmpty()) {
            toolbarTitle = viewData.forms[viewData.currentPage].title
            view?.findViewById<Toolbar?>(R.id.toolbar)?.title = toolbarTitle
            // Compares the page on screen with the new current page before the pages are swapped.
            // For example, if the pager shows page id "a" and the new current page has id "b", the
            // keyboard is hidden.
            if (viewPagerAdapter.pages.isNotEmpty() &&
              viewPagerAdapter.pages[viewPager.currentItem].id != viewData.forms[viewData.currentPage].id) {
                activity?.hideKeyboard()
            }

            if (isDocumentSelected(viewData)) {
                showDownloadButton(getSelectedDocument(viewData).downloadButtonUrl)
            } else {
                val downloadButton =
                    requireView().findViewById<ImageView>(R.id.toolbarDownloadButton)
                downloadButton.visibility = View.GONE
            }
        }

        // The pages are replaced before currentItem is set, so the index refers to the new list.
        // Because paging is disabled, only view data moves the pager.
        with(viewPagerAdapter) {
            pages = viewData.forms
            notifyDataSetChanged()
        }
        viewPager.currentItem = viewData.currentPage
    }

    override fun onFileSelected(requestCode: Int, fileUri: Uri?, fileSize: Long, fileUploadItem: FileUploadItem) {
        // The file URI is required here, while onUpload passes a nullable one through unchanged.
        viewModel.onFileToUploadSelected(requestCode, fileUri!!, fileSize, fileUploadItem)
    }

    override fun onUpload(fileUri: Uri?, fileSize: Long, fileUploadItem: FileUploadItem) {
        // The preview is hidden before the upload starts, which restores the form title.
        hideFileUploadPreview()
        viewModel.onUploadFileRequested(fileUploadItem, fileUri, fileSize)
    }

    override fun onDismiss() {
        // When showFragment returns false for the context notification child, the upload preview
        // is closed if visible; otherwise the view model gets a back step.
        if (!showFragment(findChildFragment("FormBaseFragment.CONTEXT_NOTIFICATION_FRAGMENT"))) {
            val fileUploadPreview = requireView().findViewById<FrameLayout>(R.id.fileUploadPreview)
            if(fileUploadPreview.isVisible()) {
                hideFileUploadPreview()
            } else {
                viewModel.onFormsBack()
            }
        }
    }

    override fun getContainerId(): Int? = R.id.context_notification_container

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forms, container, false)
    }

    override fun onNotificationShown(model: ContextNotificationModel?) {
        super.onNotificationShown(model)

        // When the error notification from onError is shown, the view model is told the error has
        // been dismissed. Notifications with other ids are ignored.
        model?.contextId?.also {
            if (it == CONTEXT_NOTIFICATION_ID_ERROR) {
                viewModel.onFormsErrorDismissed()
            }
        }
    }

    /**
     * Returns true past the first page, while a context notification child exists, or while the
     * upload preview is visible. For example, page 0 with no notification and a hidden preview
     * returns false.
     */
    override fun isEnabled(): Boolean {
        val formHasContextNotification = findChildFragment("FormBaseFragment.CONTEXT_NOTIFICATION_FRAGMENT") != null
        return viewPager.currentItem > 0 || formHasContextNotification || requireView().findViewById<FrameLayout>(R.id.fileUploadPreview).isVisible()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the search started by openSearch, finished with result code 3, is handled. It needs
        // a NameValuePair under "extra_selection", which the !! operator enforces.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == SEARCH_RESULT_CODE && data != null) {
            val searchResult = data.getParcelableExtra<NameValuePair>("extra_selection")!!
            viewModel.onFormsSearchResult(searchResult)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected factory and navigators are set
        // before onViewCreated uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The view model is notified while the view still exists, before the base class tears it
        // down.
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onError(error: Throwable) {
        activity?.hideKeyboard()

        // The id CONTEXT_NOTIFICATION_ID_ERROR lets onNotificationShown recognise this
        // notification. It can be dismissed by back or by touch.
        val model = ContextNotificationModel.ContextNotificationModelBuilder().apply {
            setContextId(CONTEXT_NOTIFICATION_ID_ERROR)
            setLayoutId(R.layout.context_notification_error)
            setMessageResId(R.string.generic_server_error_message_message)
            setDismissTextResId(R.string.dismiss_button)
            setDismissOnBack(true)
            setDismissOnTouch(true)
        }.build()
        showNotification(model)
    }

    override fun onLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()

        // The overlay is hidden only once per web offer launch, because the flag is reset here.
        if (webOfferLaunched) {
            webOfferLaunched = false
            val overlay = requireView().findViewById<View>(R.id.formLoadingOverlay)
            overlay.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // "form_creation" is required; open banking values below are optional and stay null when
        // absent.
        val formCreationData = args.getParcelable<FormCreationData>("form_creation")!!

        openBankingBankName = arguments?.getString("open_banking_bank_name")
        openBankingLinkResult = arguments?.getString("open_banking_link_result")

        val formId = formCreationData.schemaPath
        val origin = formCreationData.source
        verticalId = formCreationData.verticalId
        verticalTitle = formCreationData.verticalTitle
        navigationDestinationId = formCreationData.destinationId
        parentFormId = formCreationData.productId
        val formParameters = formCreationData.deepLinkQueryParams
        formExtras = formCreationData.appliedFilters
        formRequestId = formCreationData.sortCriterion
        isSingleStep = formCreationData.shouldUseLegacyResultsLoader
        resultsLoadingContent = formCreationData.resultsLoadingContentData

        // viewModelId comes from setArguments, so that must have run before this view is created.
        viewModel = obtainViewModel(formsViewModelFactory, viewModelId, FormsViewModel::class.java)

        viewPager = requireView().findViewById(R.id.formsViewPager)

        progressBar = requireView().findViewById(R.id.formsProgressBar)

        // Each pager callback goes straight to a view model method; onFormsButtonClick is passed
        // in two positions.
        viewPagerAdapter = FormsPagerAdapter(
            viewModel::onFormsAnswer,
            viewModel::onFormsButtonClick,
            viewModel::onFormsIconRowClick,
            viewModel::onFormsTableItemRemoved,
            viewModel::onFormsTableCollapsed,
            viewModel::onFormsSearchQuery,
            viewModel::onLaunchFileUploadBottomSheet,
            viewModel::onFormsButtonClick,
            viewModel::onFileUploadRetryRequested,
            viewModel::onFileUploadPreviewRequested,
        )
        // The adapter starts with an empty page list, which the first onNext replaces.
        viewPagerAdapter.pages = listOf()
        viewPager.adapter = viewPagerAdapter
        viewPager.setPagingEnabled(false)

        // Both observers are registered before onInitialize runs.
        viewModel.viewData.observeResource(this, true, this)
        viewModel.eventData.observeWithOwner(this, this::onFormsResults)

        // verticalName takes the vertical id, not its title.
        viewModel.onInitialize(
            schemaPath = formId,
            verticalName = verticalId,
            source = origin,
            additionalParameters = formParameters,
        )

        // Toolbar up clicks use the same back logic as handleBackPress.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            handleBackPress()
        }
    }

    override fun setArguments(args: Bundle?) {
        // A new id per instance, so a fresh view model is obtained every time
        viewModelId = UUID.randomUUID().toString()
        super.setArguments(args)
    }

    companion object {
        /**
         * The two search codes must match the values checked in onActivityResult, and the error id
         * ties onError to onNotificationShown.
         */
        private const val SEARCH_REQUEST_CODE = 1
        private const val SEARCH_RESULT_CODE = 3
        private const val CONTEXT_NOTIFICATION_ID_ERROR = 1020
    }

    /**
     * Returns the same lazily created instance on every read.
     */
    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig
}
