package impression

/**
 * The impression and offers composables import the palette from here; it is the app's one palette.
 */
typealias AppColors = app.theme.AppColors
