/*
 * Collects the user's choice of photos, videos, documents, apps, audio and contacts, then starts a
 * transfer over Wi‑Fi. Each category button opens its own picker screen and passes it the current
 * selection. Pickers report back through EventBus as an InfoBean, and onEvent replaces the
 * matching list and updates its count label. The send button needs at least one non-empty list and
 * a non-zero Wi‑Fi address. It then builds an ErCodeBean, hands the lists to TransferServer and
 * opens TransferActivity.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.mxheeghxax.oouekllxjs.SPUtils
import com.mxheeghxax.oouekllxjs.ToastUtils
import com.mxheeghxax.oouekllxjs.ClickUtils
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.nvhegegxa.sjjxalxk.checkPermisssion
import com.nvhegegxa.sjjxalxk.getPermissionContacts
import com.nvhegegxa.sjjxalxk.loadFull
import com.nvhegegxa.sjjxalxk.loadInter
import com.nvhegegxa.sjjxalxk.loadNative
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.dalleria.yuwgklax.ywgxkkah.mxuetyegx.PrepareDialog
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.AppBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ContactBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ErCodeBean
import com.dalleria.yuwgklax.ywgxkkah.uyerioxjx.TransferServer
import com.dalleria.yuwgklax.ywgxkkah.uyerioxjx.getWifiIpAddress
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.DocumentsBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.MediaBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.AudioBean
import com.zj.transmit.panda.R

import kotlinx.android.synthetic.main.pryqkfj_zvwg_ihakhz.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.jetbrains.anko.startActivity

class SendActivity : BaseActivity() {
    /**
     * The six selection lists start empty. Only onEvent replaces them, by reassigning the field;
     * nothing here changes their contents. These same references go to the pickers as selectList
     * extras and later to TransferServer.
     */
    var photoList = mutableListOf<MediaBean>()
    var videoList = mutableListOf<MediaBean>()
    var documentsList = mutableListOf<DocumentsBean>()
    var appList = mutableListOf<AppBean>()
    var audioList = mutableListOf<AudioBean>()
    var contactList = mutableListOf<ContactBean>()

    override fun onPause() {
        // The three keys are written on every pause, not only the first one, so they read true
        // after this screen has been left even once.
        SPUtils.set("isFirst", true)
        SPUtils.set("isFirst1", true)
        SPUtils.set("isFirst2", true)
        super.onPause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registering here lets onEvent receive InfoBean posts from the picker screens. onDestroy
        // unregisters, so the bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this)
        dynu_pmbs.setOnClickListener {
            finish()
        }

        loadNative(siqvu_czggl)

        // Every category button goes through ClickUtils.doubleClick and then loadInter, and its
        // picker starts only inside the loadInter callback. Photos and videos share
        // PhotoVideoActivity and are told apart by file_type 2 or 3.
        ClickUtils.doubleClick(wxkxcn_dcqy, object : ClickUtils.OnEvent{

            override fun onEventClick() {
                loadInter {
                    startActivity<PhotoVideoActivity>("file_type" to 2, "selectList" to photoList)
                }
            }

        })

        ClickUtils.doubleClick(fnatd_jqscfcs_lykpo, object : ClickUtils.OnEvent{
            override fun onEventClick() {
                loadInter {
                    startActivity<PhotoVideoActivity>("file_type" to 3, "selectList" to videoList)
                }
            }

        })

        ClickUtils.doubleClick(fasva_bnhp_kwfe, object : ClickUtils.OnEvent{
            override fun onEventClick() {
                loadInter {
                    startActivity<DocumentsActivity>( "selectList" to documentsList)
                }
            }

        })

        ClickUtils.doubleClick(skuox_scrfojb, object : ClickUtils.OnEvent{
            override fun onEventClick() {
                loadInter {
                    startActivity<AppActivity>( "selectList" to appList)
                }
            }

        })

        ClickUtils.doubleClick(cagxdx_nldctno, object : ClickUtils.OnEvent{
            override fun onEventClick() {
                loadInter {
                    startActivity<AudioActivity>( "selectList" to audioList)
                }
            }

        })

        ClickUtils.doubleClick(klcn_opkid_dxsevcl, object : ClickUtils.OnEvent{
            override fun onEventClick() {
                loadInter {
                    // Contacts is the only category that also goes through checkPermisssion, with
                    // getPermissionContacts and request code 4. The picker opens only from that
                    // callback.
                    checkPermisssion(getPermissionContacts(), 4) {
                        startActivity<ContactActivity>( "selectList" to contactList)
                    }
                }

            }

        })

        ClickUtils.doubleClick(jips_tvtnoqy, object : ClickUtils.OnEvent{

            override fun onEventClick() {
                // Sending goes ahead if any single list is non-empty. For example, zero photos and
                // one contact still passes.
                if (photoList.size > 0 ||
                    videoList.size > 0 ||
                    documentsList.size > 0 ||
                    appList.size > 0 ||
                    audioList.size > 0 ||
                    contactList.size > 0
                ) {
                    // TransferServer is cleared before the address check, so it is left cleared
                    // even when the Wi‑Fi check then fails.
                    TransferServer.clearData( this@SendActivity)
                    val ipAddress = getWifiIpAddress( this@SendActivity)
                    if (ipAddress.equals("0.0.0.0")) {
                        ToastUtils.showShort("请连接可用wifi")
                    } else {
                        // The bean is built before the dialog and the delay, so its counts and
                        // total match the lists at click time. The delayed block reads the list
                        // fields only when it runs, so an onEvent replacement in between reaches
                        // TransferServer but not this bean.
                        val erCodeBean = ErCodeBean(
                            ipAddress,
                            gitSumNumber(),
                            photoList.size,
                            videoList.size,
                            documentsList.size,
                            appList.size,
                            audioList.size,
                            contactList.size
                        )
                        loadFull {
                            val instance =
                                PrepareDialog(this@SendActivity
                                )
                            instance.show()
                            // The dialog stays up for 1500 ms. Only then are the lists handed to
                            // TransferServer and TransferActivity started, so the next screen finds the data
                            // already set.
                            Handler(Looper.getMainLooper()).postDelayed({
                                instance.dismiss()

                                TransferServer.setPhotoList(photoList)
                                TransferServer.setVideoList(videoList)
                                TransferServer.setDocumentsList(documentsList)
                                TransferServer.setAppList(appList)
                                TransferServer.setAudioList(audioList)
                                TransferServer.setContactList(contactList)
                                startActivity<TransferActivity>( "erCodeBean" to erCodeBean)
                                // Finishing right after the start takes this screen off the back
                                // stack, so going back from TransferActivity does not return here.
                                finish()
                            }, 1500)
                        }

                    }
                } else {
                    ToastUtils.showShort("请选择传输数据")
                }
            }

        })
    }

    /**
     * Adds the size field of every photo, video, document and audio entry, plus a fixed 1024*1024
     * per app and 1024 per contact. For example, photos of 500 and 700, one app and three contacts
     * give 1200 + 1048576 + 3072 = 1052848.
     */
    fun gitSumNumber(): Long {
        return photoList
            .map { it.size }
            .sum()+videoList
            .map { it.size }
            .sum()+documentsList
            .map { it.size }
            .sum()+appList.size*1024*1024+audioList
            .map { it.size }
            .sum()+contactList.size*1024

    }

    override fun initData() {
        // Pads zbcymzl_ffqxaf to clear the status bar, then switches the bar to dark mode.
        StatusBarUtils.setPaddingSmart(  this, zbcymzl_ffqxaf)
        StatusBarUtils.darkMode(  this)
    }

    /**
     * 按类型更新选中的数据和数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(infoBean: InfoBean) {
        // Runs on the main thread, so the count labels can be set directly. Types 1 to 6 map to
        // photos, videos, documents, apps, audio and contacts. If the list for that type is null,
        // both the label and the field stay unchanged, and any other type is ignored.
        when (infoBean.type) {
            1 -> {
                infoBean.photoList?.let {
                    cgsb_agrbt_lbjnu.text = it.size.toString()
                    // The field takes the received list itself, so the next launch of that picker
                    // gets this list as its selectList.
                    photoList = it
                }
            }
            2 -> {
                infoBean.videoList?.let {
                    zveob_oatahs_eiid.text = it.size.toString()
                    videoList = it
                }
            }
            3 -> {
                infoBean.documentsList?.let {
                    tezztit_bixerte_vjstrro.text = it.size.toString()
                    documentsList = it
                }

            }
            4 -> {
                infoBean.appList?.let {
                    lxxfl_cqbctet.text = it.size.toString()
                    appList = it
                }

            }
            5 -> {
                infoBean.audioList?.let {
                    jcsf_gpdv_gsail.text = it.size.toString()
                    audioList = it
                }

            }
            6 -> {
                infoBean.contactList?.let {
                    ljmlheb_yyewzn.text = it.size.toString()
                    contactList = it
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.pryqkfj_zvwg_ihakhz
    }
}
