/*
 * Shows a vertically stacked, centered error panel with a title, a description, a retry button and
 * a contact-us button. The panel starts hidden until show is called. Button taps are passed to the
 * nullable listener properties. The title and description come from XML attributes at
 * construction, or from the setters afterwards.
 */
package com.zaltelor.mobile.design

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.use
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton

public class GenericErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These are read when a tap happens, so they can be set after construction; a null value makes
     * the tap do nothing.
     */
    public var retryClickListener: (() -> Unit)? = null
    public var contactUsClickListener: (() -> Unit)? = null

    init {
        // The panel starts GONE, so it takes no layout space until show is called.
        this.hide()
        this.gravity = Gravity.CENTER
        this.orientation = VERTICAL

        // Inflates the merge layout directly into this LinearLayout; the button ids looked up next
        // must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.merge_generic_error, this)

        findViewById<CSPrimaryButton>(R.id.genericErrorTryAgain)!!.setOnClickListener { retryClickListener?.invoke() }
        findViewById<CSTertiaryButton>(R.id.genericErrorContactUs)!!.setOnClickListener { contactUsClickListener?.invoke() }

        // use recycles the TypedArray after reading. When attrs is null, as for views built in
        // code, both strings are null.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GenericErrorView,
        ).use { a: TypedArray ->
            bindText(
                a.getString(R.styleable.GenericErrorView_title),
                a.getString(
                    R.styleable.GenericErrorView_description
                )
            )
        }
    }

    private fun bindText(
        title: String?,
        description: String?,
    ) {
        // A null attribute leaves the layout's own text in place. For example, XML that sets only
        // a title keeps the layout's default description.
        description?.let { setDescription(it) }
        title?.let { setTitle(it) }
    }

    public fun hide() {
        this.visibility = View.GONE
    }

    public fun show() {
        this.visibility = View.VISIBLE
    }

    public fun setDescription(description: String) {
        findViewById<TextView>(R.id.genericErrorDescription)!!.text = description
    }


    public fun setTitle(title: String) {
        findViewById<TextView>(R.id.genericErrorTitle)!!.text = title
    }
}
