/*
 * Gives typed access to the dialog_detail_generator layout. bind looks up twelve child views by id
 * (seven TextViews, four Buttons and one nested LinearLayout) under a LinearLayout root and stores
 * them in public final fields; the two inflate methods build the layout and then hand its root to
 * bind. Lookups run in a fixed order and stop at the first failure, which raises a
 * NullPointerException naming that id, so a constructed binding never carries a null view. Callers
 * read and wire the views through the fields; the class itself sets no listeners or text.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class DialogDetailGeneratorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView average;

  @NonNull
  public final TextView averageGasoline;

  @NonNull
  public final TextView averageOil;

  @NonNull
  public final Button btnAddGasoline;

  @NonNull
  public final Button btnAddOil;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout contentCurrentGenerator;

  @NonNull
  public final TextView txtGeneratorCapacity;

  @NonNull
  public final TextView txtGeneratorGasoline;

  @NonNull
  public final TextView txtGeneratorHours;

  @NonNull
  public final TextView txtGeneratorName;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument; the root
   * is kept apart from the twelve children for getRoot.
   */
  private DialogDetailGeneratorBinding(@NonNull LinearLayout rootView, @NonNull TextView average,
      @NonNull TextView averageGasoline, @NonNull TextView averageOil,
      @NonNull Button btnAddGasoline, @NonNull Button btnAddOil, @NonNull Button btnEdit,
      @NonNull Button btnStop, @NonNull LinearLayout contentCurrentGenerator,
      @NonNull TextView txtGeneratorCapacity, @NonNull TextView txtGeneratorGasoline,
      @NonNull TextView txtGeneratorHours, @NonNull TextView txtGeneratorName) {
    this.rootView = rootView;
    this.average = average;
    this.averageGasoline = averageGasoline;
    this.averageOil = averageOil;
    this.btnAddGasoline = btnAddGasoline;
    this.btnAddOil = btnAddOil;
    this.btnEdit = btnEdit;
    this.btnStop = btnStop;
    this.contentCurrentGenerator = contentCurrentGenerator;
    this.txtGeneratorCapacity = txtGeneratorCapacity;
    this.txtGeneratorGasoline = txtGeneratorGasoline;
    this.txtGeneratorHours = txtGeneratorHours;
    this.txtGeneratorName = txtGeneratorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root in XML are not applied to any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind must cast to
    // LinearLayout; a given parent only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_detail_generator, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null; the root is added before bind runs,
      // so a missing view still leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.average_gasoline;
      TextView averageGasoline = ViewBindings.findChildViewById(rootView, id);
      if (averageGasoline == null) {
        break missingId;
      }

      id = R.id.average_oil;
      TextView averageOil = ViewBindings.findChildViewById(rootView, id);
      if (averageOil == null) {
        break missingId;
      }

      id = R.id.btn_add_gasoline;
      Button btnAddGasoline = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGasoline == null) {
        break missingId;
      }

      id = R.id.btn_add_oil;
      Button btnAddOil = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOil == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.content_current_generator;
      LinearLayout contentCurrentGenerator = ViewBindings.findChildViewById(rootView, id);
      if (contentCurrentGenerator == null) {
        break missingId;
      }

      id = R.id.txt_generator_capacity;
      TextView txtGeneratorCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneratorCapacity == null) {
        break missingId;
      }

      id = R.id.txt_generator_gasoline;
      TextView txtGeneratorGasoline = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneratorGasoline == null) {
        break missingId;
      }

      id = R.id.txt_generator_hours;
      TextView txtGeneratorHours = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneratorHours == null) {
        break missingId;
      }

      id = R.id.txt_generator_name;
      TextView txtGeneratorName = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneratorName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException, after all twelve lookups succeeded.
      return new DialogDetailGeneratorBinding((LinearLayout) rootView, average, averageGasoline,
          averageOil, btnAddGasoline, btnAddOil, btnEdit, btnStop, contentCurrentGenerator,
          txtGeneratorCapacity, txtGeneratorGasoline, txtGeneratorHours, txtGeneratorName);
    }
    // Reached only through a break, with id set to the view that failed; getResourceName gives the
    // full package:type/entry form, so for txt_generator_name the message ends with
    // id/txt_generator_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
