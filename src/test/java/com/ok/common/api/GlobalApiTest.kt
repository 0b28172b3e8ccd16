/*
 * Calls GlobalApi against the local BackendServer and checks both what the app stores and what the
 * server wrote to its record file. Before each test, ensureStarted starts the server once per JVM
 * and sets backend.url. After each test, the backend.mode and oaid.fail properties are cleared.
 * Server-side effects are found by counting the record file's lines first and reading only the
 * lines added since, each prefixed with the call's name. Replies arrive asynchronously and are
 * awaited with waitFor, either on a Recorder's finished flag or on a new record line.
 */
package com.ok.common.api

import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.belvoro.mfjx.ui.activities.SplashActivity
import com.google.gson.JsonParser
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.bean.GetadswitchResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.belvoro.mfjx.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** GlobalApi's calls against the backend stand-in (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class GlobalApiTest {

    /**
     * Recorder keeps the last success value, the failure message and whether onFinish ran;
     * finished is the flag the tests poll, so waiting on it relies on the callback reaching
     * onFinish.
     */
    private class Recorder : ApiCallback<Any?> {
        var result: Any? = null
        var failure: String? = null
        var finished = false
        override fun onSuccess(result: Any?) { this.result = result }
        override fun onFailure(msg: String) { failure = msg }
        override fun onFinish() { finished = true }
    }

    @Before
    fun startBackend() {
        BackendServer.ensureStarted()
    }

    @After
    fun resetSettings() {
        // The server overrides its settings with every backend.* system property at each request,
        // so a mode left set here would change the replies later tests get.
        System.clearProperty("backend.mode")
        System.clearProperty("oaid.fail")
    }

    /** Lines the stand-in recorded after the given count. */
    private fun recordsAfter(count: Int): List<String> =
        BackendServer.recordFile().takeIf { it.exists() }?.readLines()?.drop(count) ?: emptyList()

    /**
     * Lines already in the record file, 0 while it does not exist; tests take this count before
     * acting so that recordsAfter shows only their own lines.
     */
    private fun recordCount() = recordsAfter(0).size

    @Test
    fun startFetchesRiskConfigAndKeepsTheInstalledListedApps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Three packages are installed; the assertions expect com.example.cheat kept as black,
        // com.example.trusted as white, and com.example.other in neither stored list.
        for (name in listOf("com.example.cheat", "com.example.trusted", "com.example.other")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name })
        }
        val before = recordCount()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Mode 0 of the stand-in: the flow goes on to the agreement dialog once the lists are kept.
        waitFor("the agreement dialog") { splash.adHelper != null }

        assertEquals(listOf("com.example.cheat"), BaseModuleSpUtils.getInstance().getStringList("blackList"))
        assertEquals(listOf("com.example.trusted"), BaseModuleSpUtils.getInstance().getStringList("whiteList"))
        // the device reported the installed blacklisted app, and the backend judged it
        assertTrue(recordsAfter(before).any { it.startsWith("adSwitch ") && "com.example.cheat" in it })
        // The server answers isBlacklist "1" whenever the adSwitch request carried a non-empty
        // blackList array, here the one installed blacklisted package.
        assertEquals("1", MMKVUtils.getObject("initSwitchResultBean", GetadswitchResultBean::class.java)!!.isBlacklist)
    }

    @Test
    fun adSwitchReplyIsStoredAndFollowsTheBackendMode() {
        // Mode "2" makes the server answer adSwitch "1" and privacySwitch "1".
        System.setProperty("backend.mode", "2")
        // two new devices (no id stored yet) ask in turn
        val replies = List(2) {
            val callback = Recorder()
            GlobalApi.getadswitch(callback)
            waitFor("the switch reply") { callback.finished }
            @Suppress("UNCHECKED_CAST")
            (callback.result as BaseResult<GetadswitchResultBean>).data!!
        }
        val data = replies[1]
        assertEquals("1" to "1", data.adSwitch to data.privacySwitch)
        // The server keeps a hardwareInfo that the request sends back and issues a new random
        // "hw-" id otherwise, so the two replies differ only when neither request carried a kept
        // id.
        assertNotEquals(replies[0].hardwareInfo, data.hardwareInfo)
        // The second reply's id is what is saved under "hardwareinfo".
        assertEquals(data.hardwareInfo, BaseModuleSpUtils.getInstance().getString("hardwareinfo"))
        assertEquals("0", data.isBlacklist)
        // privacyId comes from the server's settings and must be stored as sent.
        assertEquals("0001", BaseModuleSpUtils.getInstance().getString("privacyId"))
    }

    @Test
    fun identityUpdateCarriesTheDeviceOaid() {
        val before = recordCount()
        // The Recorder is not awaited here; the test waits instead for the "update " line the
        // server records.
        GlobalApi.updateUserInfo(ApplicationProvider.getApplicationContext(), Recorder())
        waitFor("the identity update") { recordsAfter(before).any { it.startsWith("update ") } }

        val oaid = BaseModuleSpUtils.getInstance().getString("oaid")
        assertTrue(oaid.isNotEmpty())
        val sent = JsonParser.parseString(recordsAfter(before).first { it.startsWith("update ") }.removePrefix("update ")).asJsonObject
        // The oaid in the posted JSON must equal the one saved under "oaid".
        assertEquals(oaid, sent["oaid"].asString)
    }

    @Test
    fun identityUpdateIsSentWithEmptyOaidAfterThreeFailures() {
        // With oaid.fail set, the oaid lookup fails, yet the update must still be posted with an
        // empty oaid.
        System.setProperty("oaid.fail", "true")
        val before = recordCount()
        val callback = Recorder()
        GlobalApi.updateUserInfo(BaseApplication.instance, callback)
        waitFor("the identity update") { recordsAfter(before).any { it.startsWith("update ") } }

        val sent = JsonParser.parseString(recordsAfter(before).first { it.startsWith("update ") }.removePrefix("update ")).asJsonObject
        assertEquals("", sent["oaid"].asString)
        // The callback still gets a failure message even though the update reached the server.
        assertNotNull(callback.failure)
    }

    @Test
    fun logBatchArrivesWithSeqAsTextAndWithoutNulls() {
        val before = recordCount()
        // One record with an Int seq and a null placementid.
        GlobalApi.sendLog(listOf(mapOf("type" to "B0101", "seq" to 7, "placementid" to null, "time" to "1")))
        waitFor("the log batch") { recordsAfter(before).any { it.startsWith("log ") } }

        val record = JsonParser.parseString(recordsAfter(before).first { it.startsWith("log ") }.removePrefix("log ")).asJsonArray[0].asJsonObject
        // seq must arrive as the JSON string "7", with its quotes, not as the number 7, and the
        // null key must be left out rather than sent as null.
        assertEquals("\"7\"", record["seq"].toString())
        assertFalse(record.has("placementid"))
    }

    /**
     * The second record lacks type, so sendLog must throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun logBatchWithoutTypeThrowsBeforeSending() {
        GlobalApi.sendLog(listOf(mapOf("type" to "B0101", "seq" to 1), mapOf("seq" to 2)))
    }
}
