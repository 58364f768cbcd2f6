/*
 * Shows the contacts from getContact in a list with a letter side bar and a header row. Each
 * contact's isSelect flag can be toggled, or all flags set or cleared together, and the confirm
 * button posts the selected contacts as InfoBean code 6 on EventBus before closing. Contacts
 * arriving in the "selectList" extra are pre-marked by name before the adapter gets the list.
 * After every change to isSelect, refreshCount recomputes the counter, the confirm button state
 * and isAllSelect, which the select-all button reads on its next press.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mxheeghxax.oouekllxjs.ClickUtils
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.nvhegegxa.sjjxalxk.getContact
import com.nvhegegxa.sjjxalxk.loadInter
import com.nvhegegxa.sjjxalxk.loadNative
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx.ContactAdapter
import com.dalleria.yuwgklax.ywgxkkah.oiueexkxd.SideBar
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ContactBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.zj.transmit.panda.R

import org.greenrobot.eventbus.EventBus

class ContactActivity : BaseActivity() {
    var mAdapter: ContactAdapter? = null
    /**
     * Contacts chosen on an earlier visit; they are only compared with the loaded contacts by
     * name.
     */
    var selectList: MutableList<ContactBean> = mutableListOf()
    /**
     * Kept in step by refreshCount: true only while a positive selected count equals contact.size.
     */
    var isAllSelect: Boolean = false
    var contact: MutableList<ContactBean> = mutableListOf()

    override fun setLayoutId(): Int = R.layout.iivfg_axqrkd_voie

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(
            this, findViewById(R.id.kdspxa_ljewue)
        )
        // 获取传递过来的数据
        selectList = intent?.getSerializableExtra("selectList") as MutableList<ContactBean>
        StatusBarUtils.setPaddingSmart(
            this, findViewById(R.id.zbcymzl_ffqxaf)
        )
        // Pre-marking has to run before the list reaches the adapter, so the first draw and
        // refreshCount already see the carried-over selection.
        contact = updateIsSelectForMatchingNames(getContact(this), selectList)
        mAdapter = ContactAdapter(contact)
        mAdapter?.setNewInstance(contact)
        mAdapter?.initLetter()
        val headView = LayoutInflater.from(this).inflate(R.layout.nvkmy_njmdu_xmqfhb, null)
        mAdapter?.addHeaderView(headView)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.aaomqyi_xywe).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.aaomqyi_xywe).adapter = mAdapter
        // A tap inverts only the tapped item's flag, then redraws and recounts so the counter and
        // buttons follow.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = (adapter.getItem(position) as ContactBean)
            item.isSelect = !item.isSelect
            mAdapter!!.notifyDataSetChanged()
            refreshCount()

        }
        refreshCount()
        findViewById<SideBar>(R.id.qgwpr_chnkmh).setOverlay(
            findViewById(R.id.lpsr_yzketv)
        )
        findViewById<SideBar>(R.id.qgwpr_chnkmh).setOnLetterChangedListener(
            object : SideBar.OnLetterChangedListener {
                override fun onLetterChanged(letter: String?) {
                    val position = mAdapter?.getLetterPosition(letter)
                    // A negative or null position means no row was found for the letter, and
                    // nothing scrolls.
                    if ((position!=null) && (position >= 0)) {
                        // 列表带有头部视图，非首位位置需后移一位
                        if (position == 0) {
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        } else {
                            // The header view occupies row 0, so data index 3 is scrolled to as
                            // row 4. Index 0 stays 0, so the header remains visible at the top.
                            layoutManager.scrollToPositionWithOffset(position + 1, 0)
                        }
                    }
                }
            }
        )
        findViewById<ImageView>(R.id.dynu_pmbs).setOnClickListener {
            finish()
        }
        ClickUtils.doubleClick(findViewById(R.id.dvazsrx_abmyyd_gimafr), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter(this@ContactActivity) {
                    // Every item gets the inverse of isAllSelect. With all 5 selected, isAllSelect
                    // is true and all are cleared. With 2 of 5 selected, it is false and all 5
                    // become selected.
                    for (item in contact) {
                        item.isSelect = !isAllSelect
                    }
                    mAdapter?.notifyDataSetChanged()
                    refreshCount()
                }
            }

        })
        ClickUtils.doubleClick(findViewById(R.id.gbnqa_dmssqpl_ulxsfhf), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter(this@ContactActivity) {
                    // filter returns a List, which is cast to MutableList for InfoBean.
                    val selectList =
                        mAdapter?.data?.filter { it.isSelect } as MutableList<ContactBean>
                    EventBus.getDefault().post(
                        InfoBean(6, contactList = selectList)
                    )
                    finish()
                }
            }

        })

    }

    /**
     * 将联系人列表中与已选列表同名的联系人标记为选中状态。
     *
     * @param mList 联系人列表，包含所有可能的联系人。
     * @param selectList 已选择的联系人列表。
     * @return 更新后的联系人列表，其中同名联系人的isSelect字段被设置为true。
     */
    fun updateIsSelectForMatchingNames(
        mList: MutableList<ContactBean>,
        selectList: MutableList<ContactBean>
    ): MutableList<ContactBean> {
        // Matching is by name only, so every loaded contact that shares a name with any entry in
        // the selection is marked. Flags are only ever set to true here, never cleared. The same
        // list that came in is returned.
        val selectNameMap = selectList.associateBy { it.name }
        mList.forEach { contact ->
            if (selectNameMap[contact.name] != null) {
                contact.isSelect = true
            }
        }
        return mList
    }

    fun refreshCount() {
        // A null adapter or data gives a null count, which takes the zero branch below.
        val count = mAdapter?.data?.count { it.isSelect }
        // For example, 3 of 5 selected shows "3个", enables confirm with the active background,
        // labels the toggle "全选" and leaves isAllSelect false.
        if (count != null && count > 0) {
            findViewById<TextView>(R.id.qrzdhen_bpvbqn).setText("${count}个")
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setEnabled(true)
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setBackgroundResource(R.drawable.phmfog_govp)
            // The count comes from the adapter data but is compared with contact.size, so both
            // must hold the same items for "取消全选" to appear.
            if (count == contact.size) {
                findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).setText("取消全选")
                isAllSelect = true
            } else {
                findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).setText("全选")
                isAllSelect = false
            }
        } else {
            findViewById<TextView>(R.id.qrzdhen_bpvbqn).setText("0个")
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setEnabled(false)
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setBackgroundResource(R.drawable.cnmnu_zcocq_xgvissx)
            findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).setText("全选")
            isAllSelect = false
        }
    }
    override fun initData() {
    }


}
