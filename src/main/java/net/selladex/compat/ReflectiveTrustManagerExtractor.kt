/*
 * Reads the X509TrustManager out of an SSLSocketFactory by reflection, going through a field named
 * sslParameters. The class is built with the factory class it accepts, checked by supports, and
 * with the type of the parameters object.
 */
package net.selladex.compat

import reflect.ReflectionUtil
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

class ReflectiveTrustManagerExtractor(socketClass: Class<*>, private val targetClass: Class<*>, private val sslParametersClass: Class<*>) : TrustManagerExtractor(socketClass) {

    override fun getTrustManager(factory: SSLSocketFactory): X509TrustManager? {
        // The !! makes a null sslParameters field throw NullPointerException instead of returning
        // null.
        val sslParameters = ReflectionUtil.readField(factory, sslParametersClass, "sslParameters")!!
        // The field named x509TrustManager is tried first and trustManager second; the result is
        // null if both are absent.
        return ReflectionUtil.readField(sslParameters, X509TrustManager::class.java, "x509TrustManager")
            ?: ReflectionUtil.readField(sslParameters, X509TrustManager::class.java, "trustManager")
    }

    override fun supports(factory: SSLSocketFactory): Boolean {
        // Subclasses of targetClass also match, because isInstance accepts them.
        return targetClass.isInstance(factory)
    }
}
