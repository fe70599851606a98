package app.insets

/**
 View the system sizes.
 */
class SystemWindowInsets(
    private val systemGestures: WindowInsets.SideInsets = WindowInsets.SideInsets.empty,
    private val navigationBars: WindowInsets.SideInsets = WindowInsets.SideInsets.empty,
    private val statusBars: WindowInsets.SideInsets = WindowInsets.SideInsets.empty,
    private val ime: WindowInsets.SideInsets = WindowInsets.SideInsets.empty,
    private val displayCutout: WindowInsets.SideInsets = WindowInsets.SideInsets.empty
) : WindowInsets {

    // Pré-calcula o merge de status bar + navigation bar uma única vez
    private val barsInsets = mergeInsets(statusBars, navigationBars)

    /**
     * Each accessor returns its constructor argument unchanged. An omitted one is
     * SideInsets.empty.
     */
    override fun navigationBars() = navigationBars
    override fun statusBars() = statusBars
}
