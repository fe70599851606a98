package util

import com.atm.atm.prod.R

/** Maps an icon name that the server sends with a transaction to the app's drawable of that name. */
object IconMapper {
    /** The default logo when the app has no drawable by that name. */
    private const val DEFAULT_ICON = 2131231592

    fun toIconRes(iconName: String): Int =
        runCatching { R.drawable::class.java.getField(iconName).getInt(null) }.getOrDefault(DEFAULT_ICON)
}
