/*
 * Orders notifications newest first by their timestamp.
 */
package com.atm.atm.features.dashboard.activities

import com.atm.atm.features.notifications.models.NotificationContentModel

class NotificationDateComparator : Comparator<NotificationContentModel> {

    /**
     * The arguments are swapped, so timestamps 5 and 9 give compareValues(9, 5) > 0, and the 9
     * item sorts first.
     */
    override fun compare(left: NotificationContentModel, right: NotificationContentModel): Int =
        compareValues(right.timestamp, left.timestamp)
}
