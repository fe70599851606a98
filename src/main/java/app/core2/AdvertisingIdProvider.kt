/*
 * Returns an AdvertisingId built from fixed values: a Single is turned into a deferred Flowable
 * and read with blockingFirst, which blocks the calling thread until that item arrives.
 */
package app.core2

import app.userdata.AdvertisingId
import io.reactivex.Flowable
import io.reactivex.Single

class AdvertisingIdProvider {
    fun getAdvertisingId(): AdvertisingId =
        Flowable.defer {
            advertisingIdFlowable()
        }.blockingFirst()

    private fun advertisingIdFlowable() = advertisingIdSingle().toFlowable()

    private fun advertisingIdSingle(): Single<AdvertisingId> {
        return Single.just(
            AdvertisingId(
                "",
                "",
                false,
            ),
        )
    }

    companion object
}
