/*
 * Fixes the activity start-up order: setLayoutId's layout is set first, then initView, then
 * initData, so initView can already find views and initData runs after it.
 */
package com.dalleria.yuwgklax.neyewgxahx

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()
}
