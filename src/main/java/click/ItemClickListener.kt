/*
 * Picks one of two click actions by kind, and the public constructors pair each item type with its
 * host. Kind 0 starts a screen from the host context. Any other kind passes the solution's content
 * to the adapter's adLoader handler.
 */
package click

import android.content.Context
import android.content.Intent
import android.view.View
import com.belvoro.mfjx.ui.activities.MagiccubeTypeActivity
import com.belvoro.mfjx.ui.activities.SaishiActivity
import com.belvoro.mfjx.ui.adapter.ProgramAdapter
import model.KnowledgeCard
import model.ProgramData

/** Kind 0: a Home knowledge card opens its screen. Kind 1: a solution row shows its moves through the list's handler. */
class ItemClickListener private constructor(private val kind: Int, private val item: Any, private val host: Any) : View.OnClickListener {
    constructor(kind: Int, item: KnowledgeCard, context: Context) : this(kind, item, context as Any)
    constructor(kind: Int, adapter: ProgramAdapter, item: ProgramData) : this(kind, item, adapter as Any)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val context = host as Context
                // Card id 1 opens MagiccubeTypeActivity. Every other id, including 0, opens
                // SaishiActivity.
                val screen = if ((item as KnowledgeCard).id == 1) MagiccubeTypeActivity::class.java else SaishiActivity::class.java
                context.startActivity(Intent(context, screen))
            }
            else -> (host as ProgramAdapter).adLoader.onValueChosen((item as ProgramData).content)
        }
    }
}
