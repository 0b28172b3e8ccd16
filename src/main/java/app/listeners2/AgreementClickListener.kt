/*
 * Opens a web page with a localized title: kind 0 shows the user agreement, and every other kind
 * shows the privacy policy, both through the application context.
 */
package app.listeners2

import android.view.View
import appcontext.AppContextHolder
import web.WebPageLauncher
import com.belvoro.mfjx.R

class AgreementClickListener(val kind:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        val context=AppContextHolder.context
        // Any kind other than 0, including negative values, falls through to the privacy policy
        // page.
        when(kind){
            0->{
                WebPageLauncher.open(context,context.getString(R.string.qm_Agreement_of_hu_service),"https://agreements.example/agreement/yhxy.html")
            }
            else->{
                WebPageLauncher.open(context,context.getString(R.string.qm_Privacy_policy),"https://agreements.example/agreement/ysxy.html")
            }
        }
    }

}
