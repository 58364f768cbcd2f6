/*
 * Lists audio from the MediaStore audio collection through FileListActivity and reports the
 * checked items as an InfoBean of type 5 that carries audioList.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.net.Uri
import android.provider.MediaStore
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.AudioBean

class AudioActivity : FileListActivity<AudioBean>() {
    override fun uri(): Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    override fun bean(path: String, name: String, size: Long) = AudioBean(path, name, size)

    override fun event(list: MutableList<AudioBean>) = InfoBean(5, audioList = list)
}
