/*
 * Shows a stored counter of dropped items as up to nine images and a flex-wrapped list, and lets
 * the user raise the counter by one or reset it to zero. The count lives in SPUtils under
 * "dustbinCount" and the list comes from DustbinUtils. Adding passes through loadInter,
 * AddDustbinDialog and loadFull before the count changes; clearing passes through loadInter,
 * ClearDustbinDialog and a second loadInter. An "isFirst3" flag, set in initView and cleared in
 * onResume, makes the next resume after view setup load a native ad into the same container that
 * initData fills.
 */
package com.dalleria.yuwgklax.ndyegakx

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.mxheeghxax.oouekllxjs.SPUtils
import com.mxheeghxax.oouekllxjs.ToastUtils
import com.mxheeghxax.oouekllxjs.ClickUtils
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.nvhegegxa.sjjxalxk.loadFull
import com.nvhegegxa.sjjxalxk.loadInter
import com.nvhegegxa.sjjxalxk.loadNative
import com.dalleria.yuwgklax.neyewgxahx.BaseFragment
import com.zj.transmit.panda.R

/**
 * Screen driven by the stored "dustbinCount" in SPUtils and the list from DustbinUtils. setData() must
 * run after every change to either so the images, list and empty text match.
 */
class DustbinFragment : BaseFragment() {
    /**
     * Nullable because it is only created in initView; getDustbinList reaches it through a safe
     * call, so a list refresh before that point does nothing.
     */
    private var dustbinAdapter: DustbinAdapter? = null
    override fun setLayoutResId(): Int {
        return R.layout.erdnkn_gpukynd
    }

