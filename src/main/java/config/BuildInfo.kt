package config

/**
 * Facts fixed when the app is built; this build is not a debug one.
 */
object BuildInfo {
    const val isDebugBuild = false
}
