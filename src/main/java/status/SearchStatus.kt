package status

/**
 * Where a place search stands; the address screens keep one per view model.
 */
sealed class SearchStatus
