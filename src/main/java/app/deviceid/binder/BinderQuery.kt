package app.deviceid.binder

import android.os.IBinder

/** Asks a vendor identifier service, reached through its binder, for the identifier. */
interface BinderQuery {
    fun queryBinder(binder: IBinder?): String?
}
