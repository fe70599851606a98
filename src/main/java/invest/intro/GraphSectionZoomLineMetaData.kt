package invest.intro

/**
 * Represents the metadata for a graph section zoom line.
 *
 * @property zoomLineId The ID of the zoom line. Defaults to an empty string.
 * @property rectCornerPositionData The corner of the rectangle used for the zoom line. Defaults to
 *   BottomRight.
 * @property isLineStartPosition Indicates whether this is the start position of the line. Defaults
 *   to true.
 */
data class GraphSectionZoomLineMetaData(
  val zoomLineId: String = "",
  val rectCornerPositionData: RectCornerPosition = RectCornerPosition.BottomRight,
  val isLineStartPosition: Boolean = true,
)
