/*
 * Rains text labels, such as emoji, down a container as falling bitmap confetti. emitEmojis turns
 * each label into a white text bitmap, builds a ConfettiManager whose source sits just above the
 * container's top edge, starts it and keeps it so stopAll can terminate every emitter started so
 * far. Each piece shows one label bitmap picked at random.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.atm.atm.prod.R
import com.atm.atm.shared.util.createTextBitmap
import app.ui.util.dpToPx
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettiManager
import java.util.ArrayList
import java.util.Random
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto

private const val CONFETTI_MIN_SPEED = 10f

private const val CONFETTI_GRAVITY = 75f

/**
 * At the rate of 10 per second set in emitEmojis, 2000 ms of emission gives about 20 pieces per
 * call.
 */
private const val CONFETTI_EMISSION_DURATION_MILLIS = 2000

/**
 * Serves both as the label text size and as the distance above the top edge where pieces start.
 */
private const val CONFETTI_FONT_SIZE = 24f

class ConfettiController : ConfettoGenerator {
    private var bitmap: Bitmap? = null
    private val emitters: ArrayList<ConfettiManager> = ArrayList()
    private val durationMillis =
        CONFETTI_EMISSION_DURATION_MILLIS.toLong()

    @Suppress("MagicNumber")
    private fun createEmitter(
        viewGroup: ViewGroup,
        area: ConfettiSource,
        labels: List<String>,
    ): ConfettiManager {
        val context = viewGroup.context
        // Velocities are given as mean and deviation: horizontal around 0 spreads pieces sideways,
        // and vertical around the fast dimension makes them fall. The emission rate set here is
        // replaced by the later setEmissionRate call in emitEmojis.
        return ConfettiManager(context, createBitmapSupplier(context, labels), area, viewGroup)
            .setEmissionRate(CONFETTI_GRAVITY)
            .setVelocityX(
                0f,
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_slow).toFloat(),
            )
            .setInitialRotation(180, 180)
            .setRotationalAcceleration(360f, 60f)
            .setVelocityY(
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_fast).toFloat(),
                context.resources
                    .getDimensionPixelOffset(R.dimen.default_velocity_normal).toFloat(),
            )
            .setTargetRotationalVelocity(360f)
    }

    @Suppress("PreferListOf")
    private fun createBitmapSupplier(context: Context, labels: List<String>): ConfettoGenerator {
        val supplierBitmaps = ArrayList<Bitmap>(labels.size)
        labels.forEach { char ->
            val textSize = CONFETTI_FONT_SIZE.dpToPx(context.resources)
            val textColor = ResourcesCompat.getColor(context.resources, R.color.white, null)
            supplierBitmaps.add(char.createTextBitmap(textSize, textColor))
        }
        // Labels must be non-empty: with none, size is 0 and Random.nextInt(0) throws
        // IllegalArgumentException when a piece is generated.
        val size = supplierBitmaps.size
        return ConfettoGenerator { random: Random ->
            pickRandomBitmap(supplierBitmaps, size, random)
        }
    }

    @Suppress("MagicNumber")
    private fun createTopEmitter(
        context: Context,
        viewGroup: ViewGroup,
        labels: List<String>,
    ): ConfettiManager {
        return createEmitter(
            viewGroup,
            ConfettiSource(
                0,
                -CONFETTI_FONT_SIZE.dpToPx(context.resources),
                viewGroup.width,
                -CONFETTI_FONT_SIZE.dpToPx(context.resources),
            ),
            labels,
        )
    }

    fun emitEmojis(context: Context?, container: ViewGroup, emojisList: List<String>) {
        if (context == null) {
            return
        }
        // With no initial burst, pieces appear only through the timed emission.
        emitters.add(
            createTopEmitter(context, container, emojisList)
                .setNumInitialCount(0)
                .setEmissionRate(CONFETTI_MIN_SPEED)
                .setEmissionDuration(durationMillis)
                .animate(),
        )
    }

    fun stopAll() {
        emitters.forEach { emitter ->
            emitter.terminate()
        }
    }

    override fun generateConfetto(random: Random): Confetto {
        return BitmapConfetto(bitmap)
    }

    private fun pickRandomBitmap(
        bitmaps: List<Bitmap>,
        size: Int,
        rnd: Random,
    ): Confetto {
        val bitmap = bitmaps[rnd.nextInt(size)]
        return BitmapConfetto(bitmap)
    }
}
