package app.data

import app.userdata.AdvertisingId
import com.atm.atm.application.ATMApplication
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nq.a_2
import sp.c_2
import sp.o

class AdvertisingIdRepository(private val context: ATMApplication) {
    fun getAdvertisingIdSingle(): o<AdvertisingId> = networkAdvertisingIdSingle().o(a_2.c())

    private fun networkAdvertisingIdSingle(): o<AdvertisingId> =
        o.c { o.j(AdvertisingIdClient.getAdvertisingIdInfo(context)) }
            .o(a_2.c())
            .k { info ->
                info.id?.let { id ->
                    AdvertisingId(id = id, isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled)
                }
            }

    fun getAdvertisingIdBlocking(): AdvertisingId = c_2.o { networkAdvertisingIdFlowable() }.b()

    private fun networkAdvertisingIdFlowable(): c_2<AdvertisingId> = networkAdvertisingIdSingle().r()

    /**
     * getAdvertisingIdInfo blocks, so it runs on the IO dispatcher. The Info is returned as is,
     * with no check on a null id.
     */
    suspend fun networkAdvertisingIDCoroutine(): AdvertisingIdClient.Info =
        withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        }

    companion object
}
