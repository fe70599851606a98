package adapter.delegate

/**
 * The adapter that SwipeFadeCallback is given; it reads the swiped item when this is a
 * DelegateAdapter.
 */
interface ListFilterState
