/*
 * Hosts DustbinFragment in its container and opens SendActivity from a debounced button.
 */
package com.dalleria.yuwgklax.ywgxkkah.yuwalkxx

import android.os.Bundle
import com.dalleria.yuwgklax.ndyegakx.DustbinFragment
import com.dalleria.yuwgklax.neyewgxahx.BaseActivity
import com.mxheeghxax.oouekllxjs.ClickUtils
import com.zj.transmit.panda.R
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.wnkeo_tfahq

    override fun initView(savedInstanceState: Bundle?) {
        // Adding the fragment only when savedInstanceState is null stops a recreated activity from
        // stacking a second copy over the one the fragment manager restores.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.oavne_krdub, DustbinFragment()).commit()
        }
        ClickUtils.doubleClick(findViewById(R.id.jips_tvtnoqy), object : ClickUtils.OnEvent {
            override fun onEventClick() {
                startActivity<SendActivity>()
            }
        })
    }

    override fun initData() {
    }
}
