/*
 * Inflates mine_framgnet_mine, writes a fixed string into its mine TextView and loads no data.
 */
package com.valdato.module_mine.ui.fragment

import android.widget.TextView
import com.valdato.module_app.extend.createViewModel
import com.valdato.module_base.base.BaseFragment
import com.valdato.module_mine.R
import com.valdato.module_mine.viewmodel.MineViewModel

class MineFragment: BaseFragment() {

    /**
     * Created on first read only, so no view model exists before that.
     */
    private val mineViewModel : MineViewModel by lazy {
        createViewModel(MineViewModel::class.java)
    }

    override fun getContentViewId(): Int {
        return R.layout.mine_framgnet_mine
    }

    override fun onSettingUpView() {
        val textView: TextView = findViewById(R.id.mine)
        textView.text = "xxx"

    }

    override fun onSettingUpData() {

    }
}
