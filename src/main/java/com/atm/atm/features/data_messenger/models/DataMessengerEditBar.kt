/*
 * A horizontal edit bar with three actions for a message: read state, favorite and archive. Each
 * tap reports a boolean to the callback, derived by comparing that action's current label with one
 * fixed string resource. updateEditBar writes those labels and their icons from the message state,
 * so the flags passed on click reflect whatever updateEditBar last displayed. Taps made while no
 * callback is set are ignored through the safe call.
 */
package com.atm.atm.features.data_messenger.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.images.ImageLoader
import core.common.app.messenger.list.edit.EditBarCallback

class DataMessengerEditBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val rootLayout: LinearLayout = LayoutInflater.from(context).inflate(R.layout.view_data_messenger_edit_bar, this, true) as LinearLayout

    private var viewCache: HashMap<Int, View?>? = null

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    init {
        // rootLayout is this view, because inflating with attachToRoot true returns the root.
        rootLayout.orientation = HORIZONTAL

        (findCachedView(
            R.id.ll_edit_bar_mark_read
        ) as LinearLayout).setOnClickListener {
            // Passes true when the label reads mark_read, which updateEditBar shows when isRead is
            // true. Before the first update, the result depends on the label text in the layout.
            callback?.onEditBarMarkAsReadClicked((findCachedView(R.id.tv_edit_bar_mark_read) as TextView).text == resources.getString(R.string.mark_read))
        }

        (findCachedView(
            R.id.ll_edit_bar_mark_favorite
        ) as LinearLayout).setOnClickListener {
            // Passes true only while the label shows mark_favorite_2_lines, which is set when
            // isFavorite is true.
            callback?.onEditBarMarkAsFavoriteClicked((findCachedView(R.id.tv_edit_bar_mark_favorite) as TextView).text == resources.getString(R.string.mark_favorite_2_lines))
        }

        (findCachedView(
            R.id.ll_edit_bar_archive_message
        ) as LinearLayout).setOnClickListener {
            // Passes true only while the label shows archive_message, which is set when isArchived
            // is true.
            callback?.onEditBarArchiveMessageClicked((findCachedView(R.id.tv_edit_bar_archive) as TextView).text == resources.getString(R.string.archive_message))
        }
    }

    /**
     * This initializer runs after the init block, but the listeners read the callback only when
     * clicked, so a value set after construction is the one that is used.
     */
    var callback: EditBarCallback? = null

    /**
     * Each flag picks one label and one icon, e.g. isRead true shows mark_read, so the next read
     * tap passes true to the callback.
     */
    fun updateEditBar(isRead: Boolean, isFavorite: Boolean, isArchived: Boolean) {
        (findCachedView(R.id.tv_edit_bar_mark_read) as TextView).text = if (isRead) {
            resources.getString(R.string.mark_read)
        } else {
            resources.getString(R.string.mark_unread_2_lines)
        }

        // Loads the drawable id chosen by isRead into the same ImageView it was built from.
        ImageLoader.with(findCachedView(
            R.id.iv_edit_bar_mark_read
        ) as ImageView).load(if (isRead) {
            2131231100
        } else {
            2131231101
        }).into(findCachedView(
            R.id.iv_edit_bar_mark_read
        ) as ImageView)

        (findCachedView(R.id.tv_edit_bar_mark_favorite) as TextView).text = if (isFavorite) {
            resources.getString(R.string.mark_favorite_2_lines)
        } else {
            resources.getString(R.string.remove_favorite_2_lines)
        }

        ImageLoader.with(findCachedView(
            R.id.iv_edit_bar_mark_favorite
        ) as ImageView).load(if (isFavorite) {
            2131231099
        } else {
            2131231102
        }).into(findCachedView(
            R.id.iv_edit_bar_mark_favorite
        ) as ImageView)

        (findCachedView(R.id.tv_edit_bar_archive) as TextView).text = if (isArchived) {
            resources.getString(R.string.archive_message)
        } else {
            resources.getString(R.string.unarchive_message)
        }

        ImageLoader.with(findCachedView(
            R.id.iv_edit_bar_archive
        ) as ImageView).load(if (isArchived) {
            2131231098
        } else {
            2131231103
        }).into(findCachedView(
            R.id.iv_edit_bar_archive
        ) as ImageView)
    }

    /**
     * Has the same effect as assigning callback directly.
     */
    fun setEditBarListener(listener: EditBarCallback) {
        callback = listener
    }

}
