package app.deviceid

/** Failure to read the device's OAID. */
class OaidException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
