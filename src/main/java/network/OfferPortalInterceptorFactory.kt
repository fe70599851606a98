/*
 * Creates an OfferPortalInterceptor bound to the given context.
 */
package network

import android.content.Context

class OfferPortalInterceptorFactory {
    fun createOfferPortalInterceptor(context: Context): OfferPortalInterceptor =
        OfferPortalInterceptor(context)
}
