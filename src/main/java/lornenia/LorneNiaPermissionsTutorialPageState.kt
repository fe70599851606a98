/*
 * Holds the texts, optional image, analytics name and call-to-action for one tutorial page.
 */
package lornenia

data class LorneNiaPermissionsTutorialPageState (
    val headerCopy: String,
    val headerBlurbCopy: String,
    val imageResId: Int?,
    val analyticToTrack: String,
    val ctaText: String,
    val onCta: () -> Unit
)
