package com.valdato.module_mine.ui.activity

import com.valdato.module_app.base.BaseViewModel
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.MineActivityMineMainBinding
import com.valdato.module_mine.ui.fragment.MineFragment

class MineMainActivity : AppActivity<MineActivityMineMainBinding,BaseViewModel>() {

    override fun onSettingUpView() {
        super.onSettingUpView()

        // This activity only hosts MineFragment inside frame_layout.
        val minMainFragment = MineFragment()

        // add, not replace, is used here, so each call puts one more fragment into the container.
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, minMainFragment).commit()
    }

}
