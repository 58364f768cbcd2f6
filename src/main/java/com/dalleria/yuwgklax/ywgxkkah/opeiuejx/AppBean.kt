/*
 * Selectable app entry; the icon is transient, so it is dropped when the bean is serialized.
 */
package com.dalleria.yuwgklax.ywgxkkah.opeiuejx

import android.graphics.drawable.Drawable
import java.io.Serializable

class AppBean(val name: String, val package_name: String?, @Transient val drawable: Drawable?) : Serializable {
    var isSelect = false
}
