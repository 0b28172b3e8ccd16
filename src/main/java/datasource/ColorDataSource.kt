package datasource

import android.content.Context
import android.util.Log
import app.ads.overlay.AdShowCallback
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback

/**
 * A screen's "no ad" fallback (mode 7: hands input and pattern, 8: random and competitions,
 * 9: timer, 10: home on return) that only notes the miss, the screen staying as it is. Mode 9 is
 * also the callback of the user-info update that SplashActivity starts.
 */
class ColorDataSource(private val mode: Int) : AdShowCallback, ApiCallback<Any?> {

    override fun onAdFailed() {
        Log.e("AdLog", "插屏加载失败 mode=$mode")
    }

    override fun onSuccess(result: Any?) {
        Log.i("dev", "更新用户信息成功 $result")
    }

    override fun onFailure(msg: String) {
        Log.e("dev", "更新用户信息失败 $msg")
    }

    override fun onFinish() {}

    companion object {
        /** The analytics agent calls this before it sends from another process; nothing is cached here. */
        @JvmStatic
        fun load(context: Context?) {
            Log.d("ColorDataSource", "load $context")
        }
    }
}
