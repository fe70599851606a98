/*
 * Message events for display; every field is nullable, so renderers must handle null.
 */
package com.atm.sdk.offers.viewmodels

sealed class MessageEvent {
    class TextShown(val text: String?) : MessageEvent()
    class MessageShown(val title: String?, val body: String?) : MessageEvent()
}
