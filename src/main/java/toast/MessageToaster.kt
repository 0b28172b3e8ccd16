package toast

import android.content.Context
import android.widget.Toast

object MessageToaster {
    /** A short toast with msg, ready to show(). */
    @JvmStatic
    fun makeText(context: Context, msg: String): Toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
}
