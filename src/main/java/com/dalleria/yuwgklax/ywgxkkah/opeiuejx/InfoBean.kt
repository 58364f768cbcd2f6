/*
 * Carries picked lists tagged by type; any list not passed stays null, so a receiver reads the
 * list that matches type.
 */
package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.DocumentsBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.MediaBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.AudioBean

data class InfoBean(
    val type: Int,
    val photoList: MutableList<MediaBean>? = null,
    val videoList: MutableList<MediaBean>? = null,
    val documentsList: MutableList<DocumentsBean>? = null,
    val appList: MutableList<AppBean>? = null,
    val audioList: MutableList<AudioBean>? = null,
    val contactList: MutableList<ContactBean>? = null
)
