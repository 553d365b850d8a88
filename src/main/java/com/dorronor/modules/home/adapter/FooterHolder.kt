/*
 * Footer row for AdapterRecords; it wraps the binding's root and binds nothing.
 */
package com.dorronor.modules.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.dorronor.databinding.ItemFooterHolderBinding

class FooterHolder(binding: ItemFooterHolderBinding) : RecyclerView.ViewHolder(binding.root)
