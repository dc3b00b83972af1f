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
        val mineFragment = MineFragment()

        // replace, so a fragment restored after recreation is swapped out rather than stacked.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, mineFragment).commit()
    }

}
