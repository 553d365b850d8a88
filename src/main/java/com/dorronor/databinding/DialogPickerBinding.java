/*
 * Binds the dialog_picker layout: a RelativeLayout root holding an accept button, a nested
 * RelativeLayout, a NumberPicker, and title and unit text views. inflate builds the layout and
 * calls bind, which checks the five views in order and either returns a binding holding them all
 * or throws, naming the first id not found.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RelativeLayout contentPicker;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUnit;

  /**
   * Only bind calls this, and only once all five views have been found.
   */
  private DialogPickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull RelativeLayout contentPicker, @NonNull NumberPicker numberPicker,
      @NonNull TextView txtTitle, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.contentPicker = contentPicker;
    this.numberPicker = numberPicker;
    this.txtTitle = txtTitle;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters are applied and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    // A true attachToParent requires a non-null parent; adding happens before bind, so a bind
    // failure still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.content_picker;
      RelativeLayout contentPicker = ViewBindings.findChildViewById(rootView, id);
      if (contentPicker == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      // Casting assumes the root of dialog_picker is a RelativeLayout, the type that getRoot
      // returns.
      return new DialogPickerBinding((RelativeLayout) rootView, btnAccept, contentPicker,
          numberPicker, txtTitle, txtUnit);
    }
    // Only reached by a break; for example, if number_picker is absent, id holds
    // R.id.number_picker, btn_accept and content_picker were already found, and the title and unit
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
