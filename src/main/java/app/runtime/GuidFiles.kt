package app.runtime

import android.content.Context
import java.io.File

object GuidFiles {
    /** The GUID file: ".GUID" in the app's external files folder, or its internal one without external storage. */
    @JvmStatic
    fun locate(context: Context): File? = File(context.getExternalFilesDir(null) ?: context.filesDir, ".GUID")
}
