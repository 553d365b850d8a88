/*
 * Fills a general record row with its start and end dates and the total hours between them,
 * formatted through the R.string.time resource, and routes clicks to
 * AdapterRecords.OnRecordActions.
 */
package com.dorronor.modules.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dorronor.R
import com.dorronor.databinding.ItemRecordBinding
import com.dorronor.models.Record
import com.dorronor.utils.data.getDateString
import com.dorronor.utils.data.getTotalHours

class RecordHolder(private val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(item: Record, onRecordActions: AdapterRecords.OnRecordActions): ItemRecordBinding {
        binding.txtStart.text = getDateString(item.timeStart)
        binding.txtEnd.text = getDateString(item.timeEnd)

        // getTotalHours works from timeStart and timeEnd, and its result is passed as the format
        // argument of the time string.
        binding.txtTotalHours.text = itemView.context.getString(R.string.time, getTotalHours(item.timeStart, item.timeEnd))

        this.binding.root.setOnClickListener {
            onRecordActions.onClickRecord(item)
        }
        this.binding.root.setOnLongClickListener {
            onRecordActions.onLongClickRecord(item)
            // True consumes the long click so no ordinary click fires after it.
            true
        }
        // The delete icon triggers the same action as a long click
        binding.iconDelete.setOnClickListener {
            onRecordActions.onLongClickRecord(item)
        }
        return binding
    }

}
