package fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is inflated from [layoutResId].
 */
abstract class LayoutFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId)
