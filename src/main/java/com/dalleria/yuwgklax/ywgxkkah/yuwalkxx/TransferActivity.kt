/*
 * Renders the ErCodeBean from the intent as a QR code, shows its totals and starts TransferServer
 * on the bean's ip. Leaving the screen clears the server's data.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ErCodeBean
import com.dalleria.yuwgklax.ywgxkkah.uyerioxjx.TransferServer
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mxheeghxax.oouekllxjs.StatusBarUtils
import com.zj.transmit.panda.R

class TransferActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.ouwrk_tsfqz_nmdle

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.zbcymzl_ffqxaf))
        val bean = intent.getSerializableExtra("erCodeBean") as ErCodeBean
        val matrix = QRCodeWriter().encode(Gson().toJson(bean), BarcodeFormat.QR_CODE, 512, 512)
        // Fills the pixels row by row: index i maps to column i % 512 and row i / 512. For
        // example, index 513 is column 1 of row 1, which is the order createBitmap reads.
        val pixels = IntArray(512 * 512) { if (matrix[it % 512, it / 512]) Color.BLACK else Color.WHITE }
        findViewById<ImageView>(R.id.ybsod_qkvrm).setImageBitmap(Bitmap.createBitmap(pixels, 512, 512, Bitmap.Config.ARGB_8888))
        // Formatter.formatFileSize turns the totalSize bytes into a readable size string for the
        // current locale.
        findViewById<TextView>(R.id.ulmwo_dtcxi).text = "共 ${Formatter.formatFileSize(this, bean.totalSize)}\n" +
            "照片 ${bean.photoCount}  视频 ${bean.videoCount}  文档 ${bean.documentsCount}\n" +
            "应用 ${bean.appCount}  音乐 ${bean.audioCount}  联系人 ${bean.contactCount}"
        TransferServer.startServer(this, bean.ip)
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the data here ties TransferServer's data to the lifetime of this screen.
        TransferServer.clearData(this)
    }
}
