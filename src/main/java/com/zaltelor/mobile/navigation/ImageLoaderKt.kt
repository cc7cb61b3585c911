/*
 * Turns an ImageResourceHolder into a drawable, either by loading the path as a bitmap through
 * Glide or by reading the drawable resource, and hands it to a callback. setImageWithCrossfade
 * builds on this to fade an ImageView from its current image to the new one. Path loads call back
 * later, while resources call back at once.
 */
package com.zaltelor.mobile.navigation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun ImageResourceHolder.getDrawable(
    context: Context,
    result: (Drawable?) -> Unit,
) {
    // imagePath wins when both are set; when neither is set the callback is never called.
    when {
        imagePath != null -> context.loadImage(imagePath) { bitmap ->
            result(bitmap?.let { BitmapDrawable(context.resources, it) })
        }

        imageResource != null -> {
            val drawable = context.resources.getDrawable(imageResource)
            result(drawable)
        }

    }
}

fun Context.loadImage(
    imageUri: String,
    result: (Bitmap?) -> Unit,
) {
    // DATA caches only the source data on disk, not the decoded bitmap.
    Glide
        .with(this)
        .asBitmap()
        .load(imageUri)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                result(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                result(null)
            }

            // The bitmap is only passed on to the callback, so nothing is held here to release.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun ImageView.setImageWithCrossfade(
    resourceHolder: ImageResourceHolder,
    duration: Int,
    onFinished: ((transitionRan: Boolean) -> Unit)?
) {
    val context = context
    // A holder without an image gets no drawable, so it finishes here, without a transition.
    if (resourceHolder.imagePath == null && resourceHolder.imageResource == null) onFinished?.invoke(false)
    resourceHolder.getDrawable(context) { nextDrawable ->
        // A failed load keeps the current image but still finishes, without a transition.
        if (nextDrawable == null) {
            onFinished?.invoke(false)
            return@getDrawable
        }
        // With no current image there is nothing to fade from, so the new one is shown directly.
        if (drawable == null) {
            setImageDrawable(nextDrawable)
            onFinished?.invoke(false)
            return@getDrawable
        }

        // Taking the top layer of an earlier crossfade keeps layers from nesting: after a fade [A,
        // B], the next fade becomes [B, C].
        val currentDrawable = (drawable as? TransitionDrawable)?.let { it.getDrawable(it.numberOfLayers - 1) } ?: drawable
        val transitionDrawable = TransitionDrawable(arrayOf(currentDrawable, nextDrawable))
        setImageDrawable(transitionDrawable)
        transitionDrawable.startTransition(duration)
        // True is reported as soon as the fade starts, not when it ends.
        onFinished?.invoke(true)
    }
}
