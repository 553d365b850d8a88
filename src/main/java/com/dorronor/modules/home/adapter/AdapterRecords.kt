/*
 * Shows records in a RecyclerView, picking a gasoline, oil or general row from each record's
 * recordType and adding one footer row after the last record. getItemCount counts that footer,
 * getItemViewType gives it the last position, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder hands the record and the shared OnRecordActions to it.
 */
package com.dorronor.modules.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.databinding.ItemFooterHolderBinding
import com.dorronor.databinding.ItemGasolineBinding
import com.dorronor.databinding.ItemOilBinding
import com.dorronor.databinding.ItemRecordBinding
import com.dorronor.models.Record
import com.dorronor.utils.enums.RecordType

const val TYPE_FOOTER = 0
const val TYPE_ITEM_RECORD = 1
const val TYPE_ITEM_RECORD_GASOLINE = 2
const val TYPE_ITEM_RECORD_OIL = 3

class AdapterRecords(private var list : ArrayList<Record>, private val onRecordActions: OnRecordActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM_RECORD) {
            RecordHolder(ItemRecordBinding.inflate(inflater, parent, false))
        } else if (viewType == TYPE_ITEM_RECORD_GASOLINE) {
            GasolineHolder(ItemGasolineBinding.inflate(inflater, parent, false))
        } else if (viewType == TYPE_ITEM_RECORD_OIL) {
            OilHolder(ItemOilBinding.inflate(inflater, parent, false))
        } else {
            // Any view type not matched above, in practice TYPE_FOOTER, gets the footer.
            FooterHolder(ItemFooterHolderBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Checked first because list[list.size] would be out of range; with 3 records, positions 0
        // to 2 are records and 3 is the footer.
        return if (position == list.size) {
            TYPE_FOOTER
        } else if (list[position].recordType == RecordType.GASOLINE_RECORD.value) {
            TYPE_ITEM_RECORD_GASOLINE
        } else if (list[position].recordType == RecordType.OIL_RECORD.value) {
            TYPE_ITEM_RECORD_OIL
        } else {
            TYPE_ITEM_RECORD
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still shows one row.
        return list.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A FooterHolder matches no branch and is left unbound.
        if (holder is RecordHolder)
            holder.setData(list[position], onRecordActions)
        else if (holder is GasolineHolder)
            holder.setData(list[position], onRecordActions)
        else if (holder is OilHolder)
            holder.setData(list[position], onRecordActions)
    }

    /**
     * Changes the adapter's own list in place, then redraws every row.
     */
    fun updateList(array: List<Record>) {
        list.clear()
        list.addAll(array)
        notifyDataSetChanged()
    }

    interface OnRecordActions{
        fun onClickRecord(record: Record)
        fun onLongClickRecord(record: Record)
    }
}
