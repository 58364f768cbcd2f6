/*
 * Binds each app to a grid cell showing its icon, its name and a check box that mirrors isSelect.
 */
package com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx

import android.app.Activity
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.AppBean
import com.zj.transmit.panda.R

class AppAdapter(activity: Activity) : BaseQuickAdapter<AppBean, BaseViewHolder>(R.layout.hdzwq_nkyat) {
    override fun convert(holder: BaseViewHolder, item: AppBean) {
        holder.setImageDrawable(R.id.ybsod_qkvrm, item.drawable).setText(R.id.qvmhe_gazrt, item.name)
        // The box only reflects isSelect; nothing here listens to it, so a selection change must
        // update the item and notify the adapter.
        holder.getView<CheckBox>(R.id.pexnz_sjkfo).isChecked = item.isSelect
    }
}
