/*
 * Keys a URI by its string form; android.resource URIs also get a dash and a value computed from
 * the resources configuration.
 */
package app.cache.file

import android.content.ContentResolver
import android.net.Uri
import b7.i_2
import w6.l_2

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
  override fun buildKey(data: Uri, options: l_2): String {
    return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
      data.toString() + '-' + i_2.k(options.g().resources.configuration)
    } else {
      data.toString()
    }
  }
}
