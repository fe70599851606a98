/*
 * Builds a styled long snackbar for a view without showing it, so the caller must call show(); a
 * null view gives null.
 */
package app.ui.util

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.SystemBarHelper
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.R as MaterialR
import offers.R

object SnackbarFactory {

    fun makeSnackbar(
        view: View?,
        text: String,
    ): Snackbar? {
        view ?: return null

        return Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            .apply {
                val textViewInSnackBar =
                    this.view.findViewById<TextView>(MaterialR.id.snackbar_text)!!

                textViewInSnackBar.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.snackbar_text,
                    ),
                )

                textViewInSnackBar.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.snackbar_background,
                    ),
                )

                // Padding is 16dp on the left and 16dp plus the system bar inset on the right; top
                // and bottom stay 0.
                this.view.setPadding(
                    dpToPxFloat(16f, view.resources).toInt(),
                    0,
                    SystemBarHelper.systemBarInset() +
                        dpToPxFloat(16f, view.resources).toInt(),
                    0,
                )

                // The snackbar and its text view use the same background color, so the text area
                // has no separate color.
                this.view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.snackbar_background,
                    ),
                )
            }
    }
}
