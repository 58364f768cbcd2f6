/*
 * Serves both photos and videos through FileListActivity, choosing the collection, the event type
 * and the thumbnail from the "file_type" extra.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.InfoBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.MediaBean

class PhotoVideoActivity : FileListActivity<MediaBean>() {
    /**
     * Read from the intent on each access. A missing extra defaults to 2, so the screen shows
     * photos.
     */
    private val isPhoto get() = intent.getIntExtra("file_type", 2) == 2

    override fun uri(): Uri =
        if (isPhoto) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    override fun bean(path: String, name: String, size: Long) = MediaBean(path, name, size)

    override fun event(list: MutableList<MediaBean>) =
        if (isPhoto) InfoBean(1, photoList = list) else InfoBean(2, videoList = list)

    override fun thumbnail(path: String): Bitmap? =
        if (isPhoto) BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = 8 })
        else ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND)
}
