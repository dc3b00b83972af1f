/*
 * Holder type for the header adapter, adding nothing to BaseViewHolder.
 */
package com.example.module_main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WindWaterAnalysisHeadViewHolder(v: View) : BaseViewHolder(v) {

}
