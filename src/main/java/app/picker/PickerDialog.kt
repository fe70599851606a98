/*
 * Shows a modal single-choice list built from pickerListItems and reports the chosen string,
 * tagged with pickerType, to the callback. Each show call builds a fresh AlertDialog and keeps it
 * in the dialog field while it is open. Each handler clears that field after it reports, so a
 * later show call can open another dialog.
 */
package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import app.common.ThrottleGate
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import state.PickerSelectionCallback
import state.UiState

class PickerDialog(
    private val context: Context,
    private val pickerType: UiState,
    private val pickerSelectedCallback: PickerSelectionCallback,
    private val title: String,
    private val pickerListItems: List<String>
) {

    private var dialog: AlertDialog? = null
    private val throttle = ThrottleGate()

    fun show() {
        // Returns early when the throttle gate says so or when a dialog from an earlier call is
        // still on screen, so repeated taps do not stack dialogs.
        if (throttle.isThrottled() || dialog?.isShowing == true) return

        val builder = AlertDialog.Builder(context)
        // Inflating with builder.context rather than context gives the views the dialog's theme.
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_picker, null)
        val radioGroup: RadioGroup = view.requireViewById(R.id.radio_group_picker)

        for (position in 0 until pickerListItems.size) {
            val radioButton = RadioButton(builder.context).apply {
                setPadding(0, 0, dpToPx(32F, view.resources), 0)
                layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpToPx(8F, view.resources)
                }
                text = pickerListItems[position]
                // The view id doubles as the list index, so checkedRadioButtonId maps straight
                // back into pickerListItems. It is -1 while nothing is checked, and the OK handler
                // skips that case.
                id = position
            }
            radioGroup.addView(radioButton)
        }

        builder.apply {
            setTitle(title)
            setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                if (radioGroup.checkedRadioButtonId >= 0 && radioGroup.checkedRadioButtonId <= pickerListItems.size) {

                    pickerSelectedCallback.onItemSelected(
                        uiState = pickerType,
                        itemSelected = pickerListItems[radioGroup.checkedRadioButtonId]
                    )

                    dialog.dismiss()
                    this@PickerDialog.dialog = null
                }
            }
            // Calling dismiss does not fire the cancel listener below, so onCancel runs once here.
            // The listener handles the back press and other cancels.
            setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                pickerSelectedCallback.onCancel()
                this@PickerDialog.dialog = null
            }
            setCancelable(true)
            setOnCancelListener {
                pickerSelectedCallback.onCancel()
                this@PickerDialog.dialog = null
            }
            setView(view)
        }

        dialog = builder.show()
    }
}
