/*
 * Pairs a foreground drawable id with a destination drawable id; two configs are equal only when
 * both ids match.
 */
package app.ui.util

import androidx.annotation.DrawableRes

class ArtConfig(
    @DrawableRes val foregroundResourceId: Int,
    @DrawableRes val dstResourceId: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArtConfig

        if (foregroundResourceId != other.foregroundResourceId) return false
        return dstResourceId == other.dstResourceId
    }

    override fun hashCode(): Int {
        // Equal configs get equal hashes, but swapped ids collide: (2, 3) and (3, 2) both hash to
        // 6.
        return dstResourceId * foregroundResourceId
    }

    override fun toString(): String {
        return "ArtConfig(foregroundResourceId=$foregroundResourceId, dstResourceId=$dstResourceId)"
    }
}