    override fun initView() {
        // Raised on every view setup so that the next onResume sees it and loads the native ad
        // once before clearing it.
        SPUtils.set("isFirst3", true)
        StatusBarUtils.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.zbcymzl_ffqxaf))
        StatusBarUtils.darkMode(requireActivity(), false)

        // FlexboxLayoutManager lays items out in wrapping rows instead of a single column.
        requireView().findViewById<RecyclerView>(R.id.kxdujk_ukwd_mhcem)
            .setLayoutManager(FlexboxLayoutManager(requireActivity()))
        // The adapter is built and attached before the first setData call below, so that call's
        // list refresh reaches it; with the order swapped, the safe call in getDustbinList would
        // skip the first load.
        dustbinAdapter = DustbinAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.kxdujk_ukwd_mhcem)
            .setAdapter(dustbinAdapter)

        // Renders the screen from whatever count was stored before, so a non-zero count from an
        // earlier session shows at once instead of the empty text.
        setData()

        val addDustbin = requireView().findViewById<ImageView>(R.id.guhhl_jkzmhmt_ftayz)
        ClickUtils.doubleClick(addDustbin, object : ClickUtils.OnEvent {
            override fun onEventClick() {
                // The dialog is created inside the lambda passed to loadInter, so it opens only if
                // and when that function invokes the lambda.
                loadInter(requireActivity()) {
                    val dialog = AddDustbinDialog(requireActivity())
                    dialog.setOnSure(object : AddDustbinDialog.OnClickListener {
                        override fun sure() {
                            // The count is only read and written inside this lambda, after the
                            // user has confirmed in AddDustbinDialog and loadFull has invoked it.
                            loadFull(requireActivity()) {
                                // Read, compare, then write one higher: at 999 the check passes
                                // and the count becomes 1000; at 1000 it fails, the count is left
                                // alone and the toast shows. Through this path the stored count
                                // never goes past 1000.
                                if (SPUtils.getInt("dustbinCount", 0) < 1000) {
                                    SPUtils.setInt("dustbinCount", SPUtils.getInt("dustbinCount", 0) + 1)
                                    // Re-renders right after the write so the images and list
                                    // follow the new count.
                                    setData()
                                } else {
                                    // The toast tells the user that at most 1000 items can be
                                    // dropped in.
                                    ToastUtils.showShort("最多支持丢入1000个纸团")
                                }
                            }
                        }
                    })
                    dialog.show()
                }
            }
        })

        val removeDustbin = requireView().findViewById<ImageView>(R.id.qlnv_tvhpgbw_hirrgr)
        ClickUtils.doubleClick(removeDustbin, object : ClickUtils.OnEvent {
            override fun onEventClick() {
                loadInter(requireActivity()) {
                    // The zero check runs inside the ad callback, so at count 0 a tap still goes
                    // through loadInter but no dialog opens afterwards.
                    if (SPUtils.getInt("dustbinCount", 0) > 0) {
                        val dialog = ClearDustbinDialog(requireActivity())
                        dialog.setOnSelectButtonListener(object : ClearDustbinDialog.OnSelectQuitListener {
                            // Confirming does not clear at once; a second loadInter wraps the
                            // reset, so the count only changes when that lambda runs.
                            override fun sure() {
                                //进入插屏
                                loadInter(requireActivity()) {
                                    // Count and stored list are both cleared before setData(), so
                                    // the screen switches to the empty state before DustbinDialog is
                                    // shown.
                                    SPUtils.setInt("dustbinCount", 0)
                                    DustbinUtils.clearDustbin()
                                    setData()
                                    DustbinDialog(requireActivity()).show()
                                }
                            }
                        })
                        dialog.show()
                    }
                }
            }
        })
    }

    override fun initData() {
        // Fills the FrameLayout siqvu_czggl, the same container that onResume loads into when the
        // first-run flag is set.
        loadNative(
            requireActivity(),
            requireView().findViewById<FrameLayout>(R.id.siqvu_czggl)
        )

    }

    /**
     * Always reloads the list first, then picks one of two layouts from the stored count: non-zero
     * shows the container and list and hides the empty text, zero does the opposite.
     */
    fun setData() {
        getDustbinList()
        if (SPUtils.getInt("dustbinCount", 0) > 0) {
            requireView().findViewById<RelativeLayout>(R.id.gbnqa_dmssqpl_ulxsfhf).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mxvnci_jtxpxx_jjvrguw).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.kxdujk_ukwd_mhcem).visibility = View.VISIBLE

            // Each case turns on the first N of the nine images in a fixed order; for example a
            // count of 3 shows caaxxg, iqkyme and hzxjhi. This branch only turns images on; the
            // zero branch is the one that turns them off.
            when (SPUtils.getInt("dustbinCount", 0)) {
                1 -> {
                    // A count of 1 shows only the first image.
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                }
                2 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                }
                // A count of 3 adds the third image to the first two.
                3 -> {

                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                }
                // A count of 4 shows the first four images.
                4 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                }
                // A count of 5 shows the first five images.
                5 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                }
                // A count of 6 shows the first six images.
                6 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.VISIBLE
                }
                // A count of 7 shows the first seven images.
                7 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.xgmuym_lfoeuhp_ogzsr).visibility = View.VISIBLE
                }
                // A count of 8 shows the first eight images.
                8 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.xgmuym_lfoeuhp_ogzsr).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.gssr_enpra).visibility = View.VISIBLE
                }
                // A count of 9 shows all nine images, the same set as the default branch.
                9 -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.xgmuym_lfoeuhp_ogzsr).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.gssr_enpra).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.qmkvzc_mvny).visibility = View.VISIBLE
                }
                else -> {
                    requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.xgmuym_lfoeuhp_ogzsr).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.gssr_enpra).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.qmkvzc_mvny).visibility = View.VISIBLE
                }
            }
        } else {
            // Count 0 hides the container and the list, shows the empty text and sets all nine
            // images to GONE. This is the only place images are hidden, so clearing from, say, 5
            // back to 0 removes every image shown before.
            requireView().findViewById<RelativeLayout>(R.id.gbnqa_dmssqpl_ulxsfhf).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.mxvnci_jtxpxx_jjvrguw).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.kxdujk_ukwd_mhcem).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.caaxxg_bzxe_uuyufhf).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iqkyme_witqcue_pbsrcz).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.hzxjhi_uyvm_lquzvx).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iesuemg_paewweh_eyctsp).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ahagvw_pkpf_aeocvo).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.pkud_hxllthf_uqdqi).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.xgmuym_lfoeuhp_ogzsr).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.gssr_enpra).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.qmkvzc_mvny).visibility = View.GONE
        }
    }

    /**
     * Called only from setData, so the list is reloaded every time the screen state is refreshed.
     */
    private fun getDustbinList() {
        // Replaces the adapter's data with a fresh list from DustbinUtils rather than appending to it.
        dustbinAdapter?.setNewInstance(DustbinUtils.getDustbinList())
    }

    override fun onResume() {
        super.onResume()
        // True only after initView has set it, so this load happens once per view setup, on the
        // first resume that follows it.
        if (SPUtils.getBoolean("isFirst3")){
            // The flag is cleared before the ad load starts, so later resumes of the same view
            // skip this branch.
            SPUtils.set("isFirst3", false)
            loadNative(
                requireActivity(),
                requireView().findViewById<FrameLayout>(R.id.siqvu_czggl)
            )
        }
    }
}
