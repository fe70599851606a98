/*
 * Serves a Cache entry whose BufferedSource is reused if one was given, or otherwise opened from
 * the path on first request. Both methods lock the instance, so opening and closing cannot
 * interleave.
 */
package app.http.cache

import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import util.closeQuietly

internal class DiskCache(
    source: BufferedSource?,
    private val cacheDirectory: File,
    override val metadata: Cache.CacheEntry
) : Cache() {

  private var source: BufferedSource? = source

  private var path: Path? = null

  private var closed = false

  val fileSystem: FileSystem
    get() = FileSystem.SYSTEM

  init {
    require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
  }

  @Synchronized override fun openSource(): BufferedSource {
    checkNotClosed()
    val current = source
    if (current != null) {
      return current
    }

    val newSource = fileSystem.source(path!!).buffer()
    source = newSource
    return newSource
  }

  @Synchronized override fun close() {
    // The flag is set first, so any later openSource fails its check even if closing or deleting
    // does not finish.
    closed = true
    source?.closeQuietly()
    path?.let { fileSystem.delete(it) }
  }

  private fun checkNotClosed() = check(!closed) { "closed" }
}
