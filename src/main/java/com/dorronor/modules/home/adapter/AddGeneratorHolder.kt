/*
 * Header row of AdapterGenerators that shows the item_add_generator layout and sends any click on
 * it to onClickAddGenerator; it carries no data, so setData only sets the listener.
 */
package com.dorronor.modules.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.R

class AddGeneratorHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_add_generator, parent, false)) {

    fun setData(onGeneratorActions: AdapterGenerators.OnGeneratorActions) {
        itemView.setOnClickListener { onGeneratorActions.onClickAddGenerator() }
    }
}
