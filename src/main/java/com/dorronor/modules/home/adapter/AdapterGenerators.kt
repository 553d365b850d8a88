package com.dorronor.modules.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.databinding.ItemGeneratorBinding
import com.dorronor.models.Generator

/**
 * View types for AdapterGenerators. onCreateViewHolder treats any value other than TYPE_ITEM as
 * the header.
 */
const val TYPE_HEADER = 0
const val TYPE_ITEM = 1

/**
 * Shows the generators, with an add-generator header at position 0 when activeAdd is true.
 * updateList changes the contents of the list passed in here.
 */
class AdapterGenerators(
    var context: Context,
    var list : ArrayList<Generator>,
    var onGeneratorActions: OnGeneratorActions,
    var activeAdd: Boolean = true
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_ITEM gets a generator row, and any other type, meaning TYPE_HEADER,
        // gets the add-generator header.
        return if (viewType == TYPE_ITEM) {
            GeneratorHolder(ItemGeneratorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else AddGeneratorHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemViewType(position: Int): Int {
        return if (activeAdd && position == 0) {
            TYPE_HEADER
        } else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return if (activeAdd) {
            // The extra slot is the header, so with activeAdd and an empty list the header is
            // still shown alone.
            list.size + 1
        } else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When activeAdd is set, the add-generator header takes position 0 and shifts the items by one
        if (holder is GeneratorHolder)
            holder.setData(context, if (activeAdd) list[position - 1] else list[position], if (activeAdd) position - 1 else position, onGeneratorActions)
        else if (holder is AddGeneratorHolder){
            holder.setData(onGeneratorActions)
        }
    }

    /**
     * Refills the same list instance instead of replacing the reference, then rebinds every row.
     */
    fun updateList(array: List<Generator>) {
        list.clear()
        list.addAll(array)
        notifyDataSetChanged()
    }

    interface OnGeneratorActions{
        fun onClickGenerator(generator: Generator)
        fun onLongClickGenerator(generator: Generator)
        fun onClickAddGenerator()
    }
}
