/*
 * At process start, hands the application context to SPUtils and ToastUtils before any screen uses
 * them.
 */
package com.dalleria.yuwgklax.neyewgxahx

import android.app.Application
import com.mxheeghxax.oouekllxjs.SPUtils
import com.mxheeghxax.oouekllxjs.ToastUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        SPUtils.context = this
        ToastUtils.context = this
    }
}
