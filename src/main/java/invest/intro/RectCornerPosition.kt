package invest.intro

/**
 * Represents the position of a corner of a rectangle.
 */
sealed class RectCornerPosition {
  /**
   * The top-left corner of the rectangle.
   */
  object TopLeft : RectCornerPosition()

  /**
   * The top-right corner of the rectangle.
   */
  object TopRight : RectCornerPosition()

  /**
   * The bottom-left corner of the rectangle.
   */
  object BottomLeft : RectCornerPosition()

  /**
   * The bottom-right corner of the rectangle.
   */
  object BottomRight : RectCornerPosition()
}
