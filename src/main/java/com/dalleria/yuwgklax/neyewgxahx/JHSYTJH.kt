package com.dalleria.yuwgklax.neyewgxahx

import android.app.Application
import com.mxheeghxax.oouekllxjs.JHSYTLP
import com.mxheeghxax.oouekllxjs.JHSYTLR

class JHSYTJH : Application() {
    override fun onCreate() {
        super.onCreate()
        JHSYTLP.context = this
        JHSYTLR.context = this
    }
}
