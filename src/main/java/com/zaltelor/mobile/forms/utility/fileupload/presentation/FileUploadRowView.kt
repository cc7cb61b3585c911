/*
 * Renders one uploaded file as a row. Assigning viewData rebinds the name, picks a document or
 * photo icon by media type, and sets the status widgets for the file's upload state. Every user
 * action goes to the listener from setListenerForRow, keyed by the text currently shown in the
 * name view rather than by the bound object. Delete asks for confirmation in a dialog first. Retry
 * switches the row to the in-progress look before notifying the listener.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.setListener
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.forms.domain.FileUploadState
import com.zaltelor.mobile.forms.ui.UiUploadedFile
import com.zaltelor.mobile.resources9.DrawableResources
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import com.zaltelor.mobile.R.string as StringRes

class FileUploadRowView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Callbacks for the row's actions; each receives the filename as displayed in the name view.
     */
    interface FileUploadRowListener {
        fun onRetry(filename: String)
        fun onPreview(filename: String)
        fun onRemove(filename: String)
    }

    private var rowListener: FileUploadRowListener? = null

    /**
     * A non-null value rebinds the whole row; null only clears the stored value and leaves the
     * views showing the previous file.
     */
    var viewData: UiUploadedFile? = null
        set(value) {
            field = value
            value?.let(::bindRow)
        }

    /**
     * Inflating into this makes the layout's views direct descendants, which is what every later
     * findViewById call relies on.
     */
    init {
        inflate(context, FormLayouts.view_file_upload_row, this)
    }

    /**
     * Click handlers read rowListener when the click happens, so the listener can be set before or
     * after viewData without rebinding.
     */
    fun setListenerForRow(listener: FileUploadRowListener?) {
        rowListener = listener
    }

    private fun bindRow(data: UiUploadedFile) {
        val imageName = findViewById<TextView>(EulaViewIds.imageName)
        imageName.text = data.filename
        // Only an exact "application/pdf" match gets the document icon; every other value,
        // including null or a differently cased type, gets the photo icon.
        val typeImage = if (data.mediaType == "application/pdf") {
            DrawableResources.ic_baseline_document
        } else {
            DrawableResources.ic_baseline_photo
        }
        findViewById<ImageView>(EulaViewIds.uploadPreviewImage).setImageDrawable(
            resources.getDrawable(
                typeImage,
                null
            )
        )

        // Each state sets exactly one flag, e.g. UploadError gives (false, true, false, false),
        // which shows the failure text and retry button and dims the name.
        when (data.currentState) {
            is FileUploadState.UploadInProgress -> applyUploadState(
                true,
                false,
                false,
                false
            )
            is FileUploadState.UploadError -> applyUploadState(false, true, false, false)
            is FileUploadState.UploadSuccess -> applyUploadState(false, false, true, false)
            is FileUploadState.UploadCompleted -> applyUploadState(false, false, false, true)
        }

        // setOnClickListener replaces the previous handler, so repeated binds do not stack click
        // actions.
        findViewById<ImageView>(EulaViewIds.uploadDelete)?.setOnClickListener {
            AlertDialog.Builder(context).setMessage(
                StringRes.forms_file_upload_document_removal_message
            ).setPositiveButton(
                StringRes.forms_file_upload_document_removal_positive
            ) { _, _ -> rowListener?.onRemove(findViewById<TextView>(EulaViewIds.imageName).text.toString()) }
                .setNegativeButton(StringRes.forms_file_upload_document_removal_negative, null).show()
        }
        // The row shows progress at once, before the owner sends a new state; the next viewData
        // assignment overrides this look.
        findViewById<ImageView>(EulaViewIds.uploadRetry).setOnClickListener {
            applyUploadState(true, false, false, false)
            rowListener?.onRetry(findViewById<TextView>(EulaViewIds.imageName).text.toString())
        }
        findViewById<CardView>(EulaViewIds.uploadPreviewImageHolder).setOnClickListener {
            rowListener?.onPreview(findViewById<TextView>(EulaViewIds.imageName).text.toString())
        }
        findViewById<TextView>(EulaViewIds.imageName).setOnClickListener {
            rowListener?.onPreview(findViewById<TextView>(EulaViewIds.imageName).text.toString())
        }
    }

    /**
     * Drives every status widget from four flags; the delete button is shown only for success or
     * completed, and the retry button only alongside the failure text.
     */
    private fun applyUploadState(
        uploadInProgress: Boolean,
        uploadFailed: Boolean,
        uploadSuccess: Boolean,
        uploadCompleted: Boolean
    ) {
        findViewById<ProgressBar>(EulaViewIds.uploadProgress).setVisibleOrGone(uploadInProgress)
        findViewById<TextView>(EulaViewIds.uploadFailedText).setVisibleOrGone(uploadFailed)
        findViewById<ImageView>(EulaViewIds.uploadRetry).setVisibleOrGone(uploadFailed)
        // Failed uploads dim the filename to 30% opacity; every other state restores full opacity.
        val textAlpha = if (uploadFailed) 0.3f else 1f
        findViewById<TextView>(EulaViewIds.imageName).alpha = textAlpha
        findViewById<ImageView>(EulaViewIds.uploadDelete).setVisibleOrGone(
            uploadSuccess || uploadCompleted
        )

        // The success tick fades out once; the tag marks it as already shown
        if (uploadSuccess && findViewById<ImageView>(EulaViewIds.uploadSuccess).tag != "successShown") {
            findViewById<ImageView>(EulaViewIds.uploadSuccess).setVisibleOrGone(true)
            findViewById<ImageView>(EulaViewIds.uploadSuccess).tag = "successShown"
            // The tick stays fully visible for 4000 ms, then fades over 500 ms, so it is gone
            // about 4.5 s after the first success bind.
            val animation = AlphaAnimation(1f, 0f)
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 500
            animation.startOffset = 4000
            // An AlphaAnimation does not keep its end alpha, so the view is set to GONE to stay
            // hidden after the fade.
            animation.setListener(onEnd = {
                findViewById<ImageView>(EulaViewIds.uploadSuccess).visibility = View.GONE
            })
            findViewById<ImageView>(EulaViewIds.uploadSuccess).startAnimation(animation)
        } else {
            // This covers both non-success states and a repeated success bind, so an already-shown
            // tick is hidden at once instead of replaying the fade.
            findViewById<ImageView>(EulaViewIds.uploadSuccess).setVisibleOrGone(false)
        }
    }
}
