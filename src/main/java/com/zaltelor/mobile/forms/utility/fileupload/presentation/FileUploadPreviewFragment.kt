/*
 * Shows a preview of a chosen upload file (a camera photo, a gallery image or the first page of a
 * PDF) and hands the file back through UploadListener when the user taps upload. Arguments from
 * one of the two factory methods are read in onViewCreated and passed to
 * FileUploadPreviewViewModel. The ViewModel's viewData drives onNext, which picks the rendering
 * path, and its one-shot effects drive onEvent. A retake goes through a permission check, then
 * launchCamera, then onActivityResult and validateFileSize. A successful retake arrives as
 * ShowPhotoPreview, which replaces fileUri and fileSize with the new photo's values.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.FileUploadPreviewViewData
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.PreviewFileType
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadPreviewViewModel
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.PhotoRetakeError
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.PreviewEffect
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.ShowPhotoPreview
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.ShowPreviewError
import com.zaltelor.mobile.resources.R
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_file_upload_preview.*
import java.io.File
import javax.inject.Inject

class FileUploadPreviewFragment : Fragment(), ResultObserver<FileUploadPreviewViewData> {

    /**
     * onUpload receives the current fileUri and fileSize, which a retake may have changed since
     * the fragment was created.
     */
    interface UploadListener {
        fun onUpload(fileUri: Uri?, fileSize: Long, fileUploadItem: FileUploadItem)
    }

    private lateinit var viewModel: FileUploadPreviewViewModel

    /**
     * Set from the FILE_URI argument, then replaced with the camera file's URI after a retake
     * passes validation.
     */
    private var fileUri: Uri? = null
    private var uploadListener: UploadListener? = null
    /**
     * Set by launchCamera before the camera starts and saved in instance state, so
     * onActivityResult can still find the file if the fragment is recreated while the camera is
     * open.
     */
    private var cameraFile: File? = null
    private var rationaleDialog: PermissionRequiredDialog? = null
    private var fileUploadItem: FileUploadItem? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FileUploadPreviewViewModel>
    @Inject
    lateinit var cameraFileHandler: CameraFileHandler
    @Inject
    lateinit var fileUploadPermissionHelper: CameraPermissions

    /**
     * Stays -1 unless the arguments hold a URI. It is also passed to PermissionRequiredDialog.
     */
    private var requestCode = -1

    /**
     * -1 means the arguments gave no size. ShowPhotoPreview overwrites it with the retaken photo's
     * size.
     */
    private var fileSize = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(CAMERA_FILE)?.let { cameraFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(CAMERA_FILE, it.absolutePath) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_file_upload_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is created here, not in onCreate, so nothing may touch viewModel before
        // the view exists.
        viewModel = obtainViewModel(viewModelFactory, FileUploadPreviewViewModel::class.java)
        viewModel.viewData.observeResource(this, false, this)
        viewModel.eventData.observeWithOwner(this, ::onEvent)

        fileUploadItem = arguments?.getParcelable(FILE_DATA_ITEM)
        arguments?.let { fileSize = it.getLong(FILE_SIZE, -1L) }

        // This is null when there is no FILE_URI argument (newInstanceFromPath), and the ViewModel
        // then gets a null type. REQUEST_CAPTURE maps to OtherPreviewType, which is the only type
        // whose preview shows the retake button.
        val previewFileType = arguments?.getParcelable<Uri>(FILE_URI)?.let {
            fileUri = it
            // A missing request code becomes -1, which falls to the else branch and throws.
            requestCode = arguments?.getInt(REQUEST_CODE, -1) ?: -1
            when (requestCode) {
                REQUEST_CAPTURE -> PreviewFileType.OtherPreviewType
                REQUEST_GALLERY -> PreviewFileType.ImagePreviewType
                REQUEST_PDF -> PreviewFileType.PdfPreviewType
                else -> throw IllegalArgumentException("Unknown requestCode")
            }
        }

        val previewFileName = arguments?.getString(FILE_PATH)
        val mediaType = arguments?.getString(MEDIA_TYPE)
        // In the path case fileUri and previewFileType are null and only the name and media type
        // are set. In the URI case the name and media type are null.
        viewModel.onPreviewFileSelected(fileUri, previewFileType, previewFileName, mediaType)

        setUpClickListeners()
    }

    override fun onLoading(loading: Boolean) {
    }

    override fun onError(error: Throwable) {
    }

    override fun onNext(viewData: FileUploadPreviewViewData) {
        // Each non-null type dereferences viewData.fileUri, so the ViewModel must supply a URI
        // whenever it sets a type.
        when (viewData.previewFileType) {
            is PreviewFileType.OtherPreviewType -> {
                showCameraPreview(viewData.fileUri!!)
            }
            is PreviewFileType.ImagePreviewType -> {
                showGalleryPreview(viewData.fileUri!!)
            }
            is PreviewFileType.PdfPreviewType -> {
                showPdfPreview(viewData.fileUri!!)
            }
            null -> Unit
        }
        // This runs after the show call because updateControlsVisibility reads the retake
        // visibility that the show call just set.
        updateControlsVisibility(shouldShowControls = !viewData.isPreviewOnly)
    }

    private fun setUpClickListeners() {
        uploadButton.setOnClickListener {
            // fileUploadItem comes only from newInstanceFromUri arguments, so this throws for a
            // path-created fragment if the button is reachable.
            uploadListener?.onUpload(fileUri, fileSize, fileUploadItem!!)
        }
        retakeButton.setOnClickListener {
            // Retaking goes through the permission check; the camera launches right away only if
            // permission is already held.
            checkPermissionAndCapture()
        }
    }

    private fun showPdfPreview(fileUri: Uri) {
        setRetakeVisible(false)
        renderPdfPreview(fileUri)
    }

    private fun showErrorDialog(errorMessage: String) {
        AlertDialog
            .Builder(requireContext())
            .setMessage(errorMessage)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.forms_file_upload_file_error_dismiss), null)
            .show()
    }

    private fun showGalleryPreview(fileUri: Uri) {
        setRetakeVisible(false)
        showImagePreview(fileUri)
    }

    private fun showCameraPreview(fileUri: Uri) {
        setRetakeVisible(true)
        showImagePreview(fileUri)
    }

    private fun setRetakeVisible(isVisible: Boolean) {
        retakeButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onEvent(event: Event<PreviewEffect>?) {
        // A null result, from a null event or one getContentIfNotHandled does not return, reaches
        // the null branch and does nothing.
        val content = event?.getContentIfNotHandled()
        when (content) {
            is ShowPhotoPreview -> {
                // The stored size is updated so the next upload reports the retaken photo's size,
                // not the original's.
                fileSize = content.fileSize
                // fileUri is replaced only once the capture passes validation, so the new photo
                // is shown instead of the old one.
                fileUri = Uri.fromFile(cameraFile)
                showImagePreview(fileUri = fileUri!!)
            }
            is PhotoRetakeError -> showErrorDialog(content.errorMessage)
            is ShowPreviewError -> showErrorDialog(content.errorMessage)
            null -> Unit
        }
    }

    private fun showImagePreview(fileUri: Uri) {
        with(BitmapFactory.Options()) {
            // The full image is decoded at full resolution with no downsampling.
            inJustDecodeBounds = false
            // If the fragment is detached, stream is null; decodeStream then returns null and the
            // ImageView is cleared.
            val stream = context?.contentResolver?.openInputStream(fileUri)
            val bitmap = BitmapFactory.decodeStream(stream, null, this)
            stream?.close()
            previewImageView.setImageBitmap(bitmap)
        }
    }

    private fun showPermissionRationale() {
        context?.let {
            // Tapping the dialog's action opens the system settings page for this app, where the
            // user can grant the permission by hand.
            rationaleDialog = PermissionRequiredDialog(it, requestCode, View.OnClickListener { openAppSettings() })
            rationaleDialog?.show()
        }
    }

    private fun openAppSettings() {
        // The rationale dialog is dismissed before leaving, so it is not still showing when the
        // user returns.
        rationaleDialog?.dismiss()
        context?.let {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI makes ACTION_APPLICATION_DETAILS_SETTINGS open the details page for
            // this app.
            intent.data = Uri.fromParts("package", it.packageName, null)
            startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the @Inject fields before any later lifecycle step
        // can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled and the request code is not checked, so a cancelled capture
        // leaves the previous preview and values in place.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            // validateFileSize checks the file created by launchCamera and decides whether
            // ShowPhotoPreview or an error event follows.

            viewModel.validateFileSize(
                tempFile = cameraFile,
                minFileSize = fileUploadItem?.minSizeKb,
                maxFileSize = fileUploadItem?.maxSizeKb
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only grantResults is checked; the request code and permission names are ignored.
        if (fileUploadPermissionHelper.isPermissionGranted(grantResults)) {
            launchCamera()
        } else {
            showPermissionRationale()
        }
    }

    private fun launchCamera() {
        // The pair holds the target file first and the capture intent second. cameraFile must be
        // stored before the activity starts because onActivityResult validates that same file.
        val result = cameraFileHandler.createCameraIntent()
        cameraFile = result.first
        startActivityForResult(result.second, REQUEST_CAPTURE)
    }

    private fun renderPdfPreview(fileUri: Uri) {
        val renderer: PdfRenderer
        // The fragment must be attached when this runs, or this line throws.
        val context = context!!
        val contentResolver = context.contentResolver
        try {
            // A failure to open the file, a null descriptor (through the !!) or a file PdfRenderer
            // cannot parse all reach the catch and report through onPreviewLoadFailed.
            val fileDescriptor = contentResolver.openFileDescriptor(fileUri, "r")
            renderer = PdfRenderer(fileDescriptor!!)
        } catch (e: Exception) {
            viewModel.onPreviewLoadFailed()
            return
        }

        // Only the first page is shown as the preview
        val page = renderer.openPage(0)
        // The bitmap is one pixel per page point. For example, a 595×842 A4 page gives a 595×842
        // ARGB_8888 bitmap of 595·842·4 = 2,003,960 bytes.
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // The page is closed before the renderer because PdfRenderer allows only one open page and
        // must not be closed while a page is open.
        page.close()
        renderer.close()
        previewImageView.setImageBitmap(bitmap)
    }

    private fun checkPermissionAndCapture() {
        if (fileUploadPermissionHelper.hasCameraAndStoragePermission(context)) {
            launchCamera()
        } else {
            // The answer comes back through onRequestPermissionsResult, which launches the camera
            // or shows the rationale.
            fileUploadPermissionHelper.requestCameraAndStoragePermission(this)
        }
    }

    private fun updateControlsVisibility(shouldShowControls: Boolean) {
        // The retake button stays visible only if the show method turned it on and the preview is
        // not preview-only. For example, a camera preview with isPreviewOnly true ends up hidden.
        setRetakeVisible(retakeButton.isVisible && shouldShowControls)
        uploadButton.setVisibleOrGone(shouldShowControls)
    }

    fun setUploadListener(uploadListener: UploadListener) {
        // The listener is a plain field that is not saved in instance state, so it must be set
        // again after the fragment is recreated.
        this.uploadListener = uploadListener
    }

    companion object {

        private const val FILE_PATH = "filePath"
        private const val MEDIA_TYPE = "mediaType"
        private const val REQUEST_CODE = "requestCode"
        private const val FILE_URI = "fileUri"
        private const val FILE_SIZE = "fileSize"
        private const val FILE_DATA_ITEM = "fileUploadDataItem"
        private const val CAMERA_FILE = "cameraFile"

        /**
         * These codes both choose the preview type in onViewCreated and serve as the camera
         * request code in startActivityForResult.
         */
        private const val REQUEST_CAPTURE = 9
        private const val REQUEST_GALLERY = 10
        private const val REQUEST_PDF = 11

        /**
         * No URI, request code, size or item is set here, so fileUri and fileUploadItem stay null
         * and fileSize stays -1.
         */
        fun newInstanceFromPath(filePath: String, mediaType: String) =
            FileUploadPreviewFragment().apply {
                arguments = Bundle().apply {
                    putString(FILE_PATH, filePath)
                    putString(MEDIA_TYPE, mediaType)
                }
            }

        /**
         * requestCode must be REQUEST_CAPTURE, REQUEST_GALLERY or REQUEST_PDF, or onViewCreated
         * throws IllegalArgumentException.
         */
        fun newInstanceFromUri(
            requestCode: Int,
            fileUri: Uri,
            fileSize: Long,
            fileUploadItem: FileUploadItem
        ) = FileUploadPreviewFragment().apply {
            arguments = Bundle().apply {
                putInt(REQUEST_CODE, requestCode)
                putParcelable(FILE_URI, fileUri)
                putLong(FILE_SIZE, fileSize)
                putParcelable(FILE_DATA_ITEM, fileUploadItem)
            }
        }
    }
}
