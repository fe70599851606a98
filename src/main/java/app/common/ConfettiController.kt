package app.common

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.atm.atm.prod.R
import com.atm.atm.shared.util.createTextBitmap
import app.ui.util.dpToPx
import confetti.BitmapSource
import confetti.ConfettiArea
import confetti.ConfettiManager
import java.util.ArrayList
import java.util.Random
import particles.BitmapShape
import particles.ParticleShape

private const val CONFETTI_MIN_SPEED = 10f

private const val CONFETTI_GRAVITY = 75f

private const val CONFETTI_EMISSION_DURATION_MILLIS = 2000

private const val CONFETTI_FONT_SIZE = 24f

class ConfettiController : BitmapSource {
    private var bitmap: Bitmap? = null
    private val emitters: ArrayList<ConfettiManager> = ArrayList()
    private val durationMillis =
        CONFETTI_EMISSION_DURATION_MILLIS.toLong()

    @Suppress("MagicNumber")
    private fun createEmitter(
        viewGroup: ViewGroup,
        area: ConfettiArea,
        labels: List<String>,
    ): ConfettiManager {
        val context = viewGroup.context
        return ConfettiManager(context, createBitmapSupplier(context, labels), area, viewGroup)
            .setSpeed(CONFETTI_GRAVITY)
            .setVelocityRange(
                0f,
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_slow).toFloat(),
            )
            .setAngleRange(180, 180)
            .setRotation(360f, 60f)
            .setSpeedRange(
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_fast),
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_normal),
            )
            .setRotationalVelocity(360f)
    }

    @Suppress("PreferListOf")
    private fun createBitmapSupplier(context: Context, labels: List<String>): BitmapSource {
        val supplierBitmaps = ArrayList<Bitmap>(labels.size)
        labels.forEach { char ->
            val textSize = CONFETTI_FONT_SIZE.dpToPx(context.resources)
            val textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            supplierBitmaps.add(char.createTextBitmap(textSize, textColor))
        }
        val size = supplierBitmaps.size
        return BitmapSource { random: Random ->
            pickRandomBitmap(supplierBitmaps, size, random)
        }
    }

    @Suppress("MagicNumber")
    private fun createTopEmitter(
        context: Context,
        viewGroup: ViewGroup,
        labels: List<String>,
    ): ConfettiManager {
        // The area is a full-width line one glyph height above the top edge, so emojis start
        // off-screen and fall in. viewGroup.width is 0 before layout.
        return createEmitter(
            viewGroup,
            ConfettiArea(
                0,
                -CONFETTI_FONT_SIZE.dpToPx(context.resources).toInt(),
                viewGroup.width,
                -CONFETTI_FONT_SIZE.dpToPx(context.resources).toInt(),
            ),
            labels,
        )
    }

    /**
     * A null context makes this a no-op. Each call starts a new emitter and keeps it in emitters
     * so that stopAll can stop it later.
     */
    fun emitEmojis(context: Context?, container: ViewGroup, emojisList: List<String>) {
        if (context == null) {
            return
        }
        emitters.add(
            createTopEmitter(context, container, emojisList)
                .setInitialDelay(0)
                .setSpeed(CONFETTI_MIN_SPEED)
                .setDuration(durationMillis)
                .emit(),
        )
    }

    /**
     * Stops every emitter started so far. They stay in the list, so a later call stops them again.
     */
    fun stopAll() {
        emitters.forEach { emitter ->
            emitter.stop()
        }
    }

    override fun nextBitmap(random: Random): ParticleShape {
        return BitmapShape(bitmap)
    }

    private fun pickRandomBitmap(
        bitmaps: List<Bitmap>,
        size: Int,
        rnd: Random,
    ): ParticleShape {
        // Random.nextInt throws when size is zero, so the labels passed to emitEmojis must not be
        // empty.
        val bitmap = bitmaps[rnd.nextInt(size)]
        return BitmapShape(bitmap)
    }
}
