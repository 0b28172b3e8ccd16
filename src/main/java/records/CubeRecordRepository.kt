package records

import com.belvoro.mfjx.beans.CubeRecordBean
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import storage.GsonHolder

/** The saved solve records: a JSON list of CubeRecordBean under one key of the default MMKV. */
object CubeRecordRepository {
    const val KEY = "key_cube_record_list"

    /** A fresh mutable copy of the stored list; callers that add to it save it themselves. */
    val records: MutableList<CubeRecordBean>
        @JvmName("currentRecords") get() = getRecords()

    @JvmStatic
    fun getRecords(): MutableList<CubeRecordBean> {
        val json = MMKV.defaultMMKV().getString(KEY, null)
        if (json.isNullOrEmpty()) return ArrayList()
        val type = object : TypeToken<ArrayList<CubeRecordBean>>() {}.type
        return GsonHolder.getInstance().requireGson().fromJson<ArrayList<CubeRecordBean>>(json, type) ?: ArrayList()
    }
}
