/*
 * Opens the system share chooser for plain text and attaches a broadcast to
 * ShareBroadcastReceiver, which the chooser sends when the user picks a target.
 */
package app.util2

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.atm.atm.prod.R
import com.atm.atm.shared.util.ShareBroadcastReceiver

/**
 * Does nothing when the Activity is null; no Intent or PendingIntent is built.
 */
fun Activity?.shareText(text: String) {
    if (this == null) return
    val share = Intent()
    val receiver =
        Intent(this?.applicationContext, ShareBroadcastReceiver::class.java)
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
    // FLAG_IMMUTABLE keeps the chooser from altering it.
    val pendingIntent = PendingIntent.getBroadcast(
        this?.applicationContext,
        0,
        receiver,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    with(share) {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Request code 1030 identifies this result in the activity's onActivityResult.
    this?.startActivityForResult(
        Intent.createChooser(
            share,
            this.resources.getString(R.string.share_with_friends_one_line),
            pendingIntent.intentSender
        ),
        1030
    )
}
