/*
 * Sets battery and SIM state through Robolectric's shadows and checks that DeviceModeUtil and
 * RiskManagementUtil read those states back. The charging flag and capacity are set on the
 * BatteryManager shadow, while the plug type goes into a sticky ACTION_BATTERY_CHANGED broadcast.
 * Each of the two states therefore sets both sources before anything is read. The same
 * DeviceModeUtil instance is checked in a charging state and then in a discharged one.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.utils

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device checks answer from the device's state (Robolectric's shadows set it). */
@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun deviceReportFollowsBatteryAndSimState() {
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        val device = DeviceModeUtil.getInstance()

        battery.setIsCharging(true)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42)
        // The plug type travels in the sticky broadcast's EXTRA_PLUGGED; BATTERY_PLUGGED_USB must
        // be reported as "usb".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT)
        assertEquals(Triple(true, "usb", 42), Triple(device.isCharging(app), device.getChargingType(app), device.getBatteryLevel(app)))
        assertFalse(RiskManagementUtil.isSimCardInserted(app))

        battery.setIsCharging(false)
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        // EXTRA_PLUGGED 0 means not plugged, which must be reported as "none".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0))
        phone.setSimState(TelephonyManager.SIM_STATE_READY)
        assertEquals(Triple(false, "none", 80), Triple(device.isCharging(app), device.getChargingType(app), device.getBatteryLevel(app)))
        assertTrue(RiskManagementUtil.isSimCardInserted(app))
        // Without the phone-state permission the IMEI is withheld rather than failing.
        assertEquals("", device.getIMEI(app))
    }
}
