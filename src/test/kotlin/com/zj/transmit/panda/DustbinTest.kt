/*
 * Robolectric tests of the launcher screen's dustbin: throwing in paper balls after confirming a
 * dialog, the cap on the stored count, and emptying the dustbin. Each test launches the app fresh.
 * State is read three ways: the count saved in SPUtils, how many children of the pile view are
 * visible, and the size of the list's adapter.
 */
package com.zj.transmit.panda

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalleria.yuwgklax.ndyegakx.DustbinDialog
import com.dalleria.yuwgklax.ywgxkkah.yuwalkxx.SendActivity
import com.mxheeghxax.oouekllxjs.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DustbinTest {
    private val app = startApp()
    /**
     * Reads the persisted value on every access, so writes made through SPUtils show up at once.
     */
    private val count get() = SPUtils.getInt("dustbinCount", 0)
    private val pile get() = app.findViewById<ViewGroup>(R.id.gbnqa_dmssqpl_ulxsfhf).let { pile ->
        (0 until pile.childCount).count { pile.getChildAt(it).visibility == View.VISIBLE }
    }

    /**
     * Clicks the positive button of the newest dialog, then runs the main-looper tasks that are
     * already due without advancing the clock, so the click's effects land before the next assert.
     */
    private fun confirm(): Dialog = ShadowDialog.getLatestDialog().apply {
        (this as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(0)
    }

    private fun visible(id: Int) = app.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun startShowsEmptyDustbinAndSendOpensPicker() {
        assertTrue(visible(R.id.mxvnci_jtxpxx_jjvrguw))
        app.click(R.id.jips_tvtnoqy)
        assertTrue(app.next<android.app.Activity>() is SendActivity)
    }

    @Test
    fun throwInCountsUpToTheCap() {
        repeat(2) {
            app.click(R.id.guhhl_jkzmhmt_ftayz)
            // The immediate second click must open no extra dialog: two rounds of two clicks are
            // expected to end with exactly two shown dialogs.
            app.findViewById<View>(R.id.guhhl_jkzmhmt_ftayz).performClick()
            confirm()
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(2, count)
        assertEquals(2, pile)
        assertEquals(2, app.findViewById<RecyclerView>(R.id.kxdujk_ukwd_mhcem).adapter!!.itemCount)

        // A stored count of 1000 sits at the cap, so a further confirmed throw only shows the cap
        // toast and leaves the count at 1000.
        SPUtils.setInt("dustbinCount", 1000)
        app.click(R.id.guhhl_jkzmhmt_ftayz)
        confirm()
        assertEquals("最多支持丢入1000个纸团", ShadowToast.getTextOfLatestToast())
        assertEquals(1000, count)
    }

    @Test
    fun emptyAsksOnlyWithACount() {
        app.click(R.id.qlnv_tvhpgbw_hirrgr)
        // With a count of zero, the empty button opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        app.click(R.id.guhhl_jkzmhmt_ftayz)
        confirm()
        app.click(R.id.qlnv_tvhpgbw_hirrgr)
        confirm()
        assertEquals(0, count)
        assertEquals(0, pile)
        assertTrue(visible(R.id.mxvnci_jtxpxx_jjvrguw))
        // After emptying is confirmed, the count and pile are zero, the empty-state view is back,
        // and a DustbinDialog is showing.
        assertTrue(ShadowDialog.getLatestDialog() is DustbinDialog && ShadowDialog.getLatestDialog().isShowing)
    }
}
