/*
 * Fills the analysis header rows: each WindWaterHeadBean's type picks its layout, and convert
 * reads firstPair and secondPair, whose second value is the text shown. TIME and VICTIM rows share
 * one layout with an EditText. A TextWatcher kept in the view's tag writes typed text back into
 * the bean, and gaining focus reports the row position to IEditClickListener. The QUIET row keeps
 * a mode in firstPair.first, and changing it clears both pairs. Selector taps reach the base
 * adapter's child click listener through the registered ids.
 */
package com.example.module_main.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.example.module_main.R
import com.example.module_main.entity.WindWaterHeadBean
import timber.log.Timber

/**
 * isLaiLong is read during each bind, so changing it affects rows bound afterwards.
 */
class WindWaterAnalysisHeadAdapter(
    data: MutableList<WindWaterHeadBean>,
    private val editClickListener: IEditClickListener,
    var isLaiLong: Boolean = false,
    var bottomClick: () -> Unit = {}
) : BaseMultiItemQuickAdapter<WindWaterHeadBean, WindWaterAnalysisHeadViewHolder>(data) {
    init {
        addItemType(WindWaterHeadBean.SIT_TO, R.layout.item_wind_water_sitting)
        addItemType(WindWaterHeadBean.POSITION, R.layout.item_wind_water_position)
        addItemType(WindWaterHeadBean.TIME, R.layout.item_wind_water_time)
        addItemType(WindWaterHeadBean.QUIET, R.layout.item_wind_water_quiet)
        // VICTIM reuses the TIME layout, so the TIME/VICTIM branch sets the hint, input type and
        // filters itself.
        addItemType(WindWaterHeadBean.VICTIM, R.layout.item_wind_water_time)
        addChildClickViewIds(
            R.id.sit_location_item_one,
            R.id.sit_location_item_two,
            R.id.sit_location_item_compass,
            R.id.sit_location_position_one,
            R.id.sit_location_position_two,
            R.id.sit_location_position_compass,
            R.id.quiet_select_rl
        )
    }

    override fun convert(holder: WindWaterAnalysisHeadViewHolder, item: WindWaterHeadBean) {
        when (holder.itemViewType) {
            WindWaterHeadBean.SIT_TO -> {
                holder.setText(R.id.sit_location_tv, item.name)
                // An empty value shows the placeholder in gray, and any chosen value is shown in
                // black.
                item.firstPair.also {
                    holder.setText(
                        R.id.sit_location_item_one_tv,
                        if (TextUtils.isEmpty(it.second)) "请选择坐山" else it.second
                    )
                    holder.setTextColor(
                        R.id.sit_location_item_one_tv,
                        ContextCompat.getColor(
                            context,
                            if (TextUtils.isEmpty(it.second)) R.color.gray_ab else R.color.black_32
                        )
                    )
                }
                item.secondPair.also {
                    // Unlike the first selector, this one shows the value as it is, even when
                    // empty. Only its color marks it as unset.
                    holder.setText(
                        R.id.sit_location_item_two_tv, it.second
                    )
                    holder.setTextColor(
                        R.id.sit_location_item_two_tv,
                        ContextCompat.getColor(
                            context,
                            if (TextUtils.isEmpty(it.second)) R.color.gray_ab else R.color.black_32
                        )
                    )
                }
            }
            WindWaterHeadBean.POSITION -> {
                holder.setText(R.id.sit_location_position_tv, item.name)
                item.firstPair.also {
                    holder.setText(
                        R.id.sit_location_position_one_tv,
                        if (TextUtils.isEmpty(it.second)) "" else it.second
                    )
                    holder.setTextColor(
                        R.id.sit_location_position_one_tv, ContextCompat.getColor(
                            context,
                            if (TextUtils.isEmpty(it.second)) R.color.gray_ab else R.color.black_32
                        )
                    )
                }
                item.secondPair.also {
                    holder.setText(
                        R.id.sit_location_position_two_tv,
                        if (TextUtils.isEmpty(it.second)) "请选择兼向" else it.second
                    )
                    holder.setTextColor(
                        R.id.sit_location_position_two_tv, ContextCompat.getColor(
                            context,
                            if (TextUtils.isEmpty(it.second)) R.color.gray_ab else R.color.black_32
                        )
                    )
                }
            }
            WindWaterHeadBean.TIME, WindWaterHeadBean.VICTIM -> {
                val yearEt = holder.getView<EditText>(R.id.year)
                yearEt.hint = if (holder.itemViewType == WindWaterHeadBean.TIME) "输入出生年" else "输入事主名称"
                yearEt.inputType =
                    if (holder.itemViewType == WindWaterHeadBean.TIME) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
                // The four-character cap applies only to the year. VICTIM sets an empty array so a
                // cap left on a recycled view does not limit a name.
                yearEt.filters =
                    if (holder.itemViewType == WindWaterHeadBean.TIME) arrayOf(InputFilter.LengthFilter(4)) else arrayOf()
                // The old watcher must be removed before setText. Otherwise setText would run a
                // watcher bound to the view's previous item and write this row's text into that
                // other bean.
                if (yearEt.tag is TextWatcher) {
                    yearEt.removeTextChangedListener(yearEt.tag as TextWatcher)
                }
                holder.setText(R.id.time_title, item.name)
                holder.setVisible(R.id.tv_unit, holder.itemViewType == WindWaterHeadBean.TIME)
                yearEt.setText(item.firstPair.second)
                // This places the cursor after the restored text.
                yearEt.setSelection(item.firstPair.second.length)
                yearEt.clearFocus()
                // The unit suffix is set only for a non-empty TIME value. A VICTIM row never gets
                // it.
                item.yearUnit =
                    if (item.firstPair.second.isNotEmpty() && holder.itemViewType != WindWaterHeadBean.VICTIM) "年" else ""
                // On gaining focus, the row's current layout position goes to the listener. Any
                // exception it throws is caught and printed rather than ending the bind, and every
                // focus change is logged.
                yearEt.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        try {
                            editClickListener.clickEditEdit(holder.layoutPosition)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Timber.tag("adapter").e("hasFocus $hasFocus")
                }
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Any edit marks the pair as set, even clearing the field. Typing "1990"
                        // gives (1, "1990"), and deleting it all gives (1, "").
                        item.firstPair = Pair(1, yearEt.text.toString())
                        item.yearUnit =
                            if (!s.isNullOrEmpty() && holder.itemViewType != WindWaterHeadBean.VICTIM) "年" else ""
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                }
                yearEt.addTextChangedListener(watcher)
                // Keeping the watcher in the tag lets the next bind of this view find and remove
                // it.
                yearEt.tag = watcher
            }
            WindWaterHeadBean.QUIET -> {
                holder.setText(R.id.quiet_tv, item.name)
                holder.setText(R.id.quiet_select_tv, item.secondPair.second)
                val it = item.firstPair
                // When isLaiLong is false, the group is hidden and single word is checked when
                // firstPair.first is 0 or less. bottomClick is wired to the other button.
                if (!isLaiLong) {
                    holder.getView<RadioButton>(R.id.rb_ride_line).setOnClickListener { view ->
                        if (view is RadioButton) {
                            view.isChecked = false
                        }
                        holder.getView<RadioButton>(R.id.rb_single_word).isChecked =
                            it.first <= 0
                        bottomClick.invoke()

                    }
                    holder.getView<RadioButton>(R.id.rb_single_word).isChecked =
                        it.first <= 0
                    holder.setGone(R.id.other_sub_item_one, true)
                } else {
                    // In this state, the buttons follow the stored mode, and the group is shown.
                    if (it.first <= 0) {
                        holder.getView<RadioButton>(R.id.rb_single_word).isChecked = true
                        holder.getView<RadioButton>(R.id.rb_ride_line).isChecked = false
                    } else {
                        holder.getView<RadioButton>(R.id.rb_single_word).isChecked = false
                        holder.getView<RadioButton>(R.id.rb_ride_line).isChecked = true
                    }
                    holder.setVisible(R.id.other_sub_item_one, true)
                }
                holder.getView<RadioGroup>(R.id.other_sub_item_one)
                    .setOnCheckedChangeListener { group, id ->
                        if (id == R.id.rb_single_word) {
                            // The test uses != rather than <=, so any first value other than 0,
                            // such as -1 or 1, is reset. For example, (1, "x") becomes (0, "")
                            // with secondPair (-1, ""), and the selection text is blanked.
                            if (item.firstPair.first != 0) {
                                item.firstPair = Pair(0, "")
                                item.secondPair = Pair(-1, "")
                                holder.setText(R.id.quiet_select_tv, "")
                            }
                        } else {
                            // The group reports every id other than rb_single_word here. Choosing
                            // it moves any first value other than 1 to (1, ""), with secondPair
                            // and the selection text cleared.
                            if (item.firstPair.first != 1) {
                                item.firstPair = Pair(1, "")
                                item.secondPair = Pair(-1, "")
                                holder.setText(R.id.quiet_select_tv, "")
                            }
                        }
                    }
            }
        }
    }

    // Receives the layout position of the TIME or VICTIM row whose text field has just gained
    // focus.
    interface IEditClickListener {
        fun clickEditEdit(position: Int)
    }


}
