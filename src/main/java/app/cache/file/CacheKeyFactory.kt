package app.cache.file

import w6.l_2

/**
 * A functional interface for generating a cache key for the given data and options.
 */
fun interface CacheKeyFactory<T> {

  /**
   * Returns the cache key for [data] and [options].
   */
  fun buildKey(data: T, options: l_2): String
}
