/*
 * Checks ReflectiveTrustManagerExtractor on small local classes: Factory keeps its parameters in a
 * public field named sslParameters, and Params keeps two trust manager fields, x509TrustManager
 * and trustManager. The extractor is built from the socket class, the factory class and the
 * parameters class. The tests show which field it reads first and which factory instances it
 * accepts.
 */
package net.selladex.compat

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.Socket
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class ReflectiveTrustManagerExtractorTest {
    class Trust : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
    }

    class Params(@JvmField val x509TrustManager: X509TrustManager?, @JvmField val trustManager: X509TrustManager?)

    /**
     * Open so that OtherFactory can extend it; the socket methods return bare Socket instances,
     * and the tests read only the fields.
     */
    open class Factory(@JvmField val sslParameters: Params) : SSLSocketFactory() {
        override fun getDefaultCipherSuites(): Array<String> = emptyArray()
        override fun getSupportedCipherSuites(): Array<String> = emptyArray()
        override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = Socket()
        override fun createSocket(host: String?, port: Int): Socket = Socket()
        override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = Socket()
        override fun createSocket(host: InetAddress?, port: Int): Socket = Socket()
        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = Socket()
    }

    class OtherFactory : Factory(Params(null, null))

    private val extractor = ReflectiveTrustManagerExtractor(Socket::class.java, Factory::class.java, Params::class.java)

    @Test
    fun readsX509TrustManagerThenTrustManagerField() {
        val first = Trust()
        /**
         * When both fields are set, x509TrustManager wins; trustManager is used only when the
         * first is null, and null comes back when both are.
         */
        assertSame(first, extractor.getTrustManager(Factory(Params(first, Trust()))))
        val second = Trust()
        assertSame(second, extractor.getTrustManager(Factory(Params(null, second))))
        assertNull(extractor.getTrustManager(Factory(Params(null, null))))
    }

    @Test
    fun supportsOnlyFactoriesOfItsClass() {
        // An instance of a subclass of the named factory class is accepted, but an extractor
        // naming the subclass rejects a plain Factory.
        assertTrue(extractor.supports(OtherFactory()))
        assertFalse(ReflectiveTrustManagerExtractor(Socket::class.java, OtherFactory::class.java, Params::class.java)
            .supports(Factory(Params(null, null))))
    }
}
