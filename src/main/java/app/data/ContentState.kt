package app.data

/** States of loaded content. */
sealed class ContentState {
  /**
   * Objects carry no data, so states compare by identity.
   */
  object Loading : ContentState()

  object Empty : ContentState()

  /**
   * Carries no error detail.
   */
  object Failed : ContentState()
}
