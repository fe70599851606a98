/*
 * Callback that receives the Placement produced by a portal fetch request.
 */
package offers;

import app.offers.model.Placement;

public interface OfferResultListener {
    void onOffersResult(Placement result);
}
