/*
 * Collects feedback text capped at 240 characters, with a live counter. The upload button sends
 * the text through MineViewModel.freeBack, and the screen closes with a thanks toast once the
 * FREE_BACK tag on superLiveData emits.
 */
package com.valdato.module_mine.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.valdato.module_app.ui.AppActivity
import com.valdato.module_base.extend.showToast
import com.valdato.module_mine.R
import com.valdato.module_mine.databinding.ActivityFeedBackBinding
import com.valdato.module_mine.utils.LiveDataTag
import com.valdato.module_mine.viewmodel.MineViewModel

class FeedBackActivity : AppActivity<ActivityFeedBackBinding, MineViewModel>() {
    override fun onSettingUpView() {
        initTitleBar("意见反馈")

        viewBinding.btnUpload.setOnClickListener(this)

        viewBinding.etFeedBack.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Deleting inside afterTextChanged fires the watcher again, so each pass removes
                // the character at index 240 until the length is 240; pasting 250 characters runs
                // ten passes before the counter settles at 240/240.
                if ((s?.length ?: 0) > 240 && s != null) {
                    s.delete(240, 241)
                }

                viewBinding.tvNumber.text = "${s?.length ?: 0}/240"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        initViewModel()
    }

    private fun initViewModel() {
        viewModel.superLiveData.getTag(LiveDataTag.FREE_BACK).superObserve(this) { _: Any? ->
            showToast("感谢反馈")
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_upload -> {
                val advice = viewBinding.etFeedBack.text.toString()

                // Only empty input is rejected here; text made only of spaces is still sent.
                if (advice.isEmpty()) {
                    showToast("请输入要反馈的内容")
                    return
                }

                viewModel.freeBack(advice)
            }
        }
    }
}
