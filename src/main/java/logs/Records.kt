package logs

/** Wraps one log record as the list GlobalApi.sendLog takes. */
fun Map<String, Any?>.toRecords(): List<Map<String, Any?>> = listOf(this)
