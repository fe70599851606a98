/*
 * A messenger header view that inflates its own layout, wires its search field, edit-mode
 * controls, select-all button and four filter tabs, and reports user actions to an optional
 * DataMessengerHeaderBarListener. The chosen filter is saved under a preference key on each
 * setFilterOption call and restored in the constructor, with Inbox as the default. Focus on the
 * search field switches the bar between search mode and the normal header, and setFilterOption
 * switches it back to the normal header. selectAll is local state that the select-all button
 * toggles and hideEditOptions clears.
 */
package com.atm.atm.features.data_messenger.models

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.client.core.config.feature.messenger.MessengerNames
import app.client.core.ui.messenger.header.DataMessengerHeaderBarListener
import com.atm.atm.prod.R
import com.atm.atm.shared.util.MessageTypeParser
import com.atm.atm.shared.util.getString
import app.ui.util.hideKeyboard
import com.atm.atm.shared.util.putString
import com.atm.atm.shared.util.setViewsVisibility
import kotlinx.android.synthetic.main.view_data_messenger_header_bar.view.*

class DataMessengerHeaderBar : LinearLayout {

    private val rootView: LinearLayout

    private var selectAll: Boolean = false

    // Evaluated on first access and cached, so later isFilterEnabled calls return that first
    // result.
    private val filterEnabled: Boolean by lazy { MessengerNames.isFilterEnabled() }

    var callback: DataMessengerHeaderBarListener? = null

    fun setHeaderBarListener(listener: DataMessengerHeaderBarListener) {
        this.callback = listener
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns the root it was given, so rootView is this bar
        // itself and the orientation applies to it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_data_messenger_header_bar, this, true) as LinearLayout
        rootView.orientation = VERTICAL

        // Gaining focus shows the clear and cancel buttons and hides back and the title row; the
        // options strip shows only when unfocused and filtering is enabled.
        et_search.setOnFocusChangeListener { _, hasFocus ->
            setViewsVisibility(hasFocus, fl_search_clear, tv_search_cancel)
            setViewsVisibility(!hasFocus, fl_back_button, ll_messenger_header_and_edit)

            setViewsVisibility(!hasFocus && isFilterEnabled(), hsv_data_messenger_options)
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                callback?.onSearchTextChanged(editable.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        setViewsVisibility(MessengerNames.isFilterEnabled(), hsv_data_messenger_options, tv_edit)

        // Clearing focus fires the focus listener, which restores the normal header, and
        // setText(null) fires afterTextChanged, so the listener receives the emptied search text.
        tv_search_cancel.setOnClickListener {
            et_search.clearFocus()
            et_search.setText(null)
            context.hideKeyboard(et_search)
        }

        tv_edit.setOnClickListener {
            ll_edit_options.visibility = VISIBLE
            tv_edit.visibility = GONE

            callback?.onEditModeChanged(true)
        }

        // Toggles first, then reports and relabels with the new value: false becomes true, the
        // listener receives true, and the label shows deselect_all.
        tv_select_deselect_all.setOnClickListener {
            setSelectAll(!isSelectAll())
            callback?.onSelectAllChanged(isSelectAll())
            tv_select_deselect_all.text = resources.getString(if (isSelectAll()) R.string.deselect_all else R.string.select_all)
        }

        tv_edit_options_cancel.setOnClickListener {
            hideEditOptions()
        }

        fl_search_clear.setOnClickListener {
            et_search.setText("")
        }

        fl_back_button.setOnClickListener {
            callback?.onBackPressed()
        }

        tv_inbox.setOnClickListener {
            setFilterOption(FilterOption.Inbox)
            callback?.onFilterOptionChanged(FilterOption.Inbox)
        }
        tv_unread.setOnClickListener {
            setFilterOption(FilterOption.Unread)
            callback?.onFilterOptionChanged(FilterOption.Unread)
        }
        tv_favorited.setOnClickListener {
            setFilterOption(FilterOption.Favorited)
            callback?.onFilterOptionChanged(FilterOption.Favorited)
        }
        tv_archived.setOnClickListener {
            setFilterOption(FilterOption.Archived)
            callback?.onFilterOptionChanged(FilterOption.Archived)
        }

        // A missing preference or a null parse result falls back to Inbox; setFilterOption then
        // writes the value back.
        val initialFilterOption = getString(context, "preference_current_filter_option")?.let { MessageTypeParser.parse(it) } ?: FilterOption.Inbox
        setFilterOption(initialFilterOption)
    }

    // Does not notify the listener; the tab click handlers call onFilterOptionChanged after it. It
    // resets the visibility of the search controls but leaves focus on the search field as it is.
    fun setFilterOption(filterOption: FilterOption) {
        putString(context, "preference_current_filter_option", filterOption.toString())
        setActivatedForTag(filterOption.tag(), tv_inbox, tv_unread, tv_favorited, tv_archived)
        setViewsVisibility(false, fl_search_clear, tv_search_cancel)
        setViewsVisibility(true, fl_back_button, ll_messenger_header_and_edit)
        setViewsVisibility(isFilterEnabled(), hsv_data_messenger_options)
    }

    fun getRootLayout(): LinearLayout = rootView

    // For example, 3 selected formats x_selected with "3", while zero or a negative count shows
    // the plain title.
    fun updateHeaderTitle(numSelected: Int) {
        tv_data_messenger_header.text =
            if (numSelected > 0) {
                resources.getString(R.string.x_selected, numSelected.toString())
            } else {
                resources.getString(R.string.data_messenger)
            }
    }

    fun isSelectAll(): Boolean = selectAll

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
    }

    // Activates only the views whose tag equals the given tag.
    private fun setActivatedForTag(tag: String?, vararg views: View?) {
        views.forEach { view ->
            view?.let {
                // Null views are skipped; when tag is null, only views without a tag become
                // activated.
                it.isActivated = it.tag == tag
            }
        }
    }

    // Resets selection to false without calling onSelectAllChanged and reports only the end of
    // edit mode.
    fun hideEditOptions() {
        ll_edit_options.visibility = GONE
        tv_edit.visibility = VISIBLE
        selectAll = false
        tv_select_deselect_all.text = resources.getString(R.string.select_all)
        callback?.onEditModeChanged(false)
    }

    fun isFilterEnabled(): Boolean {
        return filterEnabled
    }

    companion object
}
