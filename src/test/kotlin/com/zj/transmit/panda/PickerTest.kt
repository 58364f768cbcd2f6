/*
 * Robolectric tests of the send screen's pickers for photos, videos, documents, audio, apps and
 * contacts. Each test reaches the send screen through the launcher and supplies data as provider
 * rows, installed packages or contacts. It then ticks items in the picker, confirms, and checks
 * the count that the send screen shows. Items are read from RecyclerView rows by their title and
 * checkbox views.
 */
package com.zj.transmit.panda

import android.Manifest
import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dalleria.yuwgklax.ywgxkkah.yuwalkxx.SendActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    /**
     * Launching the app and clicking its send button gives the SendActivity that every test works
     * on.
     */
    private val send: SendActivity = startApp().apply { click(R.id.jips_tvtnoqy) }.next()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.names(list: Int) = (0 until findViewById<RecyclerView>(list).adapter!!.itemCount)
        .map { item(list, it).findViewById<TextView>(R.id.qvmhe_gazrt).text.toString() }

    private fun Activity.ticked(list: Int, position: Int) = item(list, position).findViewById<CheckBox>(R.id.pexnz_sjkfo).isChecked

    /**
     * row is the send screen's button for the picker and count is the send view that shows the
     * number picked.
     */
    private fun pickFiles(row: Int, count: Int, kind: String, other: String, mime: String? = null) {
        fun file(kind: String, name: String, mime: String?) =
            mapOf("kind" to kind, "_data" to "/sdcard/$name", "_display_name" to name, "_size" to 10L, "mime_type" to mime)
        // Two rows of kind plus one of other; for documents, kind and other are both file, so the
        // picker is expected to drop c by passing MIME types that exclude image/png.
        Rows(file(kind, "a", mime), file(kind, "b", mime), file(other, "c", "image/png")).register(MediaStore.AUTHORITY)
        send.click(row)
        val picker = send.next<Activity>()
        assertEquals(listOf("a", "b"), picker.names(R.id.chnprtc_dddr))
        // Position 1 is b, so one item is ticked and the label reads one.
        picker.item(R.id.chnprtc_dddr, 1).performClick()
        assertEquals("1个", picker.text(R.id.qrzdhen_bpvbqn))
        picker.click(R.id.gbnqa_dmssqpl_ulxsfhf)
        assertTrue(picker.isFinishing)
        assertEquals("1", send.text(count))

        send.click(row)
        val again = send.next<Activity>()
        // Reopening the picker must keep the earlier pick ticked: a is unticked and b is ticked.
        assertEquals(listOf(false, true), listOf(0, 1).map { again.ticked(R.id.chnprtc_dddr, it) })
    }

    @Test
    fun photos() = pickFiles(R.id.wxkxcn_dcqy, R.id.cgsb_agrbt_lbjnu, "images", "video")

    @Test
    fun videos() = pickFiles(R.id.fnatd_jqscfcs_lykpo, R.id.zveob_oatahs_eiid, "video", "images")

    @Test
    fun documents() = pickFiles(R.id.fasva_bnhp_kwfe, R.id.tezztit_bixerte_vjstrro, "file", "file", "application/pdf")

    @Test
    fun audio() = pickFiles(R.id.cagxdx_nldctno, R.id.jcsf_gpdv_gsail, "audio", "images")

    @Test
    fun apps() {
        // The trampoline scheduler runs io-scheduled Rx work on the calling thread, so the app
        // list is ready once the looper idles.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Two user apps and one flagged FLAG_SYSTEM; the picker is expected to list only the two
        // user apps.
        listOf("com.a.notes" to 0, "com.b.maps" to 0, "com.c.system" to ApplicationInfo.FLAG_SYSTEM).forEach { (name, flags) ->
            shadowOf(send.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
            })
        }
        send.click(R.id.skuox_scrfojb)
        val picker = send.next<Activity>()
        idle()
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.chnprtc_dddr).adapter!!.itemCount)
        picker.item(R.id.chnprtc_dddr, 0).performClick()
        picker.item(R.id.chnprtc_dddr, 1).performClick()
        assertEquals("2个", picker.text(R.id.qrzdhen_bpvbqn))
        // With every listed app ticked, the select-all control is expected to switch to the label
        // asserted here.
        assertEquals("取消全选", picker.text(R.id.dvazsrx_abmyyd_gimafr))
        picker.click(R.id.gbnqa_dmssqpl_ulxsfhf)
        assertTrue(picker.isFinishing)
        assertEquals("2", send.text(R.id.lxxfl_cqbctet))
        send.click(R.id.jips_tvtnoqy)
        // No wifi connection is set up, so the send button is expected to refuse with a toast.
        assertEquals("请连接可用wifi", ShadowToast.getTextOfLatestToast())

        send.click(R.id.skuox_scrfojb)
        val again = send.next<Activity>()
        idle()
        assertTrue(again.ticked(R.id.chnprtc_dddr, 0) && again.ticked(R.id.chnprtc_dddr, 1))
        again.item(R.id.chnprtc_dddr, 0).performClick()
        // Resuming the picker by hand runs its onResume work, after which the label must count the
        // single remaining tick.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(again)
        idle()
        assertEquals("1个", again.text(R.id.qrzdhen_bpvbqn))
    }

    @Test
    fun contacts() {
        fun contact(name: String) = mapOf("kind" to "phones", ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME to name,
            ContactsContract.CommonDataKinds.Phone.NUMBER to "138$name")
        Rows(contact("Carl"), contact("阿明"), contact("Bob")).register(ContactsContract.AUTHORITY)
        shadowOf(send.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        send.click(R.id.klcn_opkid_dxsevcl)
        val picker = send.next<Activity>()
        val list = picker.findViewById<RecyclerView>(R.id.aaomqyi_xywe)
        // Position 0 is not a contact, so names start at position 1; they are expected sorted with
        // the Chinese name first, then Bob, then Carl, not in insertion order.
        assertEquals(listOf("阿明", "Bob", "Carl"), (1..3).map { picker.item(R.id.aaomqyi_xywe, it).findViewById<TextView>(R.id.qvmhe_gazrt).text })

        // Shrinking the list to 50 px makes it scroll, so a jump to a later letter shows in
        // findFirstVisibleItemPosition.
        list.layoutParams.height = 50
        list.requestLayout()
        idle()
        val bar = picker.findViewById<View>(R.id.qgwpr_chnkmh)
        // A y of bar.height * 2.5 / 27 falls in the middle of the third of 27 equal slots, which
        // is expected to select C.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, bar.height * 2.5f / 27, 0))
        idle()
        assertEquals("C", picker.text(R.id.lpsr_yzketv))
        // Position 3 is Carl's row, the first entry under C, which the touch is expected to scroll
        // to the top.
        assertEquals(3, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Select all and confirm picks all three contacts.
        picker.click(R.id.dvazsrx_abmyyd_gimafr)
        picker.click(R.id.gbnqa_dmssqpl_ulxsfhf)
        assertTrue(picker.isFinishing)
        assertEquals("3", send.text(R.id.ljmlheb_yyewzn))
    }
}
