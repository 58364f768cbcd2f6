/*
 * Lets the user pick installed non-system apps from a four-column grid and hands the picked ones
 * back over EventBus. Apps already chosen arrive as the "selectList" intent extra. initAppMap
 * builds mList from the package manager and re-marks those apps by package name, both when
 * startScan completes and on every resume. Item taps and the select-all button change
 * AppBean.isSelect, and refreshCount then derives the count text, the confirm button state and
 * isAllSelect from the adapter data. The confirm button posts the selected beans as an InfoBean
 * with code 4 and then finishes.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mxheeghxax.oouekllxjs.ClickUtils
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.nvhegegxa.sjjxalxk.loadInter
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx.AppAdapter
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.AppBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.zj.transmit.panda.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class AppActivity : BaseActivity() {

    /**
     * Every listed app; rebuilt by initAppMap, which first clears it when it is non-empty.
     */
    var mList: MutableList<AppBean> = mutableListOf()
    private var mdDisposable: Disposable? = null
    /**
     * Apps to show as selected the next time the list is built; replaced by the current ticks on
     * each rebuild after the first.
     */
    var selectList: MutableList<AppBean> = mutableListOf()
    var mAdapter: AppAdapter?=null
    /**
     * True only when refreshCount last saw every app selected; the select-all action reads it to
     * choose between ticking and unticking all.
     */
    var isAllSelect = false
    override fun initView(savedInstanceState: Bundle?) {
        //设置顶部间距
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.qedeupf_wxodchu_oqefgho))
        StatusBarUtils.darkMode(this, true)

        selectList = intent?.getSerializableExtra("selectList") as MutableList<AppBean>

        ClickUtils.doubleClick(findViewById<ImageView>(R.id.gwpwvjx_fnxad_qyilw),object : ClickUtils.OnEvent {
            override fun onEventClick() {
                onBackPressed()
            }
        })

        startScan()

        ClickUtils.doubleClick(findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr),object : ClickUtils.OnEvent {
            override fun onEventClick() {
                // The toggle runs in the callback given to loadInter. Each item gets the opposite
                // of isAllSelect, so with 3 of 10 ticked all 10 become ticked, and refreshCount
                // then sets isAllSelect to true.
                loadInter() {
                    for (i in mList) {
                        i.isSelect = !isAllSelect
                    }
                    mAdapter?.notifyDataSetChanged()
                    refreshCount()
                }
            }
        })

        ClickUtils.doubleClick(findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf),object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter() {
                    // Reads the ticks from the adapter data, which initAppMap fills with the same
                    // beans as mList.
                    val list: MutableList<AppBean> = mAdapter?.data?.filter { it.isSelect } as MutableList<AppBean>
                    EventBus.getDefault().post(InfoBean(4,appList = list))
                    finish()
                }
            }
        })

    }

    /**
     * Recounts ticks from the adapter data. For example, 3 of 10 ticked gives "3个", an enabled
     * confirm button and the "全选" label, while 10 of 10 gives the "取消全选" label. With no ticks, an
     * empty list or no adapter, the confirm button is disabled.
     */
    fun refreshCount() {
        val list: List<AppBean>? = mAdapter?.data?.filter { it.isSelect }
        if (list != null && list.count() > 0) {
            findViewById<TextView>(R.id.qrzdhen_bpvbqn).text = list.count().toString() +"个"
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).isEnabled = true
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setBackgroundResource(R.drawable.phmfog_govp)
            if (list.size == mList.size) {
                findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).text = "取消全选"
                isAllSelect = true
            }else {
                findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).text = "全选"
                isAllSelect = false

            }
        }else {
            findViewById<TextView>(R.id.qrzdhen_bpvbqn).text = "0个"
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).isEnabled = false
            findViewById<TextView>(R.id.gbnqa_dmssqpl_ulxsfhf).setBackgroundResource(R.drawable.cnmnu_zcocq_xgvissx)
            findViewById<AppCompatTextView>(R.id.dvazsrx_abmyyd_gimafr).text = "全选"
            isAllSelect = false
        }
    }


    override fun initData() {
        mAdapter = AppAdapter(this)
        findViewById<RecyclerView>(R.id.chnprtc_dddr).layoutManager = GridLayoutManager(this,4)
        findViewById<RecyclerView>(R.id.chnprtc_dddr).adapter = mAdapter
        // Tapping a cell flips only that bean and redraws its one position before recounting.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item: AppBean = adapter.data.get(position) as AppBean
            item.isSelect = !item.isSelect
            adapter.notifyItemChanged(position)
            refreshCount()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.leoc_dswxgt_ahxqhx
    }

    override fun onResume() {
        super.onResume()
        // The app list is rebuilt on every resume, and selection is then restored from selectList
        // (the current ticks once the list is filled) by package name.
        initAppMap()
    }

    /**
     * Before clearing a filled list, it saves the current ticks into selectList, so a rebuild on
     * resume keeps what the user picked. On the first run mList is empty and the intent's list is
     * used. System apps, this app's own package and one more named package are skipped, as are
     * apps with an empty label or no icon.
     */
    private fun initAppMap() {
        if (mList.size > 0) {
            selectList = mList.filter { it.isSelect }.toMutableList()
            mList.clear()
        }
         val packageInfoList = packageManager.getInstalledPackages(0)
        packageInfoList.forEach {
            if ((it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                return@forEach
            }
            val name = it.applicationInfo.loadLabel(packageManager)
            val packageName = it.applicationInfo.packageName
            val drawable = it.applicationInfo.loadIcon(packageManager)
            if ("com.zj.transmit.panda" == packageName || "com.cmic.mmnes" == packageName) {
                return@forEach
            }
            //判断是否为非系统预装的应用程序
            if ((it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && packageName != "com.zj.transmit.panda" && !name.isNullOrEmpty() && drawable!=null) {
                //第三方程序
                mList.add(AppBean(name.toString(),packageName,drawable))
            }
        }

        // The matched list is mList itself, so the adapter and mList share the same bean objects.
        mAdapter?.setNewInstance(updateIsSelectForMatchingPackages(mList,selectList) as MutableList<AppBean>)
        refreshCount()

    }

    /**
     * Builds a lookup keyed by package name, where a null name becomes an empty key, and sets
     * isSelect on each bean of mList whose name is in it. It never clears a tick, and it changes
     * and returns the given list.
     */
    fun updateIsSelectForMatchingPackages(mList: List<AppBean>, selectList: List<AppBean>): List<AppBean> {
        // 将selectList的所有package_name放入一个map用于快速查询
        val packageNameMap = mutableMapOf<String,AppBean>()
        selectList.forEach { item ->
           packageNameMap[item.package_name?:""] = item
        }

        // 遍历mList，如果package_name在map中，将其isSelect设置为true
        mList.forEach { item ->
            if (packageNameMap[item.package_name!!] != null) {
                item.isSelect = true
            }
        }

        return mList
    }


    /**
     * Duplicates are judged by AppBean's equals and hashCode, and the result loses the input
     * order.
     */
    fun uniqList2(list: List<AppBean>): List<AppBean> {
        val uniqSet = HashSet(list)
        val uniqList = ArrayList<AppBean>()
        uniqList.addAll(uniqSet)
        return uniqList
    }

    private fun startScan() {
        // Emits nothing and completes at once. The completion is delivered on the main thread,
        // where the loading layout is hidden, the list layout is shown and the app list is built.
        mdDisposable = Flowable.create<Any>({
            it.onComplete()
        },BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                findViewById<RelativeLayout>(R.id.wqikr_etxkhp_lvvhzg).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.gmoxuzk_vcapljh).visibility = View.VISIBLE
                initAppMap()
            }
            .subscribe()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
