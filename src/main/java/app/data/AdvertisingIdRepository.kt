/*
 * Looks up the device's advertising id through Google Play services and offers it three ways: as
 * an RxJava Single, as a blocking call, and as a suspend function. The Single and blocking paths
 * share one pipeline that runs the lookup on the io scheduler and maps the result to
 * AdvertisingId.
 */
package app.data

import app.userdata.AdvertisingId
import com.atm.atm.application.ATMApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AdvertisingIdRepository(private val context: ATMApplication) {
    fun getAdvertisingIdSingle(): Single<AdvertisingId> = networkAdvertisingIdSingle().subscribeOn(Schedulers.io())

    private fun networkAdvertisingIdSingle(): Single<AdvertisingId> =
        Single.defer { Single.just(AdvertisingIdClient.getAdvertisingIdInfo(context)) }
            .subscribeOn(Schedulers.io())
            .map { info ->
                // A missing id fails the Single, as a null result does in RxJava.
                info.id?.let { id ->
                    AdvertisingId(advertisingId = id, doNotTrack = info.isLimitAdTrackingEnabled)
                }!!
            }

    /**
     * Blocks the calling thread until the lookup completes, and rethrows its error.
     */
    fun getAdvertisingIdBlocking(): AdvertisingId = Flowable.defer { networkAdvertisingIdFlowable() }.blockingFirst()

    private fun networkAdvertisingIdFlowable(): Flowable<AdvertisingId> = networkAdvertisingIdSingle().toFlowable()

    /**
     * Returns the raw Info without mapping, so a null id is not turned into an error here.
     */
    suspend fun networkAdvertisingIDCoroutine(): AdvertisingIdClient.Info =
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }

    companion object
}
