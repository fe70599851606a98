/*
 * A wallet tag with nested sub-tags and equality by value. Its companion keeps the last chosen tag
 * name in mutable state shared by every caller.
 */
package app.wallet.screens

class WalletTag(
    val id: String?,
    val name: String?,
    val subTags: List<WalletTag>,
    val order: Int?
) {
    companion object Companion {
        var selectedTagName = "All"

        /**
         * A null name reuses the stored name: createTag("Food") then createTag() both give name
         * Food, id default and order -1.
         */
        fun createTag(name: String? = null): WalletTag {
            selectedTagName = name ?: selectedTagName
            return WalletTag("default", selectedTagName, emptyList(), -1)
        }
    }

    override fun toString(): String {
        return "Id: $id, Name: $name, SubTags: $subTags, Order: $order"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTag) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (subTags != other.subTags) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id, name or order hashes to 0, and all four fields match those compared in
        // equals.
        var result = id.hashCode()
        result = 31 * result + (name.hashCode())
        result = 31 * result + (subTags.hashCode())
        result = 31 * result + (order.hashCode())
        return result
    }
}
