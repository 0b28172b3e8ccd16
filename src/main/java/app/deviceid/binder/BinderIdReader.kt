package app.deviceid.binder

import android.os.IBinder

/** Reads the identifier from a vendor identifier service's binder. */
interface BinderIdReader {
    fun readId(binder: IBinder?): String?
}
