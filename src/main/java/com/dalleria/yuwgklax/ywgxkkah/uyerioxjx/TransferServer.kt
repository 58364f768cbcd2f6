/*
 * Serves the picked items over HTTP on the device's Wi-Fi address. Each setter stores one kind's
 * list under a fixed key. startServer then starts a NanoHTTPD whose root path returns all stored
 * lists as JSON and whose /kind/index path streams one file. Because serve reads the shared map on
 * each request, lists set after start are served too. clearData empties the map and stops the
 * server.
 */
package com.dalleria.yuwgklax.ywgxkkah.uyerioxjx

import android.content.Context
import android.net.wifi.WifiManager
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.AppBean
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ContactBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.DocumentsBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.FileBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.MediaBean
import com.dalleria.yuwgklax.ywgxkkah.ywtwjxjax.AudioBean
import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.io.File

fun getWifiIpAddress(context: Context): String {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val ip = wifiManager.connectionInfo.ipAddress
    // WifiManager's int holds the first octet in its low byte, so octets are read from low to
    // high; 0x0101A8C0 gives 192.168.1.1.
    return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}

/**
 * Holds the picked lists for one transfer and serves them: GET / gives them as JSON, GET /kind/i
 * the bytes of item i of that kind (an app's APK file).
 */
object TransferServer {
    const val PORT = 8686
    /**
     * Insertion-ordered, so the JSON lists kinds in the order they were first set; setting a kind
     * again replaces its list but keeps its position.
     */
    private val lists = linkedMapOf<String, List<Any>>()
    /**
     * Null before startServer and after clearData.
     */
    private var server: NanoHTTPD? = null

    fun setPhotoList(list: List<MediaBean>) = lists.put("photo", list)

    fun setVideoList(list: List<MediaBean>) = lists.put("video", list)

    fun setDocumentsList(list: List<DocumentsBean>) = lists.put("documents", list)

    fun setAppList(list: List<AppBean>) = lists.put("app", list)

    fun setAudioList(list: List<AudioBean>) = lists.put("audio", list)

    fun setContactList(list: List<ContactBean>) = lists.put("contact", list)

    /**
     * Also works when no server was started, because the safe call skips stop().
     */
    fun clearData(context: Context) {
        lists.clear()
        server?.stop()
        server = null
    }

    /**
     * The server binds only to the given ip on port 8686; start() throws if that address and port
     * cannot be bound.
     */
    fun startServer(context: Context, ip: String) {
        val packageManager = context.packageManager
        server = object : NanoHTTPD(ip, PORT) {
            override fun serve(session: IHTTPSession): Response {
                // "/photo/2/" trims to "photo/2" and splits into [photo, 2], while "/" trims to ""
                // and gives [""].
                val parts = session.uri.trim('/').split("/")
                if (parts[0].isEmpty()) {
                    // Gson writes the map as an object keyed by kind, and AppBean's transient icon
                    // is left out.
                    return newFixedLengthResponse(Response.Status.OK, "application/json", Gson().toJson(lists))
                }
                // A missing kind, a missing or non-numeric index, and an out-of-range index all
                // make the lookup yield null and end in 404; with three photos, /photo/x and
                // /photo/99 both do.
                val path = when (val item = lists[parts[0]]?.getOrNull(parts.getOrNull(1)?.toIntOrNull() ?: -1)) {
                    is FileBean -> item.path
                    is AppBean -> packageManager.getApplicationInfo(item.package_name!!, 0).sourceDir
                    else -> return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "")
                }
                val file = File(path)
                // NanoHTTPD sends the stream as the body with the file's length.
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", file.inputStream(), file.length())
            }
        }.apply { start() }
    }
}
