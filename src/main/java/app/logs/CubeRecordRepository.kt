package app.logs

import logs.toRecords

/** The log-record builder under the name the splash and handler records use. */
object CubeRecordRepository {
    @JvmStatic
    fun toLogList(map: Map<String, Any?>): List<Map<String, Any?>> = map.toRecords()
}
