/*
 * Renders a file-upload question as a button that asks the host to start an upload, plus a
 * container holding one FileUploadRowView per entry of the model's input. Binding matches the
 * container's children to the input by index. A row whose tag equals the file's name is reused,
 * any other row is replaced, and extra rows are then trimmed. Each row gets a
 * FileUploadRowListener carrying the bind-time index, holder and model, and this listener routes
 * retry, preview and remove back into the adapter. Retry and remove rebuild the whole answer as
 * FormUploadedFile entries and report it through onFormChanged; retry also calls onUploadRetry.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.forms.domain.FileUploadState
import com.zaltelor.mobile.forms.domain.FormUploadedFile
import com.zaltelor.mobile.forms.domain.UploadState
import com.zaltelor.mobile.forms.ui.FileItem
import com.zaltelor.mobile.forms.ui.FileUploadItem
import com.zaltelor.mobile.forms.ui.FormsAnswer
import com.zaltelor.mobile.forms.ui.UiQuestionFileUpload
import com.zaltelor.mobile.forms.ui.UiUploadedFile
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadRowView
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import kotlinx.android.extensions.LayoutContainer

class FileUploadAdapter(
    private val onFormChanged: ((FormsAnswer) -> Unit)?,
    private val onUploadClicked: ((FileUploadItem) -> Unit)?,
    private val onUploadRetry: ((FileUploadItem) -> Unit)?,
    private val onFileOpened: ((fullPath: String, fileType: String) -> Unit)?
) :
    BaseFormAdapter<UiQuestionFileUpload, FileUploadAdapter.FileUploadViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is UiQuestionFileUpload

    override fun bindViewHolder(holder: FileUploadViewHolder, model: UiQuestionFileUpload, position: Int) {
        holder.containerView.findViewById<CSSecondaryButton>(EulaViewIds.formsFileUploadButton).setText(
            model.title)

        // Example: input [a, b] over rows [a, c, x] keeps row a with new viewData, replaces c at
        // index 1 with a new row for b, and the trim below removes x.
        model.input?.withIndex()
            ?.forEach { (index: Int, uploadedFile: UiUploadedFile) ->
                val uploadsContainer =
                    holder.containerView.findViewById<LinearLayout>(EulaViewIds.uploadsContainer)

                // A row at this index for a different file is replaced by a new row at the same
                // index.
                var fileRowView = uploadsContainer.getChildAt(index)?.let { rowView ->
                    if (rowView.tag == uploadedFile.filename) {
                        (rowView as FileUploadRowView).apply {
                            viewData = uploadedFile
                        }
                    } else null
                }

                if (fileRowView == null) {
                    // if there is no row, or the row is from a different file then create a new row view
                    fileRowView = FileUploadRowView(holder.context).apply {
                        viewData = uploadedFile
                        tag = uploadedFile.filename
                    }
                    // Rows are visited in order, so the container always has at least index
                    // children. When it has exactly index children, the new row is appended;
                    // otherwise the mismatched row is removed first so positions stay aligned with
                    // the input.
                    if (index < uploadsContainer.childCount) uploadsContainer.removeViewAt(index)
                    uploadsContainer.addView(fileRowView, index)
                }

                // The listener is replaced on every bind so its index and model match the current
                // data.
                fileRowView.setListenerForRow(
                    FileUploadRowListener(
                        index = index,
                        adapter = this,
                        holder = holder,
                        model = model
                    ))
            }

        // A shorter input drops the trailing rows; with a null input every row goes.
        holder.containerView.findViewById<LinearLayout>(EulaViewIds.uploadsContainer).let { container ->
            val count = model.input?.size ?: 0
            if (container.childCount > count) container.removeViews(count, container.childCount - count)
        }

        bindValidationError(model.state, holder.containerView.findViewById(EulaViewIds.formsFileUploadError))

        // The upload request carries the question's endpoint, document type and size limits but no
        // FileItem, unlike a retry request.
        holder.containerView.findViewById<CSSecondaryButton>(EulaViewIds.formsFileUploadButton)
            .setOnClickListener {
                onUploadClicked?.invoke(
                    FileUploadItem(
                        questionId = model.id,
                        createUrl = model.createUrl,
                        documentType = model.documentType,
                        minSizeKb = model.minSizeKb,
                        maxSizeKb = model.maxSizeKb
                    )
                )
            }
    }

    override fun createViewHolder(parent: ViewGroup): FileUploadViewHolder =
        FileUploadViewHolder(
            parent.inflateView(
                FormLayouts.forms_fileupload
            )
        )

    /**
     * Clears the upload button's listener so a recycled holder cannot report the previous
     * question's id; row listeners stay until the next bind replaces them.
     */
    override fun onViewRecycled(holder: FileUploadViewHolder) {
        holder.containerView.findViewById<CSSecondaryButton>(EulaViewIds.formsFileUploadButton)
            .setOnClickListener(null)
    }

    /**
     * Removes the row at the bind-time index right away, then reports the remaining files. Every
     * entry with this filename is dropped, and each other file keeps its state.
     */
    private fun removeUploadedFile(
        holder: FileUploadViewHolder,
        index: Int,
        model: UiQuestionFileUpload,
        fileUploads: List<UiUploadedFile>,
        filename: String
    ) {
        holder.containerView.findViewById<LinearLayout>(EulaViewIds.uploadsContainer)
            .removeViewAt(index)
        val newList = fileUploads.map {
            FormUploadedFile(
                uuid = it.uuid,
                mediaType = it.mediaType,
                filename = it.filename,
                path = it.fullPath,
                fileSize = it.fileSize,
                state = it.currentState.toUploadState()
            )
        }.filter { it.filename != filename }
        onFormChanged?.invoke(FormsAnswer(model.id, newList))
    }

    /**
     * The when has no else branch, so it compiles only while it covers every FileUploadState
     * value; a new value needs a branch here.
     */
    private fun FileUploadState.toUploadState(): UploadState =
        when (this) {
            FileUploadState.UploadInProgress -> UploadState.INPROGRESS
            FileUploadState.UploadError -> UploadState.ERROR
            FileUploadState.UploadSuccess -> UploadState.SUCCESS
            FileUploadState.UploadCompleted -> UploadState.COMPLETED
        }


    /**
     * Reports the answer with the retried file marked INPROGRESS and the other files unchanged,
     * then asks onUploadRetry to upload that file again. The retried entry must have a non-null
     * fileSize and fullPath, otherwise the !! throws.
     */
    private fun updateUploads(
        model: UiQuestionFileUpload,
        fileUploads: List<UiUploadedFile>,
        filename: String
    ) {
        val newFileUploads = fileUploads.map { uploadedFile ->
            FormUploadedFile(
                uuid = uploadedFile.uuid,
                mediaType = uploadedFile.mediaType,
                filename = uploadedFile.filename,
                path = uploadedFile.fullPath,
                fileSize = uploadedFile.fileSize,
                state = if (uploadedFile.filename != filename) uploadedFile.currentState.toUploadState() else UploadState.INPROGRESS
            )
        }
        onFormChanged?.invoke(FormsAnswer(model.id, newFileUploads))

        val dismissedItem = fileUploads.firstOrNull { it.filename == filename }
        dismissedItem?.let {
            onUploadRetry?.invoke(
                FileUploadItem(
                    questionId = model.id,
                    createUrl = model.createUrl,
                    documentType = model.documentType,
                    minSizeKb = model.minSizeKb,
                    maxSizeKb = model.maxSizeKb,
                    fileItem = FileItem(
                        fileSize = dismissedItem.fileSize!!,
                        mimeType = dismissedItem.mediaType,
                        fullPath = dismissedItem.fullPath!!
                    )
                )
            )
        }
    }

    /**
     * Does nothing when no file has this name or its path is null; otherwise the first match is
     * opened.
     */
    private fun notifyFileOpened(model: UiQuestionFileUpload, filename: String) {
        model.input?.firstOrNull { it.filename == filename }
            ?.takeIf { it.fullPath != null }
            ?.apply { onFileOpened?.invoke(fullPath!!, mediaType) }
    }

    class FileUploadViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Holds its row's index and model from bind time; model.input is non-null here because rows
     * are only created from it.
     */
    class FileUploadRowListener(
        private val index: Int,
        private val adapter: FileUploadAdapter,
        private val holder: FileUploadViewHolder,
        private val model: UiQuestionFileUpload
    ) :
        FileUploadRowView.FileUploadRowListener {
        override fun onRetry(filename: String) {
            adapter.updateUploads(model, model.input!!, filename)
        }

        override fun onPreview(filename: String) {
            adapter.notifyFileOpened(model, filename)
        }

        override fun onRemove(filename: String) {
            adapter.removeUploadedFile(holder, index, model, model.input!!, filename)
        }
    }
}
