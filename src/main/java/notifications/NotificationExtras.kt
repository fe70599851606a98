package notifications

import com.braze.Constants

/**
 * Extras that the intent of an opened push note carries.
 */
sealed class NotificationExtras(val key: String) {
    /** The push note's deep link, under the key that Braze gives it. */
    object Key : NotificationExtras(Constants.BRAZE_PUSH_DEEP_LINK_KEY)
}
