/*
 * Contact adapter that can reorder its rows by the initial of each name and keeps a parallel list
 * of those initials, so a letter can be mapped to a row position. initLetter must run after the
 * data is in place and before getLetterPosition.
 */
package com.dalleria.yuwgklax.ywgxkkah.mxmueyeghx

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ContactBean
import com.zj.transmit.panda.R
import net.sourceforge.pinyin4j.PinyinHelper

class ContactAdapter(list: MutableList<ContactBean>) : BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.fjtcu_hwlae, list) {
    private var letters = listOf<String>()

    fun initLetter() {
        // The key sorts "#" last, because false sorts before true, and then orders letters
        // alphabetically; "Bo", "1x", "an" become A, B, #.
        val sorted = data.map { letterOf(it.name) to it }.sortedWith(compareBy({ it.first == "#" }, { it.first }))
        data.clear()
        data.addAll(sorted.map { it.second })
        letters = sorted.map { it.first }
    }

    /**
     * Gives the first row with that letter, or -1 if no row has it or the letter is null.
     */
    fun getLetterPosition(letter: String?): Int = letters.indexOf(letter)

    private fun letterOf(name: String?): String {
        val first = name?.firstOrNull() ?: return "#"
        // For a Chinese character, pinyin4j gives its readings, and the first letter of the first
        // reading is used; other characters are kept as they are.
        val initial = PinyinHelper.toHanyuPinyinStringArray(first)?.firstOrNull()?.firstOrNull() ?: first
        // Anything that does not uppercase to A to Z, such as a digit, maps to "#".
        return initial.uppercaseChar().takeIf { it in 'A'..'Z' }?.toString() ?: "#"
    }

    override fun convert(holder: BaseViewHolder, item: ContactBean) {
        holder.setGone(R.id.ybsod_qkvrm, true).setText(R.id.qvmhe_gazrt, item.name).setText(R.id.ulmwo_dtcxi, item.phone)
        holder.getView<CheckBox>(R.id.pexnz_sjkfo).isChecked = item.isSelect
    }
}
