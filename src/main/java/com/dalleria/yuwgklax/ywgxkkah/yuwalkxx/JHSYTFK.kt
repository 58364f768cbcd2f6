package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.os.Bundle
import com.dalleria.yuwgklax.ndyegakx.JHSYTJN
import com.dalleria.yuwgklax.neyewgxahx.JHSYTJI
import com.mxheeghxax.oouekllxjs.JHSYTME
import com.zj.transmit.panda.R
import org.jetbrains.anko.startActivity

class JHSYTFK : JHSYTJI() {
    override fun setLayoutId(): Int = R.layout.wnkeo_tfahq

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.oavne_krdub, JHSYTJN()).commit()
        }
        JHSYTME.doubleClick(findViewById(R.id.jips_tvtnoqy), object : JHSYTME.OnEvent {
            override fun onEventClick() {
                startActivity<JHSYTFL>()
            }
        })
    }

    override fun initData() {
    }
}
