/*
 * Binds the fragment_register_generator layout so callers get typed references to its views.
 * inflate builds the tree and passes the root to bind, which looks up each required child by id in
 * a fixed order and passes the results to the private constructor. When a view is absent, bind
 * raises NullPointerException naming that id instead of building the object. The LinearLayout root
 * is reachable through both getRoot and contentLayout.
 */
package com.dorronor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class FragmentRegisterGeneratorBinding implements ViewBinding {
  /**
   * The same LinearLayout object that bind also stores as contentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnConditions;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout contentBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText edtGasoline;

  @NonNull
  public final TextView edtHours;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWatts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtUnitDropDown;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private FragmentRegisterGeneratorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnConditions, @NonNull ImageButton btnInfo, @NonNull Button btnSave,
      @NonNull ConstraintLayout contentBtn, @NonNull LinearLayout contentLayout,
      @NonNull EditText edtGasoline, @NonNull TextView edtHours, @NonNull EditText edtName,
      @NonNull EditText edtWatts, @NonNull Toolbar toolbar, @NonNull TextView txtConditions,
      @NonNull TextView txtUnitDropDown) {
    this.rootView = rootView;
    this.btnConditions = btnConditions;
    this.btnInfo = btnInfo;
    this.btnSave = btnSave;
    this.contentBtn = contentBtn;
    this.contentLayout = contentLayout;
    this.edtGasoline = edtGasoline;
    this.edtHours = edtHours;
    this.edtName = edtName;
    this.edtWatts = edtWatts;
    this.toolbar = toolbar;
    this.txtConditions = txtConditions;
    this.txtUnitDropDown = txtUnitDropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes back unattached for the caller to place.
   */
  @NonNull
  public static FragmentRegisterGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout parameters and bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register_generator, parent, false);
    // The parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterGeneratorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first stores its id, so breaking out of this block leaves id on the first
    // missing view; the throw after the block runs only after such a break.
    missingId: {
      id = R.id.btn_conditions;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class at this id throws ClassCastException rather than producing null.
      LinearLayout btnConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnConditions == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.content_btn;
      ConstraintLayout contentBtn = ViewBindings.findChildViewById(rootView, id);
      if (contentBtn == null) {
        break missingId;
      }

      // contentLayout is the root itself and is taken by a cast, since the child search does not
      // examine the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.edt_gasoline;
      EditText edtGasoline = ViewBindings.findChildViewById(rootView, id);
      if (edtGasoline == null) {
        break missingId;
      }

      id = R.id.edt_hours;
      TextView edtHours = ViewBindings.findChildViewById(rootView, id);
      if (edtHours == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_watts;
      EditText edtWatts = ViewBindings.findChildViewById(rootView, id);
      if (edtWatts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_conditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txt_unit_drop_down;
      TextView txtUnitDropDown = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitDropDown == null) {
        break missingId;
      }

      return new FragmentRegisterGeneratorBinding((LinearLayout) rootView, btnConditions, btnInfo,
          btnSave, contentBtn, contentLayout, edtGasoline, edtHours, edtName, edtWatts, toolbar,
          txtConditions, txtUnitDropDown);
    }
    // For example, if edt_watts were missing, id still holds R.id.edt_watts and the message ends
    // in id/edt_watts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
