/*
 * Extension helpers for Android views: layout and padding tweaks, touch and IME listeners,
 * Markdown rendering through Markwon, drawable swaps for access-code fields, one-shot layout
 * callbacks and an input check. The touch and editor-action helpers replace any listener of that
 * kind already set.
 */
package app.util2

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getDrawable
import com.atm.atm.prod.R
import app.util.setVisibleOrInvisible
import io.noties.markwon.Markwon

fun View.setWeightedLayoutParams() {
    // A zero height with weight 1 lets a vertical LinearLayout give the view its share of leftover
    // space; any previous layout params, margins included, are dropped.
    layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        0,
        1F
    )
}

fun View?.setSelectOnTouch() {
    val view = this ?: return

    // Returning true consumes every touch, so click listeners on the view no longer fire, and the
    // selected state is never reset here.
    view.setOnTouchListener { v, _ ->
        v.isSelected = true
        true
    }
}

/**
 * Each side defaults to the view's current padding, so callers pass only the sides they want to
 * change.
 */
fun View.setPaddings(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom
) {
    setPadding(start, top, end, bottom)
}

fun TextView.setMarkdownText(context: Context, markdownCopy: String) {
    // A new Markwon instance is created on every call.
    val markwon = Markwon.create(context)
    val node = markwon.parse(markdownCopy)
    markwon.setParsedMarkdown(this, markwon.render(node))
}

fun EditText.setOnDoneAction(action: () -> Unit) {
    setOnEditorActionListener { view, actionId, event ->
        // Handled for search/done editor actions, or an Enter key press
        val shouldPerformAction = actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
        if (shouldPerformAction) {
            action()
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after action.
        false
    }
}

fun TextView.setErrorText(error: Boolean, errorText: String) {
    this.text = errorText
    this.setVisibleOrInvisible(!error)
}

fun View.setAccessCodeBackground(error: Boolean, keyboardActive: Boolean) {
    // When error is true, keyboardActive chooses between the focused and normal drawables; when
    // error is false, the error drawable is used.
    background = if (error) {
        if (keyboardActive) {
            getDrawable(context, R.drawable.bg_access_code_edit_text_focused)
        } else {
            getDrawable(context, R.drawable.bg_access_code_edit_text_normal)
        }
    } else {
        getDrawable(context, R.drawable.bg_access_code_edit_text_error)
    }
}

fun View.setInvestAccessCodeBackground(error: Boolean, keyboardActive: Boolean) {
    background = if (error) {
        if (keyboardActive) {
            getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_focused)
        } else {
            getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_normal)
        }
    } else {
        getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_error)
    }
}

fun View.runOnGlobalLayout(action: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                action()
                // Removing itself after the first callback makes action run once. The view's
                // current observer is used because the one captured earlier can stop being alive.
                this@runOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    )
}

fun View?.clearViewAnimation() {
    val view = this ?: return

    view.animation = null
}

fun EditText.isInputValid(isValidationPassed: Boolean): Boolean {
    return if (isValidationPassed) {
        // Blank text, such as only spaces, fails only when the flag is true; a false flag always
        // passes.
        isValidationPassed && !text?.toString().isNullOrBlank()
    } else {
        true
    }
}
