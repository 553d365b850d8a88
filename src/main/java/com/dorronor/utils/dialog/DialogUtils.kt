/*
 * Top-level helpers that build and immediately show dialogs: a number picker that reports the
 * chosen value once on accept, one-button message dialogs, accept/cancel confirmations and
 * single-choice lists backed by string arrays. Each call creates a new dialog and returns nothing,
 * so results reach the caller only through the listeners it passes in.
 */
package com.dorronor.utils.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.dorronor.R

/**
 * Lowest value the picker offers; its range is MIN_VALUE to maxValue, without wrapping.
 */
private const val MIN_VALUE = 1

fun showNumberPickerDialog(context: Context, title: String, unit: String, onValueChangeListener: NumberPicker.OnValueChangeListener, maxValue: Int) {
    val dialog = Dialog(context)
    var view = LayoutInflater.from(context).inflate(R.layout.dialog_picker, null, false)
    val txtUnit = view.findViewById<TextView>(R.id.txt_unit)
    val txtTitle = view.findViewById<TextView>(R.id.txt_title)

    txtTitle.text = title
    txtUnit.text = unit
    dialog.setContentView(view)
    // Looked up on the dialog after setContentView, which searches the inflated view.
    val btnAccept = dialog.findViewById<Button>(R.id.btn_accept)
    val numberPicker = dialog.findViewById<NumberPicker>(R.id.number_picker)
    numberPicker.maxValue = maxValue
    numberPicker.minValue = MIN_VALUE
    numberPicker.wrapSelectorWheel = false

    // The value is reported only on accept, with 0 as the old value; closing the dialog any other
    // way reports nothing.
    btnAccept.setOnClickListener {
        onValueChangeListener.onValueChange(numberPicker, 0, numberPicker.value)
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Resolves both string resources and delegates to the String overload.
 */
fun showSimpleDialog(context: Context, title: Int, description: Int) {
    val title = context.getString(title)
    val description = context.getString(description)

    showSimpleDialog(context, title, description)
}

/**
 * The null positive listener means Accept only closes the dialog; back press can close it too.
 */
fun showSimpleDialog(context: Context, title: String, description: String) {
    AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(true)
            .setPositiveButton(context.getString(R.string.accept), null)
            .show()
}

/**
 * Confirmation with title and message given as resource ids; Cancel has no listener and only
 * closes the dialog.
 */
fun showChoiceDialog(context: Context, title: Int, description: Int, positiveClick: DialogInterface.OnClickListener) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(context.getString(title))
    dialog.setMessage(context.getString(description))
    dialog.setCancelable(true)
    dialog.setPositiveButton(context.getString(R.string.accept), positiveClick)
    dialog.setNegativeButton(context.getString(R.string.cancel), null)
    dialog.show()
}

/**
 * Takes the message as a ready String and a custom positive label; the title id goes straight to
 * the builder.
 */
fun showChoiceDialog(context: Context, title: Int, description: String, positiveBtn: Int,  positiveClick: DialogInterface.OnClickListener) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(title)
    dialog.setMessage(description)
    dialog.setCancelable(true)
    dialog.setPositiveButton(context.getString(positiveBtn), positiveClick)
    dialog.setNegativeButton(context.getString(R.string.cancel), null)
    dialog.show()
}

fun showChoiceDialog(context: Context, title: Int, description: String, positiveBtn: Int,  positiveClick: DialogInterface.OnClickListener,
                     negativeBtn: Int, negativeClick: DialogInterface.OnClickListener) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(title)
    dialog.setMessage(description)
    dialog.setCancelable(true)
    dialog.setPositiveButton(context.getString(positiveBtn), positiveClick)
    dialog.setNegativeButton(context.getString(negativeBtn), negativeClick)
    dialog.show()
}

/**
 * Same as the previous overload but lets the caller forbid closing by back press, so a button must
 * be chosen.
 */
fun showChoiceDialog(context: Context, title: Int, description: String, positiveBtn: Int,  positiveClick: DialogInterface.OnClickListener,
                     negativeBtn: Int, negativeClick: DialogInterface.OnClickListener, cancelable: Boolean) {
    val dialog = AlertDialog.Builder(context)
    dialog.setTitle(title)
    dialog.setMessage(description)
    dialog.setCancelable(cancelable)
    dialog.setPositiveButton(context.getString(positiveBtn), positiveClick)
    dialog.setNegativeButton(context.getString(negativeBtn), negativeClick)
    dialog.show()
}


/**
 * The item listener is null, so taps only move the check; the accept listener's which argument is
 * the positive-button constant, not the row, so the caller reads the selection from the
 * AlertDialog's list view.
 */
fun showChoiceDialog(checkedItem: Int, context: Context, listener: DialogInterface.OnClickListener) {
    val items = context.resources.getStringArray(R.array.choice_generator)
    AlertDialog.Builder(context)
        .setTitle(R.string.conditions)
        .setSingleChoiceItems(items, checkedItem, null)
        .setPositiveButton(R.string.accept, listener)
        .show()
}

/**
 * Same pattern for the unit array and title; checkedItem sets the initially checked row, -1 for
 * none.
 */
fun showChoiceUnitDialog(checkedItem: Int, context: Context, listener: DialogInterface.OnClickListener) {
    val items = context.resources.getStringArray(R.array.units_generator)
    AlertDialog.Builder(context)
        .setTitle(R.string.unit)
        .setSingleChoiceItems(items, checkedItem, null)
        .setPositiveButton(R.string.accept, listener)
        .show()
}
