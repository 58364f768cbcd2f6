/*
 * Reads and writes booleans and ints in one private preferences file. context must be assigned
 * before any call, or the lateinit access throws.
 */
package com.mxheeghxax.oouekllxjs

import android.content.Context

object SPUtils {
    lateinit var context: Context

    private val preferences get() = context.getSharedPreferences("JHSYTLP", Context.MODE_PRIVATE)

    fun set(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    fun getInt(key: String, default: Int) = preferences.getInt(key, default)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
