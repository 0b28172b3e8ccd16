package net.selladex.compat

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/** Gets the trust manager out of an SSLSocketFactory of a platform's socket class. */
abstract class TrustManagerExtractor(val socketClass: Class<*>) {
    abstract fun getTrustManager(factory: SSLSocketFactory): X509TrustManager?

    abstract fun supports(factory: SSLSocketFactory): Boolean
}
