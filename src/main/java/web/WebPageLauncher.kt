package web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alledex.base.common.CommonWebActivity

/** Opens an in-app web page (user agreement, privacy policy) in CommonWebActivity. */
object WebPageLauncher {
    @JvmStatic
    fun open(context: Context, title: String, url: String) {
        val intent = Intent(context, CommonWebActivity::class.java)
            .putExtra("web_title", title)
            .putExtra("web_url", url)
        // A caller may pass the application context, which can only start an activity in a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
