/*
 * Four cache policy constants, compared by identity like any enum.
 */
package app.http.policy

enum class CachePolicy {

  CacheFirst,

  CacheOnly,

  NetworkFirst,

  NetworkOnly
}
