// Stand-in for the ad service: no ad network is reached. Interstitial and full-screen ads count as
// closed at once, so their callbacks run straight away; native ads leave their container empty.
package com.nvhegegxa.sjjxalxk

import android.app.Activity
import android.view.ViewGroup

fun loadInter(activity: Activity, onClose: () -> Unit) = onClose()

@JvmName("loadInterOn")
fun Activity.loadInter(onClose: () -> Unit) = onClose()

fun loadFull(activity: Activity, onClose: () -> Unit) = onClose()

@JvmName("loadFullOn")
fun Activity.loadFull(onClose: () -> Unit) = onClose()

fun loadNative(activity: Activity, container: ViewGroup) {}

@JvmName("loadNativeOn")
fun Activity.loadNative(container: ViewGroup) {}
