package app.deviceid

/** The device identifiers read in this process. */
class DeviceIds {
    @Volatile
    var oaid: String? = null

    companion object {
        @JvmField
        val current = DeviceIds()
    }
}
