/*
 * A horizontal search bar that sends trimmed text changes to a registered SearchListener and shows
 * or hides a cancel control. Gaining focus on the input shows the cancel control and losing focus
 * hides it. Cancel clears the input, notifies the listener and hides the keyboard. The Done action
 * keeps cancel visible only while non-blank text remains, then moves focus to the container and
 * hides the keyboard. Until setSearchToolbarListener is called, the null-safe calls make every
 * event a no-op.
 */
package com.atm.atm.features.invest.views

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import app.ui.util.dpToPx
import com.atm.atm.shared.util.hideKeyboardFromView
import app.ui.binding.SearchBinding
import search.SearchListener
import app.util.setVisibleOrGone

/**
 * Custom view to display a search bar along with a cancel button. This can be used in Toolbars to allow for easy search
 * functionality within the app.
 */
internal class SearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

  val binding = SearchBinding.inflate(LayoutInflater.from(context), this)

  private var searchToolbarListener: SearchListener? = null

  init {
    orientation = HORIZONTAL
    layoutTransition = LayoutTransition()

    // Converts 48 dp to pixels so the bar keeps at least that height whatever its children
    // measure.
    minimumHeight = 48f.dpToPx(resources)

    binding.searchInput.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
          // Do nothing.
        }

        override fun afterTextChanged(p0: Editable?) {
          // Do nothing.
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
          // Leading and trailing spaces are dropped, so "  cat " reaches the listener as "cat"; a
          // null sequence is passed on as null.
          searchToolbarListener?.onSearchTextChanged(p0?.toString()?.trim())
        }
      },
    )

    binding.cancelText.setOnClickListener {
      binding.cancelText.setVisibleOrGone(false)
      // Clearing the input fires onTextChanged, so the listener gets an empty search text before
      // onSearchCleared.
      binding.searchInput.text = null
      searchToolbarListener?.onSearchCleared()
      hideKeyboardFromView(this)
    }

    binding.searchInput.setOnFocusChangeListener { _, hasFocus ->
      binding.cancelText.setVisibleOrGone(hasFocus)
    }
    binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        binding.cancelText.setVisibleOrGone(binding.searchInput.text.isNullOrBlank().not())
        this.requestFocus()
        hideKeyboardFromView(this)
      }
      // Returning false even for Done lets the EditText's default action handling run too.
      return@setOnEditorActionListener false
    }
  }

  fun setSearchToolbarListener(listener: SearchListener) {
    searchToolbarListener = listener
  }
}
