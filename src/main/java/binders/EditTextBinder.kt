package binders

import android.widget.EditText
import android.widget.TextView

/**
 * Puts a value into a text view: the input views' fields and the list delegates' labels.
 */
object EditTextBinder {
    fun bind(editText: EditText, text: CharSequence?) {
        editText.setText(text)
    }

    fun setTextRes(textView: TextView, textRes: Int) {
        textView.setText(textRes)
    }
}

fun EditText.bind(text: CharSequence?) = EditTextBinder.bind(this, text)
