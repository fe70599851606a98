/*
 * A vertical LinearLayout that inflates IncludeBinding into itself at construction and reports its
 * label text as its display name; @JvmOverloads lets code or XML create it.
 */
package com.atm.sdk.offers.data.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.IncludeBinding

class RewardsPortalProgressBarPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: IncludeBinding = IncludeBinding.inflateInto(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun getDisplayName() = binding.labelView.text.toString()
}
