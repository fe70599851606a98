package util.io;

/**
 * The direction of a tree walk: parents before children, or children before parents.
 */
public enum TraversalOrder {
  
  /** Bypassing of elements should be done from parent element to its children. */
  TOP_DOWN,
  
  /** Bypassing of elements should be done from children elements to their parent. */
  BOTTOM_UP
}
