/*
 * Binds each tutorial item to a JzCustomVideo player. The player gets rounded corners, a video
 * source built from the network base URL, and a poster image loaded with Glide. The item's string
 * is never read.
 */
package com.valdato.module_mine.ui.adapter

import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.valdato.module_app.net.CompassNetWorkApi
import com.valdato.module_base.kt.BaseAdapter
import com.valdato.module_mine.R
import com.valdato.module_mine.ui.widget.JzCustomVideo
import me.jessyan.autosize.utils.AutoSizeUtils

class WindWaterTutorialsChildAdapter : BaseAdapter<String, BaseAdapter.MyViewHolder>() {

    override fun initContentView(viewType: Int): Int {
        return R.layout.item_wind_water_tutorials_child
    }

    override fun onBaseBindViewHolder(position: Int, bean: String, viewHolder: MyViewHolder) {
        viewHolder.itemView.apply {
            // 设置视频圆角
            val roundRadius = AutoSizeUtils.dp2px(viewHolder.itemView.context, 8.0f)
            findViewById<JzCustomVideo>(R.id.video_jz).setVideoRadius(0, roundRadius, roundRadius, 0, 0)
            // SCREEN_NORMAL sets the player up in its inline, non-fullscreen state, and the title
            // passed is empty.
            findViewById<JzCustomVideo>(R.id.video_jz).setUp(CompassNetWorkApi.getBaseUrl() + "v/饺子偷人.mp4", "", Jzvd.SCREEN_NORMAL)

            
            Glide.with(viewHolder.itemView.context)
                .load("https://img0.baidu.com/it/u=3844939064,2416681391&fm=26&fmt=auto&gp=0.jpg")
                .into(findViewById<JzCustomVideo>(R.id.video_jz).posterImageView)  //加载封面图片
        }
    }
}
