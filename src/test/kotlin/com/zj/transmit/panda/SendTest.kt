/*
 * Robolectric tests of sending from the send screen. Three cases are refused: nothing picked, no
 * contacts permission, and no wifi. One case runs the full path from a picked document to a live
 * transfer server. That test picks a temporary PDF through a Rows provider, gives the wifi manager
 * a loopback address and waits out the prepare dialog. It then reads the listing and the file over
 * HTTP before destroying the transfer activity.
 */
package com.zj.transmit.panda

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.MediaStore
import com.dalleria.yuwgklax.ywgxkkah.mxuetyegx.PrepareDialog
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ErCodeBean
import com.dalleria.yuwgklax.ywgxkkah.uyerioxjx.TransferServer
import com.dalleria.yuwgklax.ywgxkkah.yuwalkxx.SendActivity
import com.dalleria.yuwgklax.ywgxkkah.yuwalkxx.ContactActivity
import com.dalleria.yuwgklax.ywgxkkah.yuwalkxx.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.InetAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SendTest {
    private val send: SendActivity = startApp().apply { click(R.id.jips_tvtnoqy) }.next()

    @Test
    fun sendNeedsAPick() {
        send.click(R.id.jips_tvtnoqy)
        assertEquals("请选择传输数据", ShadowToast.getTextOfLatestToast())
        // No activity starts, because nothing was picked.
        assertNull(shadowOf(send).nextStartedActivity)
    }

    @Test
    fun contactsNeedThePermission() {
        send.click(R.id.klcn_opkid_dxsevcl)
        // Without the permission the click only requests it, with request code 4; Robolectric
        // records the request as a started permission intent, and nothing else follows.
        assertEquals(4, shadowOf(send).lastRequestedPermission.requestCode)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(send).nextStartedActivity.action)
        assertNull(shadowOf(send).nextStartedActivity)

        shadowOf(send.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        send.click(R.id.klcn_opkid_dxsevcl)
        assertTrue(send.next<Activity>() is ContactActivity)
    }

    @Test
    fun sendServesThePicksOverWifi() {
        val file = File.createTempFile("report", ".pdf").apply { writeText("report bytes") }
        // The DATA column points at the real temp file, so its bytes can later be served over
        // HTTP.
        Rows(mapOf("kind" to "file", MediaStore.MediaColumns.DATA to file.path, "_display_name" to "report.pdf",
            "_size" to 12L, "mime_type" to "application/pdf")).register(MediaStore.AUTHORITY)
        send.click(R.id.fasva_bnhp_kwfe)
        send.next<Activity>().apply {
            // Select all and confirm picks the single document.
            click(R.id.dvazsrx_abmyyd_gimafr)
            click(R.id.gbnqa_dmssqpl_ulxsfhf)
        }

        send.click(R.id.jips_tvtnoqy)
        assertEquals("请连接可用wifi", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(send).nextStartedActivity)

        val wifi = send.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A loopback address counts as a wifi address and keeps the server reachable from this
        // test.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().apply {
            shadowOf(this).setInetAddress(InetAddress.getByName("127.0.0.1"))
        })
        send.click(R.id.jips_tvtnoqy)
        assertTrue(ShadowDialog.getLatestDialog() is PrepareDialog && ShadowDialog.getLatestDialog().isShowing)
        // The prepare dialog shows first; the transfer activity starts only after the delay that
        // idle(1500) covers.
        assertNull(shadowOf(send).nextStartedActivity)
        idle(1500)
        assertTrue(send.isFinishing)
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, shadowOf(send).nextStartedActivity).setup()
        val bean = transfer.get().intent.getSerializableExtra("erCodeBean") as ErCodeBean
        // The 12 equals the row's _size and the length of "report bytes", which is 12 bytes.
        assertEquals(ErCodeBean("127.0.0.1", 12, 0, 0, 1, 0, 0, 0), bean)

        val host = "http://127.0.0.1:${TransferServer.PORT}"
        assertTrue(URL(host).readText().contains("report.pdf"))
        // Documents are served by index under /documents, and index 0 is the only pick.
        assertEquals("report bytes", URL("$host/documents/0").readText())
        transfer.destroy()
        // Destroying the transfer activity must stop the server, so a later request fails.
        assertFalse(runCatching { URL(host).readText() }.isSuccess)
    }
}
