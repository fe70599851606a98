/*
 * Draws the dashboard's top bar: a 16dp gap, then one full-width row with the balance ticker on
 * the left and the avatar, favorites-or-search and notification buttons on the right. The ticker
 * is a classic Android view hosted through AndroidView. TickerViewFactory builds that view, and a
 * TickerTextBinder made for the current amount writes the formatted text into it. Every tap goes
 * to a callback supplied by the caller, and each callback defaults to a no-op, so callers can pass
 * only the ones they handle.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.dashboard.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.dashboard.badge.ImageNumberBadgeable
import com.atm.atm.prod.R

/**
 * The avatar callback gets a fixed string, "button_tap.home_avatar", rather than a value the
 * caller controls. The other callbacks take no arguments.
 */
@Composable
fun DashboardHeader(
    amount: Double,
    badgeCount: Int,
    showFavorites: Boolean,
    onHeaderTap: () -> Unit = {},
    onSearchTap: () -> Unit = {},
    onFavoritesTap: () -> Unit = {},
    onAvatarTap: (String) -> Unit = {},
    onNotificationTap: () -> Unit = {}
) {
    // The ticker's update binder is wrapped in remember(amount), so the same binder instance is
    // reused until the amount changes. A new amount yields a new binder, which calls setText with
    // animation on.
    Column (horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.size(16.dp))
        // header row: balance and action buttons
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically)
        {
            // Balance TickerView
            AndroidView(
                factory = TickerViewFactory,
                modifier = Modifier.wrapContentWidth().height(39.dp).clickable(onClick = onHeaderTap),
                update = remember(amount) { TickerTextBinder(amount) }
            )
            // Weight 1f claims all width the wrap-content ticker leaves over, so the three buttons
            // sit flush against the row's right end.
            Spacer(Modifier.weight(1f))
            // Right: Avatar button
            Image(
                painter = painterResource(id = R.drawable.ic_account_circle),
                contentDescription = "Account Settings",
                modifier = Modifier
                    .size(28.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        onClick = { onAvatarTap("button_tap.home_avatar") }
                    )
            )
            // Each icon uses an unbounded ripple, so the touch feedback may spread past the 28 or
            // 30dp icon bounds.
            Spacer(modifier = Modifier.size(8.dp))
            // favorites or search button
            if (showFavorites) {
                // Only one of the favorites and search buttons exists at a time. Each branch
                // remembers its own interaction source, and that state is dropped whenever
                // showFavorites flips.
                Image(
                    painter = painterResource(id = R.drawable.ic_favorites_outline),
                    contentDescription = "Favorites",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = onFavoritesTap
                        )
                )
            } else {
                // When showFavorites is false, search takes the same slot, size and ripple.
                Image(
                    painter = painterResource(id = R.drawable.ic_search_outline),
                    contentDescription = "Search",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = rememberRipple(bounded = false),
                            onClick = onSearchTap
                        )
                )
            }
            // The badge gets no image URL, so it shows the bell placeholder with badgeCount drawn
            // over it.
            Spacer(modifier = Modifier.size(8.dp))
            // alerts with unread counter
            ImageNumberBadgeable(
                modifier = Modifier.size(28.dp),
                imageUrl = null,
                placeholder = R.drawable.ic_notification_bell_outline,
                badgeCount = badgeCount,
                onClick = onNotificationTap
            )
        }
    }
}
