/*
 * Holds a provider name with an optional placement ID that may be null.
 */
package ads.gameprovider

data class GameProvider(val provider: String, val placementId: String?)
