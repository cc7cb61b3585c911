/*
 * Shows a title-less dialog that explains which permission is needed, selected by an integer code:
 * 1 for camera, 2 for photos, 3 for documents, each with its own text and white icon. The content
 * is filled in during onCreate, after the layout is set. The transparent window background lets
 * the layout's own shape show through. The settings button forwards its click to the caller's
 * listener without closing the dialog, while the other button only dismisses it.
 */
package com.zaltelor.mobile.forms.utility.fileupload.presentation

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zaltelor.mobile.resources9.DrawableResources
import com.zaltelor.mobile.R.id as EulaViewIds
import com.zaltelor.mobile.R.layout as FormLayouts
import com.zaltelor.mobile.R.string as StringRes

class PermissionRequiredDialog(
    context: Context,
    private val permissionType: Int,
    private val listener: View.OnClickListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView; Android throws if they are
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(FormLayouts.form_permission_required_dialog)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        showPermissionContent()
        bindButtons()
    }

    private fun showPermissionContent() {
        val (textId: Int, drawId: Int) = when (permissionType) {
            1 -> Pair(
                StringRes.forms_file_upload_permissions_required_camera,
                DrawableResources.ic_baseline_photo_camera_white
            )
            2 -> Pair(
                StringRes.forms_file_upload_permissions_required_photos,
                DrawableResources.ic_baseline_photo_white
            )
            3 -> Pair(
                StringRes.forms_file_upload_permissions_required_documents,
                DrawableResources.ic_baseline_document_white
            )
            else -> Pair(-1, -1)
        }
        // These lookups depend on setContentView having already run; the !! makes a missing view
        // fail immediately.
        findViewById<TextView>(EulaViewIds.permissionRequiredText)!!.text = context.getString(textId)
        findViewById<ImageView>(EulaViewIds.permissionRequiredImage)!!.setImageDrawable(
            ResourcesCompat.getDrawable(context.resources, drawId, null)
        )
    }

    private fun bindButtons() {
        // The dialog stays open after this click, so closing it is up to the listener.
        findViewById<TextView>(EulaViewIds.permissionRequiredSettings)!!.setOnClickListener(
            listener::onClick
        )
        findViewById<TextView>(
            EulaViewIds.permissionRequiredNotNow
        )!!.setOnClickListener { dismiss() }
    }
}
