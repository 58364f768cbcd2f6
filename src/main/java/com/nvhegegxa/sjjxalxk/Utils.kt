/*
 * Holds helpers for runtime permissions and content-provider queries. checkPermisssion runs its
 * callback only when every listed permission is already granted; otherwise it asks the system, and
 * the answer arrives elsewhere under the request code. getContact reads the display name and
 * number of each phone row through queryRows, which maps each cursor row to one list element.
 */
package com.nvhegegxa.sjjxalxk

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dalleria.yuwgklax.ywgxkkah.opeiuejx.ContactBean

fun getPermissionContacts() = arrayOf(Manifest.permission.READ_CONTACTS)

fun Activity.checkPermisssion(permissions: Array<String>, requestCode: Int, granted: () -> Unit) {
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        granted()
    } else {
        ActivityCompat.requestPermissions(this, permissions, requestCode)
    }
}

fun getContact(context: Context): MutableList<ContactBean> =
    context.queryRows(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)) {
        // Column indexes follow the projection order: 0 is the display name and 1 is the number.
        ContactBean(it.getString(0), it.getString(1))
    }

fun <T> Context.queryRows(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    row: (Cursor) -> T
): MutableList<T> {
    val list = mutableListOf<T>()
    // A null cursor leaves the list empty, and use closes the cursor even when the row mapper
    // throws.
    contentResolver.query(uri, projection, selection, selectionArgs, null)?.use {
        while (it.moveToNext()) list.add(row(it))
    }
    return list
}
