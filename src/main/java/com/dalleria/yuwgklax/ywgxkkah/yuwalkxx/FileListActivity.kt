/*
 * Shows a selectable list of MediaStore rows and posts the chosen ones on EventBus. A subclass
 * supplies the content Uri, a bean factory for each row, the event that wraps the result and, if
 * it wants, a thumbnail loader. initView runs the query once and binds the rows to the adapter.
 * Every change to the selection calls refreshCount, which keeps isAllSelect and the labels
 * current, and the confirm button posts the selected subset and closes the screen.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx.FileAdapter
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.FileBean
import com.mxheeghxax.oouekllxjs.ClickUtils
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.nvhegegxa.sjjxalxk.loadInter
import com.nvhegegxa.sjjxalxk.queryRows
import com.zj.transmit.panda.R
import org.greenrobot.eventbus.EventBus

/**
 * When mimeTypes is null the query has no selection, so every row of uri() is listed.
 */
abstract class FileListActivity<T : FileBean>(private val mimeTypes: Array<String>? = null) : BaseActivity() {
    val mList = mutableListOf<T>()
    /**
     * The lambda calls thumbnail virtually, so a subclass override takes effect.
     */
    val mAdapter = FileAdapter<T> { thumbnail(it) }
    var isAllSelect = false

    abstract fun uri(): Uri

    abstract fun bean(path: String, name: String, size: Long): T

    abstract fun event(list: MutableList<T>): InfoBean

    open fun thumbnail(path: String): Bitmap? = null

    override fun setLayoutId(): Int = R.layout.leoc_dswxgt_ahxqhx

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.qedeupf_wxodchu_oqefgho))
        StatusBarUtils.darkMode(this, true)
        // The extra must be a list. Only paths are compared, so a row starts selected when its
        // DATA path matches any passed item.
        val selectPaths = (intent.getSerializableExtra("selectList") as List<T>).mapTo(HashSet()) { it.path }
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)
        // For example, two types give "mime_type IN (?, ?)", and the same array supplies the
        // matching arguments.
        val selection = mimeTypes?.let { types -> "${MediaStore.MediaColumns.MIME_TYPE} IN (${types.joinToString { "?" }})" }
        // The indexes 0, 1 and 2 follow the projection order DATA, DISPLAY_NAME, SIZE, so
        // reordering the projection means changing these reads.
        mList.addAll(queryRows(uri(), projection, selection, mimeTypes) {
            bean(it.getString(0), it.getString(1), it.getLong(2)).apply { isSelect = path in selectPaths }
        })
        findViewById<View>(R.id.wqikr_etxkhp_lvvhzg).visibility = View.GONE
        findViewById<View>(R.id.gmoxuzk_vcapljh).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.chnprtc_dddr).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.chnprtc_dddr).adapter = mAdapter
        mAdapter.setNewInstance(mList)
        mAdapter.setOnItemClickListener { _, _, position ->
            mList[position].isSelect = !mList[position].isSelect
            mAdapter.notifyItemChanged(position)
            refreshCount()
        }
        // Runs once before any click so that the labels and the confirm button reflect the
        // pre-selected rows.
        refreshCount()
        ClickUtils.doubleClick(findViewById(R.id.gwpwvjx_fnxad_qyilw), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                finish()
            }
        })
        ClickUtils.doubleClick(findViewById(R.id.dvazsrx_abmyyd_gimafr), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter {
                    // When every row is selected, this clears them all. Otherwise every row
                    // becomes selected.
                    mList.forEach { it.isSelect = !isAllSelect }
                    mAdapter.notifyDataSetChanged()
                    refreshCount()
                }
            }
        })
        ClickUtils.doubleClick(findViewById(R.id.gbnqa_dmssqpl_ulxsfhf), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter {
                    EventBus.getDefault().post(event(mList.filter { it.isSelect }.toMutableList()))
                    finish()
                }
            }
        })
    }

    fun refreshCount() {
        val count = mList.count { it.isSelect }
        // An empty list gives false, because count 0 fails the first test. With 3 rows and 3
        // selected, it is true.
        isAllSelect = count > 0 && count == mList.size
        findViewById<TextView>(R.id.qrzdhen_bpvbqn).text = "${count}个"
        findViewById<TextView>(R.id.dvazsrx_abmyyd_gimafr).text = if (isAllSelect) "取消全选" else "全选"
        findViewById<View>(R.id.gbnqa_dmssqpl_ulxsfhf).isEnabled = count > 0
        findViewById<View>(R.id.gbnqa_dmssqpl_ulxsfhf)
            .setBackgroundResource(if (count > 0) R.drawable.phmfog_govp else R.drawable.cnmnu_zcocq_xgvissx)
    }

    override fun initData() {
    }
}
