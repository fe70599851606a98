package com.atm.atm.shared.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Links in the text (URLSpans, e.g. from HTML) call [onClick] with their URL instead of opening it.
 */
fun TextView.setUrlSpanClickListener(onClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { span ->
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Makes the first [spanText] in [textView]'s text a link that calls [onClick].
 */
fun Context?.setSpanClickListener(textView: TextView, spanText: String, onClick: () -> Unit) {
    val spannable = SpannableString(textView.text)
    val start = spannable.indexOf(spanText)
    if (start < 0) return
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
    }, start, start + spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textView.text = spannable
    textView.movementMethod = LinkMovementMethod.getInstance()
}
