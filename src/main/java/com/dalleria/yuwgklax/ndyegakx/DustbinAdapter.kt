/*
 * Row adapter over Int items: it inflates the layout for each item, and convert leaves every row
 * as inflated, so only the item count changes what is shown.
 */
package com.dalleria.yuwgklax.ndyegakx

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zj.transmit.panda.R

class DustbinAdapter(activity: Activity) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.xmukq_pzbvl) {
    override fun convert(holder: BaseViewHolder, item: Int) {}
}
