package deviceid

import android.content.Context
import app.deviceid.DeviceIds
import app.deviceid.OaidCallback
import app.deviceid.OaidException
import oaid.provider.OaidProvider

/** Reads the device's OAID from the identifier service and keeps the last one read. */
object OaidHelper {

    /** The OAID read in this process, or null before one was read. */
    @JvmStatic
    fun getOaid(context: Context): String? = DeviceIds.current.oaid

    /** Asks the service; the answer reaches callback on the service's thread. */
    @JvmStatic
    fun requestOaid(context: Context, callback: OaidCallback) {
        OaidProvider.request(context.applicationContext, object : OaidProvider.Listener {
            override fun onId(id: String) {
                DeviceIds.current.oaid = id
                callback.onOAIDGetComplete(id)
            }

            override fun onError(message: String) = callback.onOAIDGetError(OaidException(message))
        })
    }
}
