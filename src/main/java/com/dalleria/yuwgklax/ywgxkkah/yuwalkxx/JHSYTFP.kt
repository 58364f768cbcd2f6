package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.net.Uri
import android.provider.MediaStore
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.JHSYTKD
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.JHSYTKW

class JHSYTFP : JHSYTFS<JHSYTKW>() {
    override fun uri(): Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

    override fun bean(path: String, name: String, size: Long) = JHSYTKW(path, name, size)

    override fun event(list: MutableList<JHSYTKW>) = JHSYTKD(5, audioList = list)
}
