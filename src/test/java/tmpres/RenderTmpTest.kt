package tmpres

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.belvoro.mfjx.ui.activities.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class RenderTmpTest {
    @Test
    fun render() {
        for (c in listOf(HandsInputActivity::class.java, HistoryActivity::class.java, KnowledgeActivity::class.java, SaishiActivity::class.java, RandomActivity::class.java, MagiccubeTypeActivity::class.java)) {
            val a: Activity = Robolectric.buildActivity(c).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val root: View = a.findViewById(android.R.id.content)
            val b = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(b))
            File("/tmp/render-${c.simpleName}.png").outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
