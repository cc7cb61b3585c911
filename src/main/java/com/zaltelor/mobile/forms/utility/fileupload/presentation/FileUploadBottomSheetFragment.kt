/*
 * Shows a bottom sheet of upload options, gets a file from the camera, the gallery or a PDF
 * picker, and hands it to a FileSelectedListener. Options arrive from FileUploadViewModel through
 * onNext, and a tapped option goes back to the view model. The view model answers with
 * UploadEffect events handled in onEvent. These effects check permissions and launch a picker,
 * pass a selected file to deliverResult, or show an error dialog. Picker results return through
 * onActivityResult to viewModel.onFileSelected, and the camera's target file is kept in
 * pendingPhotoFile across recreation.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemDiffCallback
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraFileHandler
import com.zaltelor.mobile.forms.utility.fileupload.presentation.filehandling.CameraPermissions
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.BottomSheetItem
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewdata.BottomSheetViewData
import com.zaltelor.mobile.forms.utility.fileupload.presentation.viewmodel.FileUploadViewModel
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.DisplayErrorMessage
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.Dismiss
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.FileSelectedForUpload
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.OpenFilePicker
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.Reset
import com.zaltelor.mobile.forms.utility.fileupload.presentation.effect.UploadEffect
import com.zaltelor.mobile.offers.adapters.FileUploadOptionDelegate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject

class FileUploadBottomSheetFragment : BottomSheetDialogFragment(), ResultObserver<BottomSheetViewData> {

    /**
     * The caller passed to showFor implements this. It receives the request code, the chosen URI,
     * the size (-1 when unknown) and the FileUploadItem this sheet was opened for.
     */
    interface FileSelectedListener {
        fun onFileSelected(requestCode: Int, fileUri: Uri?, fileSize: Long, uploadItem: FileUploadItem)
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FileUploadViewModel>
    @Inject
    lateinit var fileUploadPermissionHelper: CameraPermissions
    @Inject
    lateinit var cameraFileHandler: CameraFileHandler

    private lateinit var viewModel: FileUploadViewModel
    private lateinit var itemAdapter: DelegateAdapter<BottomSheetItem>

    /**
     * Both values are read from the arguments in onCreate and passed unchanged to
     * viewModel.onFileSelected. fileUploadItem must be present by the time deliverResult runs.
     */
    private var fileUploadItem: FileUploadItem? = null
    private var uploadedFilenames: List<String>? = null
    /**
     * This is the file the camera intent writes to. It is set in launchCamera and saved in
     * onSaveInstanceState, because the camera branch of onActivityResult builds its URI from this
     * file rather than from the intent.
     */
    private var pendingPhotoFile: File? = null
    private var permissionDialog: PermissionRequiredDialog? = null
    /**
     * Only showFor sets this, and it is not saved in state. After the fragment is recreated it is
     * null, and deliverResult only dismisses.
     */
    private var listener: FileSelectedListener? = null


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the @Inject fields are set before any later
        // lifecycle call uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<FileUploadItem>(ARG_FILE_UPLOAD_ITEM)?.also {
            fileUploadItem = it
        }
        uploadedFilenames = arguments?.getStringArrayList(ARG_LIST_OF_FILENAMES)
        // This restores the path saved in onSaveInstanceState, so a camera result that arrives
        // after recreation can still find the photo.
        savedInstanceState?.getString(STATE_PENDING_PHOTO_PATH)?.also {
            pendingPhotoFile = File(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingPhotoFile?.also { outState.putString(STATE_PENDING_PHOTO_PATH, it.absolutePath) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.forms_fileupload_bottom_sheet, container)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel must be assigned before setupRecyclerView. createItemDelegates takes the bound
        // reference viewModel::onUploadOptionSelected, and reading an unset lateinit throws.
        viewModel = obtainViewModel(viewModelFactory, FileUploadViewModel::class.java)
        viewModel.viewData.observeResource(this, false, this)
        viewModel.eventData.observeWithOwner(this, ::onEvent)
        setupRecyclerView()

        viewModel.loadUploadOptions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled picks, and results that arrive while the fragment is detached, are ignored.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            val uri = when (requestCode) {
                // Camera results use the file handed to the camera app. Gallery and document
                // results take the URI from the returned intent, which may be null.
                REQUEST_CODE_CAMERA -> Uri.fromFile(pendingPhotoFile)
                else -> intent?.data
            }
            viewModel.onFileSelected(requestCode, uri, pendingPhotoFile, uploadedFilenames, fileUploadItem)
        }
    }

    private fun deliverResult(requestCode: Int, uri: Uri?, fileSize: Long?) {
        // A null size becomes -1. The !! throws if the sheet was created without a FileUploadItem
        // argument, so the sheet must come from newInstance.
        listener?.onFileSelected(requestCode, uri, fileSize ?: -1, fileUploadItem!!)
        dismiss()
    }

    companion object {
        /**
         * The request codes tell picker results apart in onActivityResult. The permission codes
         * choose which picker onRequestPermissionsResult launches.
         */
        private const val REQUEST_CODE_CAMERA = 9
        private const val REQUEST_CODE_GALLERY = 10
        private const val REQUEST_CODE_DOCUMENTS = 11
        private const val PERMISSION_CODE_CAMERA = 1
        private const val PERMISSION_CODE_GALLERY = 2
        private const val PERMISSION_CODE_DOCUMENTS = 3
        private const val ARG_FILE_UPLOAD_ITEM = "fileUploadItem"
        private const val ARG_LIST_OF_FILENAMES = "listOfFilenames"
        private const val STATE_PENDING_PHOTO_PATH = "pendingPhotoPath"
        private const val ANDROID_SETTINGS_DATA_SCHEME = "package"
        private const val DOCUMENT_INTENT_TYPE = "application/pdf"

        fun newInstance(fileUploadItem: FileUploadItem, currentlyUploadedDocuments: ArrayList<String>): FileUploadBottomSheetFragment {
            return FileUploadBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_FILE_UPLOAD_ITEM, fileUploadItem)
                    putStringArrayList(ARG_LIST_OF_FILENAMES, currentlyUploadedDocuments)
                }
            }
        }
    }

    /**
     * The listener is set before show so that it is in place for any result.
     */
    fun showFor(fragmentManager: FragmentManager, tag: String?, listener: FileSelectedListener?) {
        this.listener = listener
        show(fragmentManager, tag)
    }

    override fun onNext(viewData: BottomSheetViewData) {
        // The diff is computed from the adapter's current items before setItems replaces them.
        // Reversing the order would compare the new list with itself.
        val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(itemAdapter.items, viewData.data))
        itemAdapter.setItems(viewData.data)
        diffResult.dispatchUpdatesTo(itemAdapter)
    }

    override fun onLoading(isLoading: Boolean) { }

    override fun onError(error: Throwable) { }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When permission is granted, the request code chooses the picker. Otherwise the same code
        // goes to PermissionRequiredDialog as its permission type, and the dialog's button leads
        // to the app settings.
        if (fileUploadPermissionHelper.isPermissionGranted(grantResults)) {
            when (requestCode) {
                PERMISSION_CODE_CAMERA -> launchCamera()
                PERMISSION_CODE_GALLERY -> launchGalleryPicker()
                PERMISSION_CODE_DOCUMENTS -> launchDocumentPicker()
            }
        } else {
            showPermissionDialog(requestCode)
        }
    }

    private fun showPermissionDialog(permissionType: Int) {
        context?.also {
            // The dialog is kept in a field so that openAppSettings can dismiss it before leaving
            // for settings.
            permissionDialog = PermissionRequiredDialog(it, permissionType, View.OnClickListener { openAppSettings() })
            permissionDialog?.show()
        }
    }

    private fun requestDocumentPick() {
        if (fileUploadPermissionHelper.hasStoragePermission(context)) {
            launchDocumentPicker()
        } else {
            fileUploadPermissionHelper.requestStoragePermission(this, PERMISSION_CODE_DOCUMENTS)
        }
    }

    private fun requestGalleryPick() {
        if (fileUploadPermissionHelper.hasStoragePermission(context)) {
            launchGalleryPicker()
        } else {
            fileUploadPermissionHelper.requestStoragePermission(this, PERMISSION_CODE_GALLERY)
        }
    }

    /**
     * The camera path needs both camera and storage permission, while the gallery and document
     * paths check storage only.
     */
    private fun requestCameraPick() {
        if (fileUploadPermissionHelper.hasCameraAndStoragePermission(context)) {
            launchCamera()
        } else {
            fileUploadPermissionHelper.requestCameraAndStoragePermission(this)
        }
    }

    private fun openAppSettings() {
        permissionDialog?.dismiss()
        context?.also {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package: URI with this app's package name makes
                // ACTION_APPLICATION_DETAILS_SETTINGS open this app's details page, where denied
                // permissions can be granted.
                data = Uri.fromParts(ANDROID_SETTINGS_DATA_SCHEME, it.packageName, null)
            }
            startActivity(intent)
        }
    }

    private fun launchCamera() {
        cameraFileHandler.createCameraIntent().also {
            // The target file is stored before the camera starts, so that onActivityResult and
            // onSaveInstanceState can use it.
            pendingPhotoFile = it.first
            startActivityForResult(it.second, REQUEST_CODE_CAMERA)
        }
    }

    private fun launchGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_CODE_GALLERY)
    }

    private fun launchDocumentPicker() {
        // The picker is limited to PDF, and EXTRA_LOCAL_ONLY asks for documents that are available
        // on the device.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = DOCUMENT_INTENT_TYPE }
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, REQUEST_CODE_DOCUMENTS)
    }

    private fun setupRecyclerView() {
        itemAdapter = DelegateAdapter(createItemDelegates()).apply {
            // setHasStableIds is called before the adapter is attached to the RecyclerView, as
            // RecyclerView requires.
            setHasStableIds(true)
        }

        // requireView throws when there is no view, so this runs from onViewCreated.
        requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = itemAdapter
        }
    }

    private fun createItemDelegates(): DelegateManager<BottomSheetItem> {
        return DelegateManager(
            FileUploadOptionDelegate(viewModel::onUploadOptionSelected)
        )
    }

    private fun showErrorDialog(message: String) {
        context?.also {
            AlertDialog.Builder(it).apply {
                setMessage(message)
                // The dialog cannot be cancelled, so it closes only through its positive button,
                // whose null listener just dismisses it.
                setCancelable(false)
                setPositiveButton(getString(R.string.forms_file_upload_file_error_dismiss), null)
                show()
            }
        }
    }

    private fun onEvent(event: Event<UploadEffect?>?) {
        // A null event, or null from getContentIfNotHandled, falls to the no-op branch. Each other
        // effect maps to exactly one action.
        when (val uploadEffect = event?.getContentIfNotHandled()) {
            is Dismiss -> requestCameraPick()
            is OpenFilePicker -> requestGalleryPick()
            is Reset -> requestDocumentPick()
            is FileSelectedForUpload ->
                deliverResult(uploadEffect.requestCode, uploadEffect.fileUri, uploadEffect.fileSize)
            is DisplayErrorMessage -> showErrorDialog(uploadEffect.errorMessage)
            null -> Unit
        }
    }
}
