package ads

/** The ad SDK's start result, as handed to AdSdkCallback by ProductEnvConstance.initsdk. */
interface InitListener {
    fun onFailed(code: Int, msg: String)
    fun onSuccess()
}
