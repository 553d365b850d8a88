/*
 * Binds the fragment_register_maintenance layout, whose LinearLayout root is reachable through
 * both getRoot and contentLayout. inflate creates the view tree and passes its root to bind, which
 * resolves each required child by id before calling the private constructor. An absent view ends
 * binding with a NullPointerException that names its resource id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorronor.R;

public final class FragmentRegisterMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout contentBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLiters;

  /**
   * Reached only through bind, after each required view has been found.
   */
  private FragmentRegisterMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout contentBtn, @NonNull LinearLayout contentLayout,
      @NonNull Toolbar toolbar, @NonNull TextView txtDate, @NonNull TextView txtLiters) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contentBtn = contentBtn;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtLiters = txtLiters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_register_maintenance, parent, false);
    // A true flag with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported: the first null breaks out of the
    // block with id still set to that view.
    missingId: {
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

      // The root itself is stored as contentLayout by a cast, because the child search does not
      // look at the root; a root of another type throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_liters;
      TextView txtLiters = ViewBindings.findChildViewById(rootView, id);
      if (txtLiters == null) {
        break missingId;
      }

      return new FragmentRegisterMaintenanceBinding((LinearLayout) rootView, btnSave, contentBtn,
          contentLayout, toolbar, txtDate, txtLiters);
    }
    // For example, if the toolbar is found but txt_date is not, id holds R.id.txt_date and the
    // message ends in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
