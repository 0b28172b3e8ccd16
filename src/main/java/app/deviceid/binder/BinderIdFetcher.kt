package app.deviceid.binder

import android.os.IBinder

/** Fetches the identifier from a vendor identifier service's binder. */
interface BinderIdFetcher {
    fun readId(binder: IBinder?): String?
}
