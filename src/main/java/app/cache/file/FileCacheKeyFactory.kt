/*
 * Keys a file by its path, adding ':' and its last-modified time when includeLastModified is set.
 */
package app.cache.file

import java.io.File
import w6.l_2

class FileCacheKeyFactory(private val includeLastModified: Boolean) : CacheKeyFactory<File> {
  override fun buildKey(data: File, options: l_2): String {
    return if (includeLastModified) {
      data.path + ':' + data.lastModified()
    } else {
      data.path
    }
  }
}
