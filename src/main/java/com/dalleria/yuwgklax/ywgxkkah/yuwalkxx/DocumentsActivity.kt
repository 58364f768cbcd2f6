/*
 * Lists files from the external MediaStore files collection, keeping only the MIME types below,
 * and reports the checked ones as an InfoBean of type 3 with documentsList.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.net.Uri
import android.provider.MediaStore
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.DocumentsBean

/**
 * Each type here becomes one placeholder and one argument of the IN filter built in
 * FileListActivity.initView, so adding a type widens the query.
 */
class DocumentsActivity : FileListActivity<DocumentsBean>(
    arrayOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "text/plain"
    )
) {
    override fun uri(): Uri = MediaStore.Files.getContentUri("external")

    override fun bean(path: String, name: String, size: Long) = DocumentsBean(path, name, size)

    override fun event(list: MutableList<DocumentsBean>) = InfoBean(3, documentsList = list)
}
