/*
 * Drives a paged form screen described by server data. It loads a Form through GetFormUseCase,
 * validates it, maps it to UI pages and publishes them as a Resource in viewData, while navigation
 * and UI commands go out once each as Events in eventData. User actions rewrite the current Form
 * and then call validateFormAndUpdatePage, which validates it and lets updateUiForm replace or
 * append a page. formsListHolder keeps each page's domain Form at the same index as viewData's
 * pages. onInitialize must run first, because form and the other lateinit fields are read by most
 * handlers.
 */
package com.zaltelor.mobile.forms.domain.viewmodel

import android.net.Uri
import android.webkit.URLUtil

import androidx.lifecycle.MutableLiveData

import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.FeatureFlags
import com.zaltelor.mobile.forms.domain.ActionType
import com.zaltelor.mobile.forms.domain.DisableFormInteraction
import com.zaltelor.mobile.forms.domain.DownloadFileUseCase
import com.zaltelor.mobile.forms.domain.Form
import com.zaltelor.mobile.forms.domain.FormButtonElement
import com.zaltelor.mobile.forms.domain.FormButtonType
import com.zaltelor.mobile.forms.domain.FormMarkdownLabel
import com.zaltelor.mobile.forms.domain.FormQuestionFileUpload
import com.zaltelor.mobile.forms.domain.FormUpNavigationType
import com.zaltelor.mobile.forms.domain.FormUploadedFile
import com.zaltelor.mobile.forms.domain.FormUrlType
import com.zaltelor.mobile.forms.domain.FormsDataUtils
import com.zaltelor.mobile.forms.domain.FormsEvent
import com.zaltelor.mobile.forms.domain.FormsSubmission
import com.zaltelor.mobile.forms.domain.FormsValidationUtils
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import com.zaltelor.mobile.forms.domain.NavigateToProductPicker
import com.zaltelor.mobile.forms.domain.OpenDeepLink
import com.zaltelor.mobile.forms.domain.OpenFileUploadBottomSheet
import com.zaltelor.mobile.forms.domain.OpenSearch
import com.zaltelor.mobile.forms.domain.OpenWebpage
import com.zaltelor.mobile.forms.domain.SetFormUpIcon
import com.zaltelor.mobile.forms.domain.ShowFileMetaDataError
import com.zaltelor.mobile.forms.domain.ShowFileUploadPreview
import com.zaltelor.mobile.forms.domain.ShowFileUploadPreviewFromPath
import com.zaltelor.mobile.forms.domain.UploadState
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.ui.FileUtils
import com.zaltelor.mobile.forms.ui.FormUiMapper
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.FormsViewData
import com.zaltelor.mobile.forms.ui.NameValuePair
import com.zaltelor.mobile.forms.ui.SearchQuery
import com.zaltelor.mobile.forms.ui.UiButtonElement
import com.zaltelor.mobile.forms.ui.UiForm
import com.zaltelor.mobile.R.string as StringRes
import com.zaltelor.mobile.resources9.fileupload.upload.service.FileUploadService
import com.zaltelor.mobile.resources9.fileupload.upload.service.model.FileUploadData
import com.zaltelor.mobile.analytics3.FormsAnalytics

import java.io.File

/**
 * ViewModel class for handling forms.
 */
class FormsViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val getFormUseCase: GetFormUseCase,
    private val fileUploadUseCase: FileUploadService,
    private val downloadFileUseCase: DownloadFileUseCase,
    private val formsValidationUtils: FormsValidationUtils,
    private val formsViewDataMapper: FormUiMapper,
    private val formsDataUtils: FormsDataUtils,
    private val formsAnalytics: FormsAnalytics,
    private val resourceProvider: ResourceProvider,
    private val fileUtils: FileUtils
) : DisposableViewModel(), FormsViewModelContract {

    /**
     * Kept so createErrorForm can point its retry button back at the schema that failed to load.
     */
    private lateinit var currentSchemaPath: String
    private lateinit var currentVertical: String
    /**
     * The domain Form of the page on screen; each update assigns the returned Form back here
     * before the page is redrawn.
     */
    private lateinit var form: Form
    /**
     * Passed to every getForm call and to every analytics event.
     */
    private lateinit var journeySource: String
    /**
     * Set by onFormsSearchQuery and read by onFormsSearchResult, so a search result needs an
     * earlier query or the lateinit read throws.
     */
    private lateinit var searchQuestionId: String

    override val viewData: MutableLiveData<Resource<FormsViewData>> = MutableLiveData()
    val eventData: MutableLiveData<Event<FormsEvent>> = MutableLiveData()

    /**
     * Parallel to viewData's forms list: index i holds the Form behind UI page i, and updateUiForm
     * replaces, trims and appends both lists together.
     */
    private var formsListHolder: MutableList<Form> = mutableListOf()

    /**
     * False until the first form arrives; it decides whether a form URL is fetched or submitted
     * and how load errors are shown, and is reported to analytics as isAjax.
     */
    private var hasSuccessfulFirstLoad = false

    init {
        // Starting in Loading lets onFormsLoaded swap in an empty Data before the first page is
        // appended.
        viewData.value = Resource.Loading()
    }

    override fun onInitialize(
        schemaPath: String,
        verticalName: String,
        source: String,
        additionalParameters: Map<String, String>?
    ) {
        formsAnalytics.trackFormsSchema(schemaPath, verticalName, source)

        currentSchemaPath = schemaPath
        currentVertical = verticalName
        journeySource = source
        // Resetting here makes a second initialize treat its result as a first load again, and
        // until it arrives button URLs are fetched rather than submitted.
        hasSuccessfulFirstLoad = false

        // The result is observed on the main thread because the handlers set LiveData values
        // directly.
        getFormUseCase.getForm(
            currentSchemaPath,
            journeySource,
            additionalParameters
        )
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { form -> onFormsLoaded(form) },
                { error -> onFormsLoadError(error) }
            )
            .bind()
    }

    /**
     * If current view data is in [Resource.Data] state, return the data.
     * Otherwise, return an empty [FormsViewData].
     */
    private fun getCurrentViewData(): FormsViewData {
        return viewData.value?.let { resource ->
            (resource as? Resource.Data<FormsViewData>)?.data ?: FormsViewData(emptyList(), -1)
        } ?: FormsViewData(emptyList(), -1)
    }

    /**
     * Same as getCurrentViewData: an Error or Loading state reads as no pages and page -1.
     */
    private fun getFormsViewData(): FormsViewData {
        return getCurrentViewData()
    }

    override fun onFormsButtonClick(
        url: String,
        isPost: Boolean,
        uiButtonElement: UiButtonElement?
    ) {
        // An explicit urlType wins; otherwise an http or https URL, or an asset URL under the
        // feature flag, opens as a webpage, and anything else is treated as a form URL.
        if (uiButtonElement?.urlType != null) {
            handleUrlType(uiButtonElement, url, isPost)
        } else if (isNetworkUrl(url)) {
            eventData.value = Event(OpenWebpage(url, form.jobId))
        } else {
            handleFormUrl(isPost, url)
        }
    }

    private fun handleFormUrl(
        isPost: Boolean,
        url: String
    ) {
        // After the first load a POST URL is submitted without validation, while other URLs are
        // validated as submitted and sent only when the page is valid.
        if (hasSuccessfulFirstLoad) {
            if (isPost) {
                submitForm(url)
                return
            }

            // Passing keepCurrentState as true reaches the mapper as isFormDisabled, so the
            // validated page is drawn disabled while the submission runs.
            validateFormAndUpdatePage(isSubmitted = true, keepCurrentState = true)
            // Reads isPageValid from the form that validateForm just returned.
            if (isFormValid()) {
                submitForm(url)
            }
            return
        }

        // Before the first load the URL is fetched as a new form; interaction is turned back on by
        // onFormsLoaded or by the pre-load branch of onFormsLoadError.
        eventData.value = Event(DisableFormInteraction(true))
        getFormUseCase.getForm(url, journeySource, null)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { form -> onFormsLoaded(form) },
                { error -> onFormsLoadError(error) }
            )
            .bind()
    }

    private fun handleUrlType(
        uiButtonElement: UiButtonElement,
        url: String,
        isPost: Boolean
    ) {
        // Analytics run before the url type is dispatched, so a secondary CTA is tracked whatever
        // its target.
        trackSecondaryButtonAnalytics(uiButtonElement)

        when (uiButtonElement.urlType) {
            FormUrlType.EXTERNAL_WEBVIEW -> {
                eventData.value = Event(OpenWebpage(url, form.jobId))
            }
            FormUrlType.DEEPLINK -> {
                eventData.value = Event(OpenDeepLink(url))
            }
            // DFS buttons take the same path as a plain form URL; url types not listed here do
            // nothing.
            FormUrlType.DFS -> {
                handleFormUrl(isPost, url)
            }
            else -> {
            }
        }
    }

    override fun onFormsBack() {
        val formsViewData = getFormsViewData()
        // Tracked with the page state from before the step back.
        formsAnalytics.trackBackClicked(
            currentVertical,
            journeySource,
            hasSuccessfulFirstLoad,
            formsViewData
        )
        // With three pages and currentPage 2 this gives 1; the page list is kept whole, so the
        // later page stays until updateUiForm appends a new one and drops it.
        val currentPageIndex = formsViewData.currentPage - 1
        val forms: List<UiForm> = formsViewData.forms
        viewData.value = Resource.Data(
            FormsViewData(forms, currentPageIndex)
        )

        // Reads the view data again after the assignment above, so the index is the page just
        // stepped back to. A first page at index 0 would give -1 here and an out-of-range lookup.
        // The restored form is validated again and redrawn.
        form = formsListHolder[getFormsViewData().currentPage]
        // isSubmitted shows the restored page's errors, and keepCurrentState false draws it
        // enabled again.
        validateFormAndUpdatePage(isSubmitted = true, keepCurrentState = false)
        updateUpIcon(form)
    }

    /**
     * Clears the Error state: with no pages left, updateUiForm finds no matching id and appends
     * the current form, so both lists end up holding that one page.
     */
    fun onFormsErrorDismissed() {
        viewData.value = Resource.Data(FormsViewData())
        formsListHolder.clear()
        eventData.value = Event(DisableFormInteraction(false))
        validateFormAndUpdatePage()
    }

    /**
     * Only reports analytics; closing the screen is left to the caller.
     */
    override fun onFormsCloseRequested() {
        formsAnalytics.trackClosedClicked(
            currentVertical,
            journeySource,
            hasSuccessfulFirstLoad,
            getFormsViewData(),
            form.upNavigation?.url
        )
    }

    /**
     * Table collapse state lives in the form itself, so it must be revalidated and redrawn to
     * show.
     */
    override fun onFormsTableCollapsed(id: String, isCollapsed: Boolean) {
        form = formsDataUtils.updateFormWithTableCollapsedState(form, id, isCollapsed)
        validateFormAndUpdatePage()
    }

    /**
     * Submits straight away, with no validation step.
     */
    override fun onFormsIconRowClick(url: String) {
        submitForm(url)
    }

    override fun onFormsTableItemRemoved(id: String) {
        form = formsDataUtils.updateFormWithRemovedItem(form, id)
        validateFormAndUpdatePage()
    }

    override fun onFormsSearchResult(result: NameValuePair) {
        // Maps the UI pair to the domain NameValuePair and answers the question remembered from
        // the last search query.
        onFormsAnswer(
            FormsAnswer(
                searchQuestionId, com.zaltelor.mobile.forms.domain.NameValuePair(
                    result.id,
                    result.label
                )
            )
        )
    }

    override fun onFormsSearchQuery(searchQuery: SearchQuery) {
        this.searchQuestionId = searchQuery.questionId
        eventData.value =
            Event(OpenSearch(searchQuery.searchPath, searchQuery.inputHint))
    }

    private fun onFormsLoaded(form: Form) {
        // On the first success any earlier pages are dropped, so the loaded form becomes page 0.
        if (hasSuccessfulFirstLoad.not() && viewData.value != null) {
            viewData.value = Resource.Data(FormsViewData())
            hasSuccessfulFirstLoad = true
        }

        eventData.value = Event(DisableFormInteraction(false))
        if (viewData.value is Resource.Loading) {
            viewData.value = Resource.Data(FormsViewData())
        }

        // A form without an actionType becomes the current page; PRODUCT_PICKER only emits
        // navigation, and any other action emits a FormsSubmission, leaving the current form
        // unchanged.
        if (form.actionType == null) {
            this.form = form
            updateUpIcon(form)
            validateFormAndUpdatePage()
        } else if (ActionType.fromString(form.actionType!!) == ActionType.PRODUCT_PICKER) {
            eventData.value = Event(NavigateToProductPicker)
        } else {
            eventData.value =
                Event(FormsSubmission(form.url, form.requestBody, form.requestMethod, form.jobId))
        }
    }

    override fun onFileToUploadSelected(
        position: Int,
        fileUri: Uri,
        fileSize: Long,
        fileUploadItem: FileUploadItem
    ) {
        // Only shows a preview; the upload itself starts through onUploadFileRequested.
        eventData.value =
            Event(ShowFileUploadPreview(position, fileUri, fileSize, fileUploadItem))
    }

    override fun onFileUploadPreviewRequested(filePath: String, mediaType: String) {
        eventData.value = Event(
            ShowFileUploadPreviewFromPath(
                filePath, mediaType
            )
        )
    }

    override fun onFileUploadRetryRequested(fileUploadItem: FileUploadItem) {
        // Retries with a null uri and the size stored on the item's fileItem, which must be
        // non-null here.
        onUploadFileRequested(fileUploadItem, null, fileUploadItem.fileItem!!.fileSize)
    }

    override fun onFormsAnswer(answer: FormsAnswer) {
        updateFormWithAnswer(answer)
    }

    private fun updateFormWithAnswer(formsAnswer: FormsAnswer) {
        form = formsDataUtils.updateFormWithAnswer(form, formsAnswer)
        validateFormAndUpdatePage()
    }

    override fun downloadFile(fileUrl: String) {
        // Delegated entirely; view data and form are not touched.
        downloadFileUseCase.downloadFile(fileUrl)
    }

    private fun onFormsLoadError(error: Throwable) {
        formsAnalytics.trackVerticalError(
            vertical = currentVertical,
            journeySource = journeySource,
            isAjax = hasSuccessfulFirstLoad,
            viewData = getFormsViewData(),
            errorMessage = error.toString()
        )
        // After the first load the current page is redrawn enabled and then viewData becomes an
        // Error, so getCurrentViewData reads no pages until onFormsErrorDismissed resets it.
        if (hasSuccessfulFirstLoad) {
            updateUiForm()
            viewData.value = Resource.Error(error)
        } else {
            // Before the first load an error form is built and shown as the only page.
            createErrorForm()
            validateFormAndUpdatePage(
                isSubmitted = false,
                keepCurrentState = false
            )
            eventData.value = Event(DisableFormInteraction(false))
        }
    }

    private fun createErrorForm() {
        viewData.value = Resource.Data(FormsViewData())

        // For a network URL only the path part is kept, so the retry button's URL is not a network
        // URL; onFormsButtonClick then routes it to handleFormUrl, which refetches it while
        // hasSuccessfulFirstLoad is still false.
        val buttonUrl =
            if (isNetworkUrl(currentSchemaPath)) Uri.parse(currentSchemaPath).path!! else currentSchemaPath

        // The error form has no upNavigation, so updateUpIcon sends the DEFAULT type and true.
        form = Form(
            elements = listOf(
                FormMarkdownLabel(
                    id = "errorMarkDown",
                    text = resourceProvider.getString(StringRes.forms_load_error_message)
                ),
                FormButtonElement(
                    id = "errorButton",
                    message = resourceProvider.getString(StringRes.forms_load_error_button),
                    url = buttonUrl
                )
            )
        )
        updateUpIcon(form)
    }

    override fun onUploadFileRequested(
        fileUploadItem: FileUploadItem,
        uri: Uri?,
        fileSize: Long
    ) {
        // FileUtils reads the metadata and reports back either an error event or a call to
        // uploadFile with the item to send.
        fileUtils.readFileMetadata(uri, fileUploadItem, fileSize, object :
            FileUtils.FileUtilsCallback {
            override fun onFileMetadataError() {
                eventData.value = Event(ShowFileMetaDataError)
            }

            override fun uploadFile(fileUploadItem: FileUploadItem) {
                // The file name, the last part of fullPath, is the key that later matches the
                // upload result to its entry.
                val filename = File(fileUploadItem.fileItem!!.fullPath).name
                // The question id must name a FormQuestionFileUpload in the current form, or the
                // cast throws.
                val fileUpload = (form.elements.find { it.id == fileUploadItem.questionId }
                        as FormQuestionFileUpload)
                val inputList = fileUpload.input.toMutableList()
                val duplicateNames = inputList.find { file -> file.filename == filename }
                // A file whose name is already listed adds no second entry, but the upload still
                // runs and its result updates the existing entry by name.
                if (duplicateNames == null) {
                    inputList.add(
                        FormUploadedFile(
                            uuid = null,
                            mediaType = fileUploadItem.fileItem!!.mimeType,
                            filename = filename,
                            path = fileUploadItem.fileItem!!.fullPath,
                            fileSize = fileUploadItem.fileItem!!.fileSize,
                            state = UploadState.INPROGRESS
                        )
                    )
                }
                val fileUploadAnswer = FormsAnswer(
                    fileUploadItem.questionId,
                    inputList
                )
                // The answer is written before the upload starts, so the in-progress entry shows
                // at once.
                updateFormWithAnswer(fileUploadAnswer)
                performFileUpload(fileUploadItem, filename)
            }
        })
    }

    private fun performFileUpload(uploadItem: FileUploadItem, filename: String) {
        // The size is sent as a string, and the result is delivered on the main thread to update
        // the entry's state.
        fileUploadUseCase.upload(
            createUrl = uploadItem.createUrl,
            documentType = uploadItem.documentType,
            mimeType = uploadItem.fileItem!!.mimeType,
            fileSize = uploadItem.fileItem!!.fileSize.toString(),
            uriPath = uploadItem.fileItem!!.fullPath,
            questionId = uploadItem.questionId
        )
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { fileUploadData -> onCreateFileUploadSuccess(fileUploadData) },
                { onCreateFileUploadError(it, uploadItem.questionId, filename, uploadItem.fileItem!!.mimeType) }
            )
            .bind()
    }

    override fun onLaunchFileUploadBottomSheet(fileUploadItem: FileUploadItem) {
        val field =
            form.elements.find { it.id == fileUploadItem.questionId } as FormQuestionFileUpload

        // The names already in the answer go to the bottom sheet along with the item.
        val uploadedFileList = field.input.map { it.filename }
        eventData.value = Event(
            OpenFileUploadBottomSheet(
                fileUploadItem, uploadedFileList
            )
        )
    }

    override fun onDestroyView() {
        // Releases FileUtils when the view goes, not when the ViewModel is cleared.
        fileUtils.release()
    }

    private fun onCreateFileUploadError(
        error: Throwable,
        questionId: String,
        file: String,
        mimeType: String
    ) {
        // The error is only used to mark the entry; its uuid is cleared to null.
        updateFileUploadState(questionId, null, file, mimeType, UploadState.ERROR)
    }

    private fun onCreateFileUploadSuccess(fileUploadData: FileUploadData) {
        updateFileUploadState(
            fileUploadData.questionId,
            fileUploadData.uuid,
            fileUploadData.fileName,
            fileUploadData.mediaType,
            UploadState.SUCCESS
        )
    }

    private fun updateFileUploadState(
        questionId: String,
        contentId: String?,
        fileName: String,
        contentType: String,
        status: UploadState
    ) {
        // A missing question gives null here and the update is skipped; an element of another type
        // makes the cast throw.
        val fileUploadElement = form.elements.find { it.id == questionId } as FormQuestionFileUpload?
        val fileList = fileUploadElement?.input?.toMutableList()

        if (fileList != null) {
            // Every entry whose filename matches is updated in place; the others are copied
            // unchanged.
            fileList.forEachIndexed { index, upload ->
                val uploadedFile = if (upload.filename == fileName) upload else null
                uploadedFile?.let {
                    // Keeps the local path and size and takes the upload's id, media type and
                    // state.
                    fileList[index] = it.copy(
                        uuid = contentId,
                        mediaType = contentType,
                        filename = fileName,
                        path = it.path,
                        fileSize = it.fileSize,
                        state = status
                    )
                }
            }
            val fileUploadAnswer = FormsAnswer(
                questionId,
                fileList
            )
            updateFormWithAnswer(fileUploadAnswer)
        }
    }

    private fun validateFormAndUpdatePage(
        isSubmitted: Boolean = false,
        keepCurrentState: Boolean = false
    ) {
        // The validated copy replaces form, so isPageValid and field errors match the latest
        // answers.
        form = formsValidationUtils.validateForm(form, isSubmitted)
        updateUiForm(keepCurrentState)
    }

    private fun updateUpIcon(form: Form) {
        // The flag is true when the form has no up URL.
        eventData.value = Event(
            SetFormUpIcon(
                form.upNavigation?.type ?: FormUpNavigationType.DEFAULT,
                form.upNavigation?.url == null
            )
        )
    }

    override fun onUpRequested() {
        val upUrl = form.upNavigation?.url

        // With no up URL nothing happens; otherwise the target is loaded as a form like any other.
        upUrl?.let {
            getFormUseCase.getForm(it, journeySource, null)
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ form -> onFormsLoaded(form) }, { error -> onFormsLoadError(error) })
                .bind()
        }
    }

    private fun isNetworkUrl(url: String): Boolean {
        // http and https URLs always count; asset URLs count only while
        // FeatureFlags.readEnabledFlag returns true.
        return URLUtil.isNetworkUrl(url) ||
                (FeatureFlags.readEnabledFlag() && URLUtil.isAssetUrl(url))
    }

    private fun submitForm(serviceUrl: String) {
        // Answers are collected before interaction is disabled; the reply goes through
        // onFormsLoaded as a next page or an action.
        val multipart = formsDataUtils.getFormResults(form)

        eventData.value = Event(DisableFormInteraction(true))
        getFormUseCase.getFormSubmitData(serviceUrl, multipart)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { form -> onFormsLoaded(form) },
                { error -> onFormsLoadError(error) }
            )
            .bind()
    }

    /**
     * Valid only as of the last validateForm call.
     */
    private fun isFormValid(): Boolean {
        return form.isPageValid
    }

    private fun updateUiForm(isFormDisabled: Boolean = false) {
        var forms = getFormsViewData().forms

        val newForm = formsViewDataMapper.toFormPage(form, isFormDisabled)

        // Pages are matched by form id: a known id redraws that page in place and makes it
        // current.
        val currentFormPosition = getFormsViewData().forms.indexOfFirst { it.id == newForm.id }

        if (currentFormPosition != -1) {
            forms = forms.toMutableList().apply { this[currentFormPosition] = newForm }
            // Assumes formsListHolder has as many entries as the UI pages.
            this.formsListHolder[currentFormPosition] = form
            viewData.value = Resource.Data(FormsViewData(forms, currentFormPosition))
        } else {
            // Pages after the current one are discarded before the new page is appended
            val numberOfFormPagesToRemove = getFormsViewData().forms.lastIndex - getFormsViewData().currentPage
            if (numberOfFormPagesToRemove > 0) {
                this.formsListHolder = formsListHolder.dropLast(numberOfFormPagesToRemove).toMutableList()
                forms = forms.dropLast(numberOfFormPagesToRemove)
            }
            this.formsListHolder.add(form)
            forms = forms.toMutableList().apply { add(newForm) }
            viewData.value = Resource.Data(FormsViewData(forms, forms.lastIndex))
        }
    }

    private fun trackSecondaryButtonAnalytics(uiButtonElement: UiButtonElement) {
        if (uiButtonElement.buttonType == FormButtonType.SECONDARY_CTA) {
            formsAnalytics.trackSecondaryCtaClicked(
                vertical = currentVertical,
                journeySource = journeySource,
                isAjax = hasSuccessfulFirstLoad,
                viewData = getFormsViewData(),
                ctaText = uiButtonElement.message
            )
        }
    }
}
