/*
 * Fills a generator row with its name, a colour chosen by its position and a line marking the
 * current generator, and sends clicks to AdapterGenerators.OnGeneratorActions.
 */
package com.dorronor.modules.home.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorronor.R
import com.dorronor.databinding.ItemGeneratorBinding
import com.dorronor.models.Generator

class GeneratorHolder(private val binding: ItemGeneratorBinding) : RecyclerView.ViewHolder(binding.root){

    fun setData(context: Context, item : Generator, position: Int, onGeneratorActions: AdapterGenerators.OnGeneratorActions): ItemGeneratorBinding{
        binding.txtGenerator.text = item.name
        val colors = context.resources.getStringArray(R.array.colors_item_generators)
        // Position excludes the header; positions past the colour array's end fall back to its
        // first entry, so with 5 colours position 7 uses colour 0.
        if (position < colors.size){
            binding.imageGeneratorColor.setColorFilter(Color.parseColor(colors[position]))
        } else binding.imageGeneratorColor.setColorFilter(Color.parseColor(colors[0]))

        if (item.current)
            // Both branches set visibility because a recycled row may still show a previous
            // generator's line.
            binding.lineSelected.visibility = View.VISIBLE
        else binding.lineSelected.visibility = View.INVISIBLE

        binding.root.setOnClickListener {
            onGeneratorActions.onClickGenerator(item)
        }
        binding.root.setOnLongClickListener {
            onGeneratorActions.onLongClickGenerator(item)
            // True consumes the long click so no ordinary click follows.
            true
        }
        return binding
    }

}
