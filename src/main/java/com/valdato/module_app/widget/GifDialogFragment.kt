/*
 * Shows a dialog with a message from its arguments, a view spinning continuously about its centre,
 * and a button that closes it.
 */
package com.valdato.module_app.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.valdato.module_app.databinding.GifDialogBinding
import com.valdato.module_base.base.BaseDialogFragment

/**
 * 罗盘校准的动画提示：按图示画“8”字校准磁场
 */
class GifDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun getInstance(message: String): GifDialogFragment = GifDialogFragment().apply {
            // The message is kept in arguments, which the fragment keeps when it is recreated.
            arguments = Bundle().apply { putString("message", message) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GifDialogBinding.inflate(inflater, container, false)
        binding.content.text = arguments?.getString("message")
        binding.gif.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 1500
                repeatCount = Animation.INFINITE
            }
        )
        binding.confirmBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
