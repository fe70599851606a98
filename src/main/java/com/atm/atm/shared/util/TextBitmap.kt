package com.atm.atm.shared.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws this text (an emoji, for the confetti) onto a bitmap just large enough to hold it, in
 * [textSize] pixels and [textColor].
 */
fun String.createTextBitmap(textSize: Int, textColor: Int): Bitmap {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize.toFloat()
        color = textColor
        textAlign = Paint.Align.LEFT
    }
    val baseline = -paint.ascent()
    val width = maxOf(1, (paint.measureText(this) + 0.5f).toInt())
    val height = maxOf(1, (baseline + paint.descent() + 0.5f).toInt())
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).drawText(this, 0f, baseline, paint)
    return bitmap
}
