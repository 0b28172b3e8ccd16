package click

import android.view.View
import com.belvoro.mfjx.ui.adapter.ColorSelectAdapter

/** A palette cell: hands its position to the screen's handler, which selects the colour the stickers are painted with. */
class ColorClickListener(private val adapter: ColorSelectAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.adLoader.onValueChosen(position)
    }
}
