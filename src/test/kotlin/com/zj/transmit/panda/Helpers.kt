/*
 * Shared Robolectric helpers that launch activities from intents, drive the paused main looper,
 * click views, fetch list rows and fake a content provider. click idles first, by default for 600
 * ms, so pending delayed work runs before the click. It then idles with zero time, so tasks posted
 * by the click run before the caller asserts.
 */
package com.zj.transmit.panda

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration

/**
 * idleFor moves the main looper's clock forward by millis and runs every task due by then.
 */
fun idle(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: android.content.Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

fun startApp(): Activity = RuntimeEnvironment.getApplication().let {
    // Relies on the package's launcher intent, so the manifest must declare a launcher activity.
    launch(it.packageManager.getLaunchIntentForPackage(it.packageName)!!)
}

/**
 * Consumes the next intent this activity recorded as started and launches it as T.
 */
fun <T : Activity> Activity.next(): T = launch(shadowOf(this).nextStartedActivity)

fun Activity.click(id: Int) {
    idle()
    findViewById<View>(id).performClick()
    idle(0)
}

fun Activity.item(list: Int, position: Int): View =
    findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

/** The device's provider for an authority: rows of column values, matched by the URI's second path segment ("kind") and by MIME type when the query passes selection arguments. */
class Rows(vararg val rows: Map<String, Any?>) : ContentProvider() {
    override fun query(uri: Uri, projection: Array<String>, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply {
            rows.filter { it["kind"] == uri.pathSegments[1] && (args == null || it["mime_type"] in args) }
                .forEach { row -> addRow(projection.map { row[it] }) }
        }

    /**
     * Registers with Robolectric's resolver, so queries to that authority in the test reach this
     * provider.
     */
    fun register(authority: String) = ShadowContentResolver.registerProviderInternal(authority, this)

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
