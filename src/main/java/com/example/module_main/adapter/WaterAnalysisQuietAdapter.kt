/*
 * Binds AnalysisItemBean rows that show a title, a value text and a two-button radio group whose
 * mode is kept in item.pair. A first value of 0 or less means single word, and 1 or more means the
 * other button. Changing the mode resets the pair's second value to -1 and blanks the value text.
 * When isLaiLong is false, the group is hidden and single word is checked on every bind. Taps on
 * the registered child views reach the base adapter's item child click listener.
 */
package com.example.module_main.adapter

import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_main.R
import com.example.module_main.entity.AnalysisItemBean

class WaterAnalysisQuietAdapter(
    private val isLaiLong: Boolean = false,
    var bottomClick: () -> Unit = {}
) :
    BaseQuickAdapter<AnalysisItemBean, BaseViewHolder>(R.layout.item_water_analysis_quiet) {


    init {
        // Only these ids are passed to the item child click listener, and the compass id is among
        // them.
        addChildClickViewIds(
            R.id.footer_other_sub,
            R.id.footer_other_sub_item_two,
            R.id.sit_location_item_compass
        )
    }

    override fun convert(holder: BaseViewHolder, item: AnalysisItemBean) {
        // The listener is set before the checked state is restored below, so programmatic
        // isChecked changes also run it; the restore checks the row's own mode first, which the
        // listener leaves as it is.
        holder.getView<RadioGroup>(R.id.other_sub_item_one).setOnCheckedChangeListener { group, id ->
            if (id == R.id.rb_single_word) {
                // Switching to single word clears the selection only if the row was on the other
                // mode (first >= 1).
                if (item.pair.first >= 1) {
                    // The -1 clears the value chosen under the previous mode. Blanking the text
                    // keeps the row from showing that old value, e.g. (1, 4) becomes (0, -1).
                    item.pair = Pair(0, -1)
                    holder.setText(R.id.other_item_two_tv, "")
                }
            } else {
                if (item.pair.first <= 0) {
                    item.pair = Pair(1, -1)
                    holder.setText(R.id.other_item_two_tv, "")
                }
            }
        }
        holder.setText(R.id.other_sub_title_tv, item.title)
        holder.setText(R.id.other_item_two_tv, item.item2)
        if (!isLaiLong) {
            // This check runs the group listener whenever the group's checked button changes. A
            // row that held mode 1 can therefore be reset to (0, -1) in this state.
            holder.getView<RadioButton>(R.id.rb_single_word).isChecked = true
            holder.getView<RadioButton>(R.id.rb_ride_line).setOnClickListener {
                if (it is RadioButton) {
                    it.isChecked = false
                }
                holder.getView<RadioButton>(R.id.rb_single_word).isChecked =
                    true
                bottomClick.invoke()
            }
            holder.setGone(R.id.other_sub_item_one, true)
        } else {
            // The buttons follow the stored mode, so a recycled view shows this row's choice
            // rather than the previous row's.
            if (item.pair.first <= 0) {
                holder.getView<RadioButton>(R.id.rb_single_word).isChecked = true
                holder.getView<RadioButton>(R.id.rb_ride_line).isChecked = false
            } else {
                holder.getView<RadioButton>(R.id.rb_ride_line).isChecked = true
                holder.getView<RadioButton>(R.id.rb_single_word).isChecked = false
            }
            holder.setVisible(R.id.other_sub_item_one, true)
        }
    }
}
