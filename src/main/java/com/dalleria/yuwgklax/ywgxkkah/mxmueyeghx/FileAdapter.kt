/*
 * Generic row adapter for any FileBean type. The caller supplies a thumbnail lookup by path, and
 * each row shows the thumbnail, name, formatted size and check state.
 */
package com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx

import android.graphics.Bitmap
import android.text.format.Formatter
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.FileBean
import com.zj.transmit.panda.R

class FileAdapter<T : FileBean>(private val thumbnail: (String) -> Bitmap?) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.fjtcu_hwlae) {
    override fun convert(holder: BaseViewHolder, item: T) {
        val bitmap = thumbnail(item.path)
        // The lookup runs on every bind; a null result hides the icon view instead of leaving an
        // empty slot.
        holder.setImageBitmap(R.id.ybsod_qkvrm, bitmap).setGone(R.id.ybsod_qkvrm, bitmap == null)
            .setText(R.id.qvmhe_gazrt, item.name)
            .setText(R.id.ulmwo_dtcxi, Formatter.formatFileSize(context, item.size))
        holder.getView<CheckBox>(R.id.pexnz_sjkfo).isChecked = item.isSelect
    }
}
