/*
 * Image view that loads URLs with Glide and lowers its image alpha while disabled.
 */
package com.zaltelor.mobile.design.image_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.setImageUrl

class CSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val enabledAlpha = 0xff
    private val disabledAlpha = 0x50

    fun setImageUrl(url: String) {
        Glide.with(context)
            .load(url)
            .into(this)
    }

    override fun setEnabled(enabled: Boolean) {
        if (isEnabled != enabled) {
            // Alpha changes only when the enabled state actually flips; imageAlpha is on a 0 to
            // 255 scale.
            imageAlpha = if (enabled) enabledAlpha else disabledAlpha
        }

        super.setEnabled(enabled)
    }

    fun loadImageWithPlaceholder(url: String?, placeholder: Drawable) {
        // The two-argument call resolves to the imported binding helper, not the one-argument
        // member above.
        setImageUrl(url, placeholder)
    }
}
