/*
 * Glide helpers: crossFade adds a cross-fade transition to a request; setImageUrl loads a URL
 * behind a placeholder, or shows the placeholder without any request when the URL is null.
 */
package com.zaltelor.mobile.core.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade

fun <T : Drawable> RequestBuilder<T>.crossFade(): RequestBuilder<T> =
    transition(withCrossFade())

fun ImageView.setImageUrl(url: String?, @DrawableRes defaultImageResId: Int) {
    // Inside run, this is the URL string, hence this@setImageUrl; into returns a non-null target,
    // so the fallback runs only for a null URL.
    url?.run {
        Glide.with(context).load(url).placeholder(defaultImageResId).into(this@setImageUrl)
    } ?: setImageResource(defaultImageResId)
}

fun ImageView.setImageUrl(url: String?, placeholder: Drawable) {
    url?.run {
        Glide.with(context).load(url).placeholder(placeholder).into(this@setImageUrl)
    } ?: setImageDrawable(placeholder)
}
