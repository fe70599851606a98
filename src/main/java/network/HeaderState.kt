package network

import app.core2.AdvertisingIdProvider
import com.atm.atm.shared.data.repository.CouldNotFetchAdvertisingId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.Request

/**
 * The headers that every offers SDK request carries besides the device ones: the SDK's user agent
 * and the advertising id.
 */
object HeaderState {
    fun addHeaders(builder: Request.Builder): Request.Builder = builder.header("User-Agent", "IGAndroid/0.1.105")

    /** If the lookup throws, the error goes to Crashlytics and the header is sent empty. */
    fun addAdvertisingIdHeader(builder: Request.Builder, advertisingIdRepository: AdvertisingIdProvider): Request.Builder =
        try {
            builder.header("X-Client-Deviceadid", advertisingIdRepository.getAdvertisingId().advertisingId)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(CouldNotFetchAdvertisingId(ex))
            builder.header("X-Client-Deviceadid", "")
        }
}
