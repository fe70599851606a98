/*
 * Turns nav type strings into bottom navigation items and keeps a default list of nav types as
 * parsed JSON.
 */
package app.home

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Matching ignores case under the current locale, so "REWARDS" maps to NavTab.REWARDS; a null
 * label falls back to a fixed English name, and an unknown type returns null.
 */
fun String.toBottomNav(label: String?, badgingJsonValue: Boolean?): BottomNavItem? {
    return when (this.toLowerCase(Locale.current)) {
        "home" -> BottomNavItem(label ?: "Home", NavTab.HOME, badgingJsonValue)
        "invest" -> BottomNavItem(label ?: "Invest", NavTab.INVEST, badgingJsonValue)
        "rewards" -> BottomNavItem(label ?: "Rewards", NavTab.REWARDS, badgingJsonValue)
        "surveys" -> BottomNavItem(label ?: "Surveys", NavTab.SURVEYS, badgingJsonValue)
        "gaming" -> BottomNavItem(label ?: "Gaming", NavTab.GAMING, badgingJsonValue)
        "wallet" -> BottomNavItem(label ?: "Wallet", NavTab.WALLET, badgingJsonValue)
        else -> null
    }
}

/**
 * Parsed once when this top-level value is first initialised; each navType matches a key
 * toBottomNav accepts, and badge is stored as a JSON string, not a boolean.
 */
val bottomNavMetaData: JsonObject = JsonParser.parseString(
    """
    {
      "bottomNavMetaData": [
        {
          "navType":"home"
        },
        {
          "navType":"rewards"
        },
        {
          "navType":"invest"
        },
        {
          "navType":"surveys",
          "badge":"true"
        },
        {
          "navType":"gaming",
          "badge":"true"
        },
        {
          "navType":"wallet"
        }
      ]
    }
    """.trimIndent()
).asJsonObject
