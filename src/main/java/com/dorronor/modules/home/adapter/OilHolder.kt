/*
 * Fills an oil record row with its start date and liters, and sends clicks and long clicks to
 * AdapterRecords.OnRecordActions.
 */
package com.dorronor.modules.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dorronor.databinding.ItemOilBinding
import com.dorronor.models.Record
import com.dorronor.utils.data.getDateString

class OilHolder(private val binding: ItemOilBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(item: Record, onRecordActions: AdapterRecords.OnRecordActions): ItemOilBinding {
        binding.txtDate.text = getDateString(item.timeStart)
        // The value gets an L suffix, so a value printing as 20 shows as 20L.
        binding.txtLiters.text = "${item.liters}L"
        this.binding.root.setOnClickListener {
            onRecordActions.onClickRecord(item)
        }
        this.binding.root.setOnLongClickListener {
            onRecordActions.onLongClickRecord(item)
            // Returning true consumes the long click, so no ordinary click follows it.
            true
        }
        return binding
    }

}
