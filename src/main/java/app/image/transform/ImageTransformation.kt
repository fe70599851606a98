package app.image.transform

import android.graphics.Bitmap
import size.Size

/**
 * Contract for a suspending bitmap transform to a target size, with a cache key.
 */
interface ImageTransformation {

    suspend fun transform(input: Bitmap, size: Size): Bitmap

    fun cacheKey(): String
}
