/*
 * Picks a foreground and a destination drawable for an id by hashing the id into each list
 * separately, so the same id always gets the same pair. The random getters ignore ids and pick
 * each list independently.
 */
package app.ui.util

import offers.R
import kotlin.math.abs

object ArtConfigSelector {

    private val foregroundResourceIds =
        listOf(
            R.drawable.art_foreground_1,
            R.drawable.art_foreground_2,
            R.drawable.art_foreground_3,
        )

    private val dstResourceIds =
        listOf(
            R.drawable.art_dst_1,
            R.drawable.art_dst_2,
            R.drawable.art_dst_3,
            R.drawable.art_dst_4,
            R.drawable.art_dst_5,
            R.drawable.art_dst_6,
            R.drawable.art_dst_7,
            R.drawable.art_dst_8,
            R.drawable.art_dst_9,
            R.drawable.art_dst_10,
            R.drawable.art_dst_11,
            R.drawable.art_dst_12,
        )

    private val rotationDegrees =
        listOf(0f, 30f, 150f)

    private val scaleFactors =
        listOf(1f, 1.75f)

    private val anchors =
        listOf(Anchor.CENTER, Anchor.LEFT_TOP, Anchor.RIGHT_BOTTOM)

    /**
     * The result is stable across runs, because String.hashCode depends only on the characters.
     */
    fun configFor(id: String): ArtConfig {
        return buildConfig(id)
    }

    private fun buildConfig(id: String): ArtConfig {
        return ArtConfig(
            foregroundResourceId =
                foregroundResourceIds[
                    bucketIndex(
                        id,
                        dimension = foregroundResourceIds.size,
                    ),
                ],
            dstResourceId =
                dstResourceIds[
                    bucketIndex(
                        id,
                        dimension = dstResourceIds.size,
                    ),
                ],
        )
    }

    fun getRandomDstResourceId(): Int = dstResourceIds.random()

    fun getRandomForegroundResourceId(): Int = foregroundResourceIds.random()

    /**
     * Returns a value from 0 to dimension - 1. The hash is divided by 4, reduced modulo dimension,
     * then made non-negative, because Kotlin's % keeps the sign of the dividend; for example, hash
     * -10 gives -2, then -2 % 3 = -2, then 2.
     */
    private fun bucketIndex(
        value: String,
        dimension: Int,
    ): Int {
        val hash = value.hashCode()
        return abs((hash / 4) % dimension)
    }
}
