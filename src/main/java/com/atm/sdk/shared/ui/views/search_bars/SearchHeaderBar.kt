/*
 * Wraps an inflated search-field layout and passes user actions to one HeaderBarListener. Each
 * edit reports the whole current text. Gaining focus reports a search tap and shows the clear
 * control, and losing focus hides it. The cancel container asks the listener to go back, and
 * events that arrive before setHeaderBarListener is called are dropped.
 */
package com.atm.sdk.shared.ui.views.search_bars

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding2.SearchFieldBinding
import listeners.HeaderBarListener
import app.ui.util.setViewsVisible

class SearchHeaderBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)  {

    /**
     * Inflated with this view as parent, so the layout's views end up inside this LinearLayout.
     */
    val binding = SearchFieldBinding.inflate(LayoutInflater.from(context), this)

    private var listener: HeaderBarListener? = null

    init {
        binding.searchContainer.apply {
            orientation = HORIZONTAL
        }

        binding.searchInput.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Runs after every edit, including the clear that sets empty text, and sends the
                // full text rather than only the changed part.
                listener?.onSearchTermChanged(text.toString())
            }
        })
        binding.flSearchClear.setOnClickListener { clearSearchText(it) }
        binding.clearButtonContainer.setOnClickListener { onCancelClicked(it) }
    }

    fun setPlaceholderText(text: String) {
        binding.searchInput.hint = text
    }

    fun hideCancelButton() {
        binding.clearButtonContainer.visibility = View.GONE
    }

    fun showClearButton() {
        binding.flSearchClear.visibility = View.VISIBLE
    }

    fun setHeaderBarListener(newListener: HeaderBarListener) {
        this.listener = newListener
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) listener?.onSearchClicked()
        // The clear control follows focus, so what showClearButton does lasts only until the next
        // focus change.
        setViewsVisible(hasFocus, binding.flSearchClear)
    }

    private fun clearSearchText(v: View) {
        // Empties the text and leaves focus alone, so the listener hears an empty term through the
        // watcher.
        binding.searchInput.setText("")
    }

    private fun onCancelClicked(v: View) {
        listener?.goBack()
    }
}
